/*
 * Defines the message types for /Show/UploadPic, whose successful reply returns a url in RspMsg.
 */
package com.callenia.luyan.api.bean.show;

import com.callenia.luyan.api.ErrCodeDefine;

public class UploadPicMessage {
    public static final String desc = "上传";
    public static final String uri = "/Show/UploadPic";

    public static final ErrCodeDefine.ErrDef[] errs = new ErrCodeDefine.ErrDef[]{
            ErrCodeDefine.ERR_Success,
            ErrCodeDefine.ERR_Fail
    };


    public static class ServerMsg {
        /**
         * Primitive int here, unlike the Integer in the other messages, so it is 0 rather than
         * null when unset.
         */
        public int errCode;
        public String errMsg;
        public RspMsg data;
    }

    public static class RspMsg {
        public String url;
    }

    public static class ReqMsg {

    }
}
