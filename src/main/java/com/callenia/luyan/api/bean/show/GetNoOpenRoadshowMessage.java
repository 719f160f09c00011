/*
 * Describes the call that lists roadshows that have not yet started: the request has no fields,
 * and RspMsg returns RoadshowInfo entries inside ServerMsg with an error code and message.
 */
package com.callenia.luyan.api.bean.show;

import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.RoadshowInfo;

import java.util.ArrayList;
import java.util.List;

    public class GetNoOpenRoadshowMessage {


        public static final String methed = "GetNoOpenRoadshow";//获取未开始的路演
        public static final String desc = "获取未开始的路演";
        public static final String path = "/Show";
        /**
         * Resolves to "/Show/GetNoOpenRoadshow".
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
        }

        // 返回参数
        public static class RspMsg {
            /**
             * Starts as an empty list, so a freshly built RspMsg has a non-null list to read or
             * add to.
             */
            public List<RoadshowInfo> list = new ArrayList<>( );//路演列表
        }
    }
