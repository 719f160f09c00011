/*
 * Describes the "/Show/v2/GetOneCompany" call, which fetches one company by cid. The reply bundles
 * the company model with its senior managers, investor relations members, team list, subscriber
 * count and the subscription state.
 */
package com.callenia.luyan.company.model;

import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.CompanySmInfo;
import com.callenia.luyan.api.bean.SimpleMemberProfileInfo;

import java.util.ArrayList;
import java.util.List;

public class GetOneCompanyMessageV2 {
    public static final ErrCodeDefine.ErrDef[] errs = {ErrCodeDefine.ERR_Success, ErrCodeDefine.ERR_Fail,};
    public static final String uri = "/Show/v2/GetOneCompany";
    public static final String path = "/Show/v2";
    public static final String methed = "GetOneCompany";
    public static final String desc = "获取单个公司信息";

    public static class ServerMsg {
        public Integer errCode;
        public String errMsg;
        public RspMsg data;
    }

    public static class RspMsg {
        /**
         * This is the package's own CompanyInfo, not the API bean that toCompanyInfo converts
         * from.
         */
        public CompanyInfo companyInfo;
        public List<CompanySmInfo> seniorManageList = new ArrayList<>();
        public List<SimpleMemberProfileInfo> investorRelationsList = new ArrayList<>();
        public List<SimpleMemberProfileInfo> companyTeam = new ArrayList<>();
        public Integer subscribeCount;
        /**
         * An Integer here, while CompanyInfo.isSubscriber is a boolean, so the value has to be
         * converted before use; it may also be null.
         */
        public Integer isSubscribe;
    }

    public static class ReqMsg {
        public Integer cid;
    }
}
