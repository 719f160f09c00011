package com.callenia.luyan.player;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Reads comments in the Bilibili XML form: each {@code <d p="time,type,size,color,...">text</d>}
 * gives one comment, time in seconds, type 5 fixed at the top and any other scrolling, colour as
 * a decimal RGB number. An unreadable file gives the comments read up to the fault.
 */
public class BiliDanmukuParser extends BaseDanmakuParser {

    @Override
    protected Danmakus parse() {
        Danmakus danmakus = new Danmakus();
        Object data = mDataSource == null ? null : mDataSource.data();
        if (!(data instanceof String) || ((String) data).isEmpty()) {
            return danmakus;
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader((String) data));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG || !"d".equals(parser.getName())) {
                    continue;
                }
                String p = parser.getAttributeValue(null, "p");
                String text = parser.nextText();
                if (p == null) {
                    continue;
                }
                String[] values = p.split(",");
                if (values.length < 4) {
                    continue;
                }
                int type = Integer.parseInt(values[1].trim()) == BaseDanmaku.TYPE_FIX_TOP
                        ? BaseDanmaku.TYPE_FIX_TOP : BaseDanmaku.TYPE_SCROLL_RL;
                BaseDanmaku item = new BaseDanmaku(type);
                item.time = (long) (Float.parseFloat(values[0].trim()) * 1000);
                item.textColor = (int) (0xFF000000L | (Long.parseLong(values[3].trim()) & 0xFFFFFFL));
                item.text = text;
                danmakus.addItem(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return danmakus;
    }
}
