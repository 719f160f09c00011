/*
 * Defines the message types for /apply-attestation, a route outside the /Show and /UserProfile
 * prefixes and with no path or methed constants.
 */
package com.callenia.luyan.api.bean.userprofile;

import com.callenia.luyan.api.ErrCodeDefine;

public class ApplyRealNameAuthMessage {
    public static final String desc = "申请实名认证";
    public static final String uri = "/apply-attestation";

    public static final ErrCodeDefine.ErrDef[] errs = new ErrCodeDefine.ErrDef[]{
            ErrCodeDefine.ERR_Success,
            ErrCodeDefine.ERR_Fail
    };


    public static class ServerMsg {
        public Integer errCode;
        public String errMsg;
        public ApplyRealNameAuthMessage.RspMsg data;
    }

    public static class RspMsg {
    }

    /**
     * All five fields are Strings; the reply's RspMsg is empty, so only errCode and errMsg report
     * the result.
     */
    public static class ReqMsg {
        public String companyName;
        public String position;
        public String identity;
        public String name;
        public String nameCard;
    }
}
