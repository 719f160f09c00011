/*
 * Defines the message types for /UserProfile/QueryFans: ReqMsg carries aidExt and optType, and the
 * reply's RspMsg returns FansInfo entries with its own aidExt.
 */
package com.callenia.luyan.api.bean.userprofile;

import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.FansInfo;

import java.util.ArrayList;
import java.util.List;

public class QueryFansMessage {
    public static final String desc = "查询我的粉丝";
    public static final String methed = "QueryFans";
    public static final String path = "/UserProfile";
    /**
     * Built as path + "/" + methed.
     */
    public static final String uri = "/UserProfile/QueryFans";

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
         * Empty, never null, in a newly constructed RspMsg.
         */
        public List<FansInfo> list = new ArrayList<>();
    }

    public static class ReqMsg {
        /**
         * Same String type as RspMsg.aidExt, so a returned value can be sent back unchanged.
         */
        public String aidExt;
        public Integer optType;
    }
}
