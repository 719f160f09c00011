/*
 * Defines the message types for /Show/UnFavoriteRoadshow, whose request names one roadshow by sid
 * and whose reply carries only an error code and message.
 */
package com.callenia.luyan.api.bean.show;

import com.callenia.luyan.api.ErrCodeDefine;

public class UnFavoriteRoadshowMessage {
    public static final String desc = "取消一个路演收藏";
    public static final String methed = "UnFavoriteRoadshow";
    public static final String path = "/Show";
    public static final String uri = "/Show/UnFavoriteRoadshow";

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
    }

    public static class ReqMsg {
        /**
         * Integer, so an unset sid is null rather than 0.
         */
        public Integer sid;
    }
}
