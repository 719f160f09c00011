/*
 * Describes the call that fetches one company by cid: RspMsg returns the company record, three
 * people lists, the follow state and the follower count, all inside ServerMsg with an error code
 * and message.
 */
package com.callenia.luyan.api.bean.show;

import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.CompanyInfo;
import com.callenia.luyan.api.bean.CompanySmInfo;
import com.callenia.luyan.api.bean.SimpleMemberProfileInfo;

import java.util.ArrayList;
import java.util.List;

public class GetOneCompanyMessage {


    public static final String methed = "GetOneCompany";//获取单个公司信息
    public static final String desc = "获取单个公司信息";
    public static final String path = "/Show/v2";
    /**
     * The v2 segment sits in path, so this resolves to "/Show/v2/GetOneCompany".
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
        public Integer cid;    //公司id
    }

    // 返回参数
    public static class RspMsg {
        public CompanyInfo companyInfo;//公司信息
        /**
         * The three lists start empty and non-null, while companyInfo starts null until it is set.
         */
        public List<CompanySmInfo> seniorManageList = new ArrayList<> ();//高管列表
        public List<SimpleMemberProfileInfo> companyTeam = new ArrayList<> ( );//公司其他成员列表
        public List<SimpleMemberProfileInfo> investorRelationsList = new ArrayList<> ();//投资者关系列表
        /**
         * Both Integer values may be null when the reply leaves them out.
         */
        public Integer isSubscribe;    //是否已关注
        public Integer subscribeCount; //关注用户数量
    }
}
