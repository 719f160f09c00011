/*
 * Describes the feedback submit call, where uri is path plus "/" plus methed. The request carries
 * the feedback text, contact info and app and device details, and the reply puts a message string
 * inside the usual errCode and errMsg envelope.
 */
package com.callenia.luyan.company.model;

import com.callenia.luyan.api.ErrCodeDefine;

public class GetFeedbackMessage {
    public static final ErrCodeDefine.ErrDef[] errs = {ErrCodeDefine.ERR_Success, ErrCodeDefine.ERR_Fail,};
    public static final String uri = "/feedback/submit";
    public static final String path = "/feedback";
    public static final String methed = "submit";
    public static final String desc = "意见反馈";

    public static class ServerMsg {
        public Integer errCode;
        public String errMsg;
        public RspMsg data;
    }

    public static class RspMsg {
        public String message;
    }

    /**
     * Every field is a String, including appVersion and osVersion, and none of them is filled or
     * checked here.
     */
    public static class ReqMsg {
        public String content;
        public String contactInfo;
        public String appVersion;
        public String brand;
        public String model;
        public String os;
        public String osVersion;
    }
}
