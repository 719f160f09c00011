/*
 * Describes the paged call that lists platform companies in one category: ReqMsg sends categoryID,
 * aidExt and optType, and RspMsg returns an aidExt with MyCompanyInfo entries inside ServerMsg.
 */
package com.callenia.luyan.api.bean.show;

import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.MyCompanyInfo;

import java.util.ArrayList;
import java.util.List;

public class QueryPlatformCompanyByCategoryMessage {

    public static final String desc = "通过分类查询平台上的上市公司";
    /**
     * A fixed literal, with no path or method-name constants.
     */
    public static final String uri = "/Show/QueryPlatformCompanyByCategory";

    //公共的错误代码
    public static final ErrCodeDefine.ErrDef[] errs = new ErrCodeDefine.ErrDef[]{ErrCodeDefine.ERR_Success,ErrCodeDefine.ERR_Fail};

    public static class ServerMsg {
        public Integer errCode;
        public String errMsg;
        public RspMsg data;
    }

    public static class ReqMsg {
        public Integer categoryID; //分类ID
        public String aidExt; //翻页数据
        public Integer optType;
    }

    public static class RspMsg {
        /**
         * Same type as the request aidExt, so it can be fed into the next ReqMsg.
         */
        public String aidExt; //翻页数据
        public List<MyCompanyInfo> list = new ArrayList<>();//上市公司列表
    }
}
