/*
 * Describes the version-check call: a label, its request path, the result codes it may return, the
 * request body fields, and the reply shape whose result holds a VersionInfo.
 */
package com.callenia.luyan.main.model;

import com.callenia.luyan.api.ErrCodeDefine;

public class CheckVersionMessage {
    public static final String desc = "检查版本更新";
    public static final String uri = "/api/app/vercheck";
    public static final ErrCodeDefine.ErrDef[] errs = {ErrCodeDefine.ERR_Success, ErrCodeDefine.ERR_Fail};

    public static class ReqMsg {
        public String appId;
        public String appVer;
        public String devIden;
        public String osType;
        public String osVer;
    }

    public static class ServerMsg {
        public String message;
        public VersionInfo result;
        public String statusCode;
        public int totalCount;
    }
}
