/*
 * Describes the call that ends a live stream: ReqMsg names the roadshow by sid, and ServerMsg
 * returns an error code and message around an empty RspMsg.
 */
package com.callenia.luyan.api.bean.live;

import com.callenia.luyan.api.ErrCodeDefine;

public class WalkDownLiveMessage {


    public static final String methed = "WalkDownLive";//结束直播
    public static final String desc = "结束直播";
    public static final String path = "/Live";
    /**
     * Resolves to "/Live/WalkDownLive", with the same "/Live" prefix as the heartbeat and start
     * calls.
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
        public Integer sid;    //路演id
    }

    // 返回参数
    public static class RspMsg {

    }
}
