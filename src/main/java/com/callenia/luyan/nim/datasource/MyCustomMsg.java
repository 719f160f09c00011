package com.callenia.luyan.nim.datasource;

import com.callenia.luyan.bean.CustomMsg;

/**
 * The custom live-chat message this app sends (DataUtil.sendNIMMessage): the same JSON fields
 * that receivers read back as CustomMsg (LiveGroupHelper).
 */
public class MyCustomMsg extends CustomMsg {
}
