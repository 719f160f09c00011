/*
 * Defines the message types for /UserProfile/FollowMember; ReqMsg has the same fields as
 * UnFollowMemberMessage.ReqMsg.
 */
package com.callenia.luyan.api.bean.userprofile;

import com.callenia.luyan.api.ErrCodeDefine;

public class FollowMemberMessage {
    public static final String desc = "关注用户";
    public static final String methed = "FollowMember";
    public static final String path = "/UserProfile";
    /**
     * Equals path + "/" + methed, that is "/UserProfile" + "/" + "FollowMember".
     */
    public static final String uri = "/UserProfile/FollowMember";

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
         * Defaults to 0 as a primitive, whereas id and uid are Integer and null until set.
         */
        public int type;
        public Integer id;
        public Integer uid;
    }
}
