/*
 * Defines the message types for /Show/SubscribeCompany; its ReqMsg fields match
 * UnSubscribeCompanyMessage.ReqMsg one for one.
 */
package com.callenia.luyan.api.bean.show;

import com.callenia.luyan.api.ErrCodeDefine;

public class SubscribeCompanyMessage {
    public static final String desc = "订阅一家公司";
    public static final String methed = "SubscribeCompany";
    public static final String path = "/Show";
    public static final String uri = "/Show/SubscribeCompany";

    public static final ErrCodeDefine.ErrDef[] errs = new ErrCodeDefine.ErrDef[]{
            ErrCodeDefine.ERR_Success,
            ErrCodeDefine.ERR_Fail
    };


    public static class ServerMsg {
        public Integer errCode;
        public String errMsg;
        public RspMsg data;
    }

    public static class RspMsg {
    }

    public static class ReqMsg {
        /**
         * A primitive int, so it reads 0 when never set, while id and companyID are Integer and
         * stay null.
         */
        public int type;
        public Integer id;
        public Integer companyID;
    }
}
