/*
 * Describes the paged call that lists the roadshows in the dynamic feed: ReqMsg sends aidExt and
 * optType, and RspMsg returns an aidExt with CompanyRoadshowInfo entries inside ServerMsg.
 */
package com.callenia.luyan.api.bean.show;

import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.CompanyRoadshowInfo;

import java.util.ArrayList;
import java.util.List;

public class QueryRoadshowHomeMessage {


    public static final String methed = "roadshows";//查询动态里所有的路演
    public static final String desc = "查询动态里所有的路演";
    public static final String path = "/dynamic";
    /**
     * The only route in these messages outside /Show, /Pub and /Live: it resolves to
     * "/dynamic/roadshows".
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
         * Paging String, matched by the reply's aidExt of the same type.
         */
        public String aidExt;
        public Integer optType;
    }

    // 返回参数
    public static class RspMsg {
        public String aidExt;//翻页数据
        public List<CompanyRoadshowInfo> list = new ArrayList<>( );//路演列表
    }
}
