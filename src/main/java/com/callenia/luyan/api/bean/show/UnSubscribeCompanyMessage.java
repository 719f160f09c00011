/*
 * Defines the message types for /Show/UnSubscribeCompany, mirroring SubscribeCompanyMessage field
 * for field, so one set of request values fits both endpoints.
 */
package com.callenia.luyan.api.bean.show;

import com.callenia.luyan.api.ErrCodeDefine;

public class UnSubscribeCompanyMessage {
    public static final String desc = "取消订阅一家公司";
    public static final String methed = "UnSubscribeCompany";
    public static final String path = "/Show";
    public static final String uri = "/Show/UnSubscribeCompany";

    public static final ErrCodeDefine.ErrDef[] errs = new ErrCodeDefine.ErrDef[]{
            ErrCodeDefine.ERR_Success,
            ErrCodeDefine.ERR_Fail
    };


    public static class ServerMsg {
        public Integer errCode;
        public String errMsg;
        /**
         * Qualified with the outer class name, which names the same nested RspMsg the plain name
         * would here.
         */
        public UnSubscribeCompanyMessage.RspMsg data;
    }

    public static class RspMsg {
    }

    public static class ReqMsg {
        public int type;
        public Integer id;
        public Integer companyID;
    }
}
