/*
 * Declares the message types for /Show/QueryWonderfulRoadshow; ReqMsg holds aidExt and optType,
 * and the ServerMsg reply wraps an RspMsg listing CompanyRoadshowInfo entries.
 */
package com.callenia.luyan.api.bean.show;

import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.CompanyRoadshowInfo;

import java.util.ArrayList;
import java.util.List;

public class QueryWonderfulRoadshowMessage {
    public static final String desc = "查询精彩回放路演";
    public static final String methed = "QueryWonderfulRoadshow";
    public static final String path = "/Show";
    /**
     * Built as path + "/" + methed; keep the three constants in step.
     */
    public static final String uri = "/Show/QueryWonderfulRoadshow";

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
        /**
         * Same String type as ReqMsg.aidExt, so a returned value can go into a later request
         * unchanged.
         */
        public String aidExt;
        public List<CompanyRoadshowInfo> list = new ArrayList<>();
    }

    public static class ReqMsg {
        public String aidExt;
        public Integer optType;
    }
}
