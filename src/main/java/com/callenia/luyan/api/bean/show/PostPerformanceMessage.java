/*
 * Describes the call that loads more earnings-call entries: ReqMsg sends a type and a timestamp,
 * and RspMsg returns PerformanceInfo entries inside ServerMsg.
 */
package com.callenia.luyan.api.bean.show;

import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.PerformanceInfo;

import java.util.ArrayList;
import java.util.List;

public class PostPerformanceMessage {


    public static final String methed = "PerformanceList";//获取更多的业绩会数据
    public static final String desc = "获取更多的业绩会数据";
    public static final String path = "/Show";
    /**
     * The method name differs from the class name, so this resolves to "/Show/PerformanceList".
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
        /**
         * Both request fields are primitives, so unset values are 0 rather than null.
         */
        public int type;
        public long timestamp;    //时间戳
    }

    // 返回参数
    public static class RspMsg {
        public List<PerformanceInfo> list = new ArrayList<> ( );    //业绩会列表
    }
}
