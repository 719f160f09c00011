/*
 * Describes the call that starts a live stream: ReqMsg sends the roadshow id, and RspMsg returns
 * the pull and push addresses plus stream and chat-group settings, all wrapped by ServerMsg with
 * an error code and message.
 */
package com.callenia.luyan.api.bean.live;

import com.callenia.luyan.api.ErrCodeDefine;

public class WalkOnLiveMessage {

    public static final String methed = "WalkOnLive";//开启直播
    public static final String desc = "开启直播";
    public static final String path = "/Live";
    /**
     * Resolves to "/Live/WalkOnLive".
     */
    public static final String uri = path +"/"+methed;

    //公共的错误代码
    public static final ErrCodeDefine.ErrDef[] errs = new ErrCodeDefine.ErrDef[]{ErrCodeDefine.ERR_Success,ErrCodeDefine.ERR_Fail};

    public static class ServerMsg {
        public Integer errCode;
        public String errMsg;
        public RspMsg data;
    }


    // 请求参数
    public static class ReqMsg {
        public Integer sid;    //路演id，非预约ID
    }

    // 返回参数
    public static class RspMsg {
        public Integer isUseBeauty;    //是否使用qiniu美颜
        public String pullUrl;//拉流地址
        public String pushUrl;//推流地址
        /**
         * Kept as a plain String rather than an object, so the JSON it carries is left to the
         * reader to parse.
         */
        public String qiniuStreamParam;//七牛url结构体json
        public String neteaseChatGroupID;//网易云信群ID
    }

}
