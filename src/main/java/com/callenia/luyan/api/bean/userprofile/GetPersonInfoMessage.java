/*
 * Defines the message types for /personal/information, another profile query keyed by a uid in
 * ReqMsg. Its RspMsg overlaps GetOtherProfileMessage.RspMsg but differs in some names and types,
 * so the two cannot be filled from each other field by field.
 */
package com.callenia.luyan.api.bean.userprofile;

import com.callenia.luyan.api.ErrCodeDefine;

public class GetPersonInfoMessage {
        public static final String desc = "获取个人资料";
        public static final String methed = "information";
        public static final String path = "/personal";
        /**
         * Equals path + "/" + methed: "/personal" + "/" + "information".
         */
        public static final String uri = "/personal/information";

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
                public Integer fansCount;
                public Integer followCount;
                public String phoneNum;
                /**
                 * Spelled nickName, while the other profile messages use nickname.
                 */
                public String nickName;
                public String country;
                public String stateCode;
                public String state;
                public String cityCode;
                public String city;
                public String intro;
                public String portraitUrl;
                /**
                 * A String here, where the other profile messages use Integer.
                 */
                public String gender;
                public String countryCode;
                public Integer companyID;
                public String companyName;
                public String companyTitle;
                public String position;
                public String region;
                public String regionName;
                public String industry;
                /**
                 * Primitive boolean, so it reads false when unset; the other profile messages use
                 * an Integer isAuth.
                 */
                public boolean  isAuth;
                public Integer isFollowing;

        }

        public static class ReqMsg {
                public Integer uid;
        }
}
