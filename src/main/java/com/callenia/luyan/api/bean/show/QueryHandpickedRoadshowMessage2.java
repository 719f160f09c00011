/*
 * Describes the paged query for today's handpicked roadshows: ReqMsg sends a time range, aidExt
 * and optType, and RspMsg returns an aidExt with CompanyRoadshowInfo entries inside ServerMsg.
 */
package com.callenia.luyan.api.bean.show;

import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.CompanyRoadshowInfo;

import java.util.ArrayList;
import java.util.List;

public class QueryHandpickedRoadshowMessage2 {


    public static final String methed = "QueryHandpickedRoadshow";//查询今日精选的路演
    public static final String desc = "查询今日精选的路演";
    public static final String path = "/Show";
    /**
     * Resolves to "/Show/QueryHandpickedRoadshow", the route the class name suggests;
     * QueryHandpickedRoadshowMessage itself targets "/Show/v4/QueryHuiRoadshow".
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
        public String startTime;
        public String endTime;
        public String aidExt;//翻页数据
        public Integer optType;
    }

    // 返回参数
    public static class RspMsg {
        public String aidExt;//翻页数据
        /**
         * Uses CompanyRoadshowInfo and the field name list, where QueryHandpickedRoadshowMessage
         * uses CompanyRoadShowInfoV2 and itemList.
         */
        public List<CompanyRoadshowInfo> list = new ArrayList<>( );//路演列表
    }
}
