/*
 * Declares the request and response types for /Show/QuerySubscribeCompanyByCategory: ReqMsg names
 * a categoryID, and the reply's RspMsg carries a list of CompanyInfo under ServerMsg's errCode and
 * errMsg.
 */
package com.callenia.luyan.api.bean.show;

import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.CompanyInfo;

import java.util.ArrayList;
import java.util.List;

public class QuerySubscribeCompanyByCategoryMessage {
    public static final String desc = "通过分类查询订阅的上市公司";
    public static final String uri = "/Show/QuerySubscribeCompanyByCategory";
    public static final ErrCodeDefine.ErrDef[] errs = new ErrCodeDefine.ErrDef[]{
            ErrCodeDefine.ERR_Success,
            ErrCodeDefine.ERR_Fail
    };

    public static class ServerMsg {
        public Integer errCode;
        public String errMsg;
        public RspMsg data;
    }

    public static class RspMsg {
        public String aidExt;
        /**
         * Starts as an empty list, not null, in a newly built RspMsg.
         */
        public List<CompanyInfo> list = new ArrayList<>();
    }

    public static class ReqMsg {
        public String aidExt;
        public Integer categoryID;
        public Integer optType;
    }
}
