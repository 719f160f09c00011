/*
 * Defines the message types for /UserProfile/UnFollowMember, with ReqMsg fields matching
 * FollowMemberMessage.ReqMsg so one set of values fits both.
 */
package com.callenia.luyan.api.bean.userprofile;

import com.callenia.luyan.api.ErrCodeDefine;

public class UnFollowMemberMessage {
    public static final String desc = "取消关注用户";
    public static final String methed = "UnFollowMember";
    public static final String path = "/UserProfile";
    public static final String uri = "/UserProfile/UnFollowMember";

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
     * No fields; the outcome is read from ServerMsg.errCode and errMsg only.
     */
    public static class RspMsg {
    }

    public static class ReqMsg {
        /**
         * Primitive, so 0 when unset, unlike the Integer id and uid.
         */
        public int type;
        public Integer id;
        public Integer uid;
    }
}
