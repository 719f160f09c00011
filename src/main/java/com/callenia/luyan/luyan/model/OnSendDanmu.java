package com.callenia.luyan.luyan.model;

/**
 * 发弹幕回调类
 *
 */
public class OnSendDanmu {
    // 弹幕的内容
    public String text;
}
