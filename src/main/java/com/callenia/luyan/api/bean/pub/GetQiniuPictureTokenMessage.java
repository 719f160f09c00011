/*
 * Describes the call that fetches an image upload token: the request is empty, and RspMsg returns
 * the token, its expiry time and a URL prefix inside ServerMsg.
 */
package com.callenia.luyan.api.bean.pub;

import com.callenia.luyan.api.ErrCodeDefine;

public class GetQiniuPictureTokenMessage {
    public static final String desc = "获取上传图片的Qiniu的token";
    /**
     * Written as one literal, with no separate path or method-name constants to build it from.
     */
    public static final String uri = "/Pub/GetQiniuPictureToken";

    public static final ErrCodeDefine.ErrDef[] errs = new ErrCodeDefine.ErrDef[]{ErrCodeDefine.ERR_Success,ErrCodeDefine.ERR_Fail};

    public static class ServerMsg {
        public Integer errCode;
        public String errMsg;
        public RspMsg data;
    }

    public static class ReqMsg {
        // 请求参数
    }

    public static class RspMsg {
        public String token;
        public Long tokenExpireTime;
        public String urlPrefix;
    }
}
