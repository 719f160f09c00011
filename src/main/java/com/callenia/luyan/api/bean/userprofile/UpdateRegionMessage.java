/*
 * Defines the message types for /UserProfile/UpdateRegion, whose request sets country, state and
 * city with their codes and whose reply has an empty RspMsg.
 */
package com.callenia.luyan.api.bean.userprofile;

import com.callenia.luyan.api.ErrCodeDefine;

public class UpdateRegionMessage {
    public static final String desc = "修改区域";
    public static final String uri = "/UserProfile/UpdateRegion";

    public static final ErrCodeDefine.ErrDef[] errs = new ErrCodeDefine.ErrDef[]{
            ErrCodeDefine.ERR_Success,
            ErrCodeDefine.ERR_Fail
    };


    public static class ServerMsg {
        public Integer errCode;
        public String errMsg;
        public UpdateRegionMessage.RspMsg data;
    }

    public static class RspMsg {
    }

    /**
     * These six fields match the location fields of GetMyProfileMessage.RspMsg by name and String
     * type, so they can be copied across one to one.
     */
    public static class ReqMsg {
        public String countryCode;
        public String country;
        public String stateCode;
        public String state;
        public String city;
        public String cityCode;
    }
}
