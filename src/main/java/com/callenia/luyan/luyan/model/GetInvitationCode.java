/*
 * Describes the invite-code request: its endpoint path, the error codes it may return, an empty
 * request body, and a reply envelope that carries an error code, a message and the generated code.
 */
package com.callenia.luyan.luyan.model;

import com.callenia.luyan.api.ErrCodeDefine;

/**
 * 获取邀请码
 */

public class GetInvitationCode {
    public static final String uri = "/Show/GenInviteCode";

    public static final ErrCodeDefine.ErrDef[] errs = new ErrCodeDefine.ErrDef[]{
            ErrCodeDefine.ERR_Success,
            ErrCodeDefine.ERR_Fail,
    };

    public static class ReqMsg {

    }

    public static class RspMsg {
        public String inviteCode;
    }

    public static class ServerMsg {
        public Integer errCode;
        public String errMsg;
        public RspMsg data;
    }
}
