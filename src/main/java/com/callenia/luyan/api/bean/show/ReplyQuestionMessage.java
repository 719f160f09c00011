/*
 * Defines the message types for /Show/ReplyQuestion: ReqMsg carries the reply content and a
 * questionID, and the answer comes back as a ServerMsg.
 */
package com.callenia.luyan.api.bean.show;

import com.callenia.luyan.api.ErrCodeDefine;

public class ReplyQuestionMessage {
    public static final String desc = "回复公司提问";
    public static final String methed = "ReplyQuestion";
    public static final String path = "/Show";
    public static final String uri = "/Show/ReplyQuestion";

    public static final ErrCodeDefine.ErrDef[] errs = new ErrCodeDefine.ErrDef[]{
            ErrCodeDefine.ERR_Success,
            ErrCodeDefine.ERR_Fail
    };


    public static class ServerMsg {
        public Integer errCode;
        public String errMsg;
        public RspMsg data;
    }

    /**
     * Has no fields, so a caller learns the outcome only from ServerMsg.errCode and errMsg.
     */
    public static class RspMsg {
    }

    public static class ReqMsg {
        public String content;
        public Integer questionID;
    }
}
