/*
 * Defines the message types for /UserProfile/QueryFollowing, laid out like QueryFansMessage but
 * listing SimpleMemberProfileInfo entries.
 */
package com.callenia.luyan.api.bean.userprofile;

import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.SimpleMemberProfileInfo;

import java.util.ArrayList;
import java.util.List;

public class QueryFollowingMessage {
    public static final String desc = "查询我的关注";
    public static final String methed = "QueryFollowing";
    public static final String path = "/UserProfile";
    /**
     * Equals path + "/" + methed: "/UserProfile" + "/" + "QueryFollowing".
     */
    public static final String uri = "/UserProfile/QueryFollowing";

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
        public String aidExt;
        /**
         * Starts as an empty ArrayList, so a fresh RspMsg can be iterated without a null check.
         */
        public List<SimpleMemberProfileInfo> list = new ArrayList<>();
    }

    public static class ReqMsg {
        /**
         * Has the same String type as RspMsg.aidExt, so a returned value fits here unchanged.
         */
        public String aidExt;
        public Integer optType;
    }
}
