/*
 * Describes the subscribed-companies endpoint in the same shape: a path, the accepted error codes,
 * an empty request and a ServerMsg envelope whose data holds the company list.
 */
package com.callenia.luyan.home.model;

import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.company.model.SubscribeCompanySortList;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取订阅 公司
 */
public class GetSubscribeCompany {
    public static final String uri = "/Show/v2/GetSubscribeCompany";
    public static final ErrCodeDefine.ErrDef[] errs = {ErrCodeDefine.ERR_Success, ErrCodeDefine.ERR_Fail};


    public static class ReqMsg {
    }


    public static class ServerMsg {

        public Integer errCode;

        public String errMsg;

        public RspMsg data;

    }


    public static class RspMsg {

        /**
         * Initialised empty, so a newly built RspMsg holds no entries instead of null.
         */
        public List<SubscribeCompanySortList> list = new ArrayList<>();

    }

}
