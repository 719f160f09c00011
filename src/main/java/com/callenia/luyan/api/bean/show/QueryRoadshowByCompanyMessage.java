/*
 * Describes the paged call that lists all roadshows of one company: ReqMsg sends aidExt, cid and
 * optType, and RspMsg returns an aidExt with CompanyRoadshowInfo entries inside ServerMsg.
 */
package com.callenia.luyan.api.bean.show;

import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.CompanyRoadshowInfo;

import java.util.ArrayList;
import java.util.List;

public class QueryRoadshowByCompanyMessage {


    public static final String methed = "QueryRoadshowByCompany";//查询公司里所有的路演
    public static final String desc = "查询公司里所有的路演";
    public static final String path = "/Show/v2";
    /**
     * Resolves to "/Show/v2/QueryRoadshowByCompany".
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
         * Paging String; the reply's aidExt has the same type and can be sent back here.
         */
        public String aidExt;
        public Integer cid;    //公司id
        public Integer optType;
    }

    // 返回参数
    public static class RspMsg {
        public String aidExt;//翻页数据
        public List<CompanyRoadshowInfo> list = new ArrayList<>( );//路演列表
    }
}
