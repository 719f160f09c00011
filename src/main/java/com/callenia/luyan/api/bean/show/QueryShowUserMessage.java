/*
 * Describes the request and response shapes for the /Show/QueryShowUser endpoint, with its
 * description text, route and the two error definitions it can report; ReqMsg goes in and
 * ServerMsg, wrapping RspMsg, comes back.
 */
package com.callenia.luyan.api.bean.show;

import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.ComplexShowUserInfo;

import java.util.ArrayList;
import java.util.List;

public class QueryShowUserMessage {
    public static final String desc = "根据路演状态返回个路演订阅、浏览、观看用户列表";
    public static final String methed = "QueryShowUser";
    public static final String path = "/Show";
    /**
     * Equals path + "/" + methed, that is "/Show" + "/" + "QueryShowUser", so renaming one means
     * changing all three.
     */
    public static final String uri = "/Show/QueryShowUser";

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
        public List<ComplexShowUserInfo> list = new ArrayList<>();
    }

    public static class ReqMsg {
        public String aidExt;
        public Integer optType;
        public Integer sid;
    }
}
