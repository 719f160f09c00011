package com.callenia.luyan.login.model;

/**
 * 注销账号事件
 */
public class CancelEvent {
}
