/*
 * Describes the paged call that lists one company's scheduled roadshows for its detail page:
 * ReqMsg sends aidExt, cid and optType, and RspMsg returns an aidExt with CompanyRoadshowInfo
 * entries inside ServerMsg.
 */
package com.callenia.luyan.api.bean.show;

import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.CompanyRoadshowInfo;

import java.util.ArrayList;
import java.util.List;

public class QueryScheduleRoadshowByCompanyMessage {


    public static final String methed = "QueryScheduleRoadshowByCompany";//公司详情-查询日程
    public static final String desc = "公司详情-查询日程";
    public static final String path = "/Show";
    /**
     * Resolves to "/Show/QueryScheduleRoadshowByCompany", while QueryRoadshowByCompanyMessage sits
     * under "/Show/v2".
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
        public String aidExt;
        public Integer cid;    //公司id
        public Integer optType;
    }

    // 返回参数
    public static class RspMsg {
        public String aidExt;//翻页数据
        /**
         * Same element type as QueryRoadshowByCompanyMessage, so both replies can share item
         * handling.
         */
        public List<CompanyRoadshowInfo> list = new ArrayList<>( );//路演列表
    }
}
