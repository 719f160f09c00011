/*
 * Defines the message types for /UserProfile/UpdateGender, a request with one gender field and a
 * reply carrying only an error code and message.
 */
package com.callenia.luyan.api.bean.userprofile;

import com.callenia.luyan.api.ErrCodeDefine;

public class UpdateGenderMessage {
    public static final String desc = "修改性别";
    public static final String uri = "/UserProfile/UpdateGender";

    public static final ErrCodeDefine.ErrDef[] errs = new ErrCodeDefine.ErrDef[]{
            ErrCodeDefine.ERR_Success,
            ErrCodeDefine.ERR_Fail
    };


    public static class ServerMsg {
        public Integer errCode;
        public String errMsg;
        public UpdateGenderMessage.RspMsg data;
    }

    public static class RspMsg {
    }

    public static class ReqMsg {
        /**
         * Integer, matching GetMyProfileMessage.RspMsg.gender, not the String in
         * GetPersonInfoMessage.
         */
        public Integer gender;
    }
}
