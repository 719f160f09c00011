/*
 * Generic server reply: error code, message and data as a raw string.
 */
package com.callenia.luyan.bean;

public class ServerRsp {
    public int errCode;
    public String errMsg;
    public String data;
}
