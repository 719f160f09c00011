/*
 * Defines the message types for /UserProfile/UpdateIntro, whose request carries one intro string
 * and whose reply has an empty RspMsg.
 */
package com.callenia.luyan.api.bean.userprofile;

import com.callenia.luyan.api.ErrCodeDefine;

public class UpdateIntroMessage {
    public static final String desc = "修改简介";
    public static final String uri = "/UserProfile/UpdateIntro";

    public static final ErrCodeDefine.ErrDef[] errs = new ErrCodeDefine.ErrDef[]{
            ErrCodeDefine.ERR_Success,
            ErrCodeDefine.ERR_Fail
    };


    public static class ServerMsg {
        public Integer errCode;
        public String errMsg;
        public UpdateIntroMessage.RspMsg data;
    }

    public static class RspMsg {
    }

    public static class ReqMsg {
        /**
         * Same name and type as intro in the profile responses, so a value read there can be sent
         * here.
         */
        public String intro;
    }
}
