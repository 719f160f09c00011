/*
 * Defines the message types for /UserProfile/UpdatePortrait, whose request carries one portraitUrl
 * and whose reply has an empty RspMsg.
 */
package com.callenia.luyan.api.bean.userprofile;

import com.callenia.luyan.api.ErrCodeDefine;

public class UpdatePortraitMessage {
    public static final String desc = "修改头像";
    public static final String uri = "/UserProfile/UpdatePortrait";

    public static final ErrCodeDefine.ErrDef[] errs = new ErrCodeDefine.ErrDef[]{
            ErrCodeDefine.ERR_Success,
            ErrCodeDefine.ERR_Fail
    };


    public static class ServerMsg {
        public Integer errCode;
        public String errMsg;
        public UpdatePortraitMessage.RspMsg data;
    }

    public static class RspMsg {
    }

    public static class ReqMsg {
        /**
         * Same name and String type as portraitUrl in each of the three profile responses.
         */
        public String portraitUrl;
    }
}
