/*
 * Describes the "/Show/SubscribeCompany" call: the request sends companyID as a String, and the
 * reply envelope reuses GetCompanyList.RspMsg as its data, so the empty RspMsg here is not used by
 * ServerMsg.
 */
package com.callenia.luyan.company.model;

import com.callenia.luyan.api.ErrCodeDefine;

public class GetSubscribe {
    public static final ErrCodeDefine.ErrDef[] errs = {ErrCodeDefine.ERR_Success, ErrCodeDefine.ERR_Fail,};
    public static final String uri = "/Show/SubscribeCompany";

    public static class ServerMsg {
        public Integer errCode;
        public String errMsg;
        public GetCompanyList.RspMsg data;
    }

    public static class RspMsg {
    }

    public static class ReqMsg {
        public String companyID;
    }
}
