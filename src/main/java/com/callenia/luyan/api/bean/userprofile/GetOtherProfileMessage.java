/*
 * Defines the message types for /UserProfile/GetOtherProfile: ReqMsg names a uid, and the reply's
 * RspMsg holds that user's profile fields plus isFollowing.
 */
package com.callenia.luyan.api.bean.userprofile;

import com.callenia.luyan.api.ErrCodeDefine;

public class GetOtherProfileMessage {
    public static final String desc = "获取别人的个人资料";
    public static final String methed = "GetOtherProfile";
    public static final String path = "/UserProfile";
    public static final String uri = "/UserProfile/GetOtherProfile";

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
     * Shares eighteen fields, by name and type, with GetMyProfileMessage.RspMsg, but has none of
     * its auth tip, status, preciseAuth, nameTitle or unCheckMsg fields.
     */
    public static class RspMsg {
        public Integer uid;
        public String phoneNum;
        public String nickname;
        public Integer gender;
        public String portraitUrl;
        public String intro;
        public String countryCode;
        public String country;
        public String stateCode;
        public String state;
        public String cityCode;
        public String city;
        public Integer companyID;
        public String companyTitle;
        public String positionTitle;
        public Integer isAuth;
        public Integer followCount;
        public Integer fansCount;
        /**
         * Integer rather than Boolean, like isAuth in this class.
         */
        public Integer isFollowing;
    }

    public static class ReqMsg {
        public Integer uid;
    }
}
