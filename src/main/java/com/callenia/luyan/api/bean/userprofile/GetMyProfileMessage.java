/*
 * Defines the message types for /UserProfile/v2/GetMyProfile: ReqMsg is empty, and the reply's
 * RspMsg gathers the caller's profile, location, company, auth fields and follow counts. Unlike
 * most messages here it has no path or methed constants.
 */
package com.callenia.luyan.api.bean.userprofile;

import com.callenia.luyan.api.ErrCodeDefine;

/**
 * 获取个人资料
 */
public class GetMyProfileMessage {
        public static final String desc = "获取个人资料";
        /**
         * Carries a "/v2/" segment, so it cannot be rebuilt from a path plus method name the way
         * other uris are.
         */
        public static final String uri = "/UserProfile/v2/GetMyProfile";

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
                public Integer uid;
                public String phoneNum;
                public String nickname;
                /**
                 * Integer here and in UpdateGenderMessage.ReqMsg, but String in
                 * GetPersonInfoMessage.RspMsg, so copying between them needs a conversion.
                 */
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
                /**
                 * Integer, while preciseAuth is Boolean and GetPersonInfoMessage.RspMsg.isAuth is
                 * a primitive boolean.
                 */
                public Integer isAuth;
                public String nameTitle;
                public Integer followCount;
                public Integer fansCount;
                public Boolean preciseAuth;
                public String authTip;
                public Integer authStatus;
                public String irTeamAuthTip;
                public Integer irTeamAuthStatus;
                public Integer unCheckMsg;

        }

        public static class ReqMsg {
        }
}
