package com.callenia.luyan.luyan.adapter;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * The comment view's drawing hook for the live room. Its comments are plain text, so there is
 * nothing to load before a comment is drawn and nothing to free after it leaves; a comment made
 * ready off the main thread has the view redrawn.
 */
public class DanamakuAdapter extends BaseCacheStuffer.Proxy {
    private final DanmakuView danmakuView;

    public DanamakuAdapter(DanmakuView danmakuView) {
        this.danmakuView = danmakuView;
    }

    @Override
    public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {
        if (fromWorkerThread && danmakuView != null) {
            danmakuView.postInvalidate();
        }
    }

    @Override
    public void releaseResource(BaseDanmaku danmaku) {
    }
}
