/*
 * Defines the message types for /UserProfile/UpdateNickname, whose request carries one nickname
 * and whose reply has an empty RspMsg.
 */
package com.callenia.luyan.api.bean.userprofile;

import com.callenia.luyan.api.ErrCodeDefine;

public class UpdateNicknameMessage {
    public static final String desc = "修改昵称";
    public static final String uri = "/UserProfile/UpdateNickname";

    public static final ErrCodeDefine.ErrDef[] errs = new ErrCodeDefine.ErrDef[]{
            ErrCodeDefine.ERR_Success,
            ErrCodeDefine.ERR_Fail
    };


    public static class ServerMsg {
        public Integer errCode;
        public String errMsg;
        public UpdateNicknameMessage.RspMsg data;
    }

    public static class RspMsg {
    }

    public static class ReqMsg {
        /**
         * Matches nickname in GetMyProfileMessage.RspMsg; GetPersonInfoMessage spells it nickName.
         */
        public String nickname;
    }
}
