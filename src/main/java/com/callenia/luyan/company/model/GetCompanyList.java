/*
 * Describes the call to "/Industry/GetCompanyList": the request carries an industry code, and the
 * reply wraps errCode, errMsg and a list of CompanySortList groups.
 */
package com.callenia.luyan.company.model;

import com.callenia.luyan.api.ErrCodeDefine;

import java.util.ArrayList;
import java.util.List;

public class GetCompanyList {
    public static final ErrCodeDefine.ErrDef[] errs = {ErrCodeDefine.ERR_Success, ErrCodeDefine.ERR_Fail,};
    public static final String uri = "/Industry/GetCompanyList";

    public static class ServerMsg {
        public Integer errCode;
        public String errMsg;
        public RspMsg data;
    }

    public static class RspMsg {
        /**
         * A RspMsg created with new holds an empty list rather than null; GetSubscribe and
         * GetUnsubscribe reuse this type for their data.
         */
        public List<CompanySortList> list = new ArrayList<>();
    }

    public static class ReqMsg {
        public String industryCode;
    }
}
