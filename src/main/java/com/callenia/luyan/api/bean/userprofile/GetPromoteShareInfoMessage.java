/*
 * Defines the message types for /UserProfile/GetPromoteShareInfo; ReqMsg is empty and the reply's
 * RspMsg gives a title, description, cover url and target url.
 */
package com.callenia.luyan.api.bean.userprofile;

import com.callenia.luyan.api.ErrCodeDefine;

public class GetPromoteShareInfoMessage {
    public static final String desc = "个人中心——推荐星河路演给好友";
    public static final String methed = "GetPromoteShareInfo";
    public static final String path = "/UserProfile";
    public static final String uri = "/UserProfile/GetPromoteShareInfo";

    public static final ErrCodeDefine.ErrDef[] errs = new ErrCodeDefine.ErrDef[]{
            ErrCodeDefine.ERR_Success,
            ErrCodeDefine.ERR_Fail
    };


    public static class ServerMsg {
        public Integer errCode;
        public String errMsg;
        public GetPromoteShareInfoMessage.RspMsg data;

    }

    public static class RspMsg {
        public String title;
        // 描述
        public String desc;
        public String coverUrl;
        public String targetUrl;
    }

    public static class ReqMsg {
    }

}
