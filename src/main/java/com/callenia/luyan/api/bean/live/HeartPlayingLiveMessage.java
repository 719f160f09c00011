/*
 * Describes the live heartbeat call: constants name its route, ReqMsg carries the roadshow id, and
 * ServerMsg wraps the error code, message and RspMsg reply.
 */
package com.callenia.luyan.api.bean.live;

import com.callenia.luyan.api.ErrCodeDefine;

public class HeartPlayingLiveMessage {

    public static final String methed = "HeartPlayingLive";//心跳
    public static final String desc = "心跳直播，每15秒钟心跳一次";
    public static final String path = "/Live";
    /**
     * Built as path + "/" + methed, giving "/Live/HeartPlayingLive".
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
        /**
         * Integer rather than int, so it stays null when the reply sets no value.
         */
        public Integer isGoOn;    //是否继续
    }
}
