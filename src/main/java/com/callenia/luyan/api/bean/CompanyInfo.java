package com.callenia.luyan.api.bean;

import java.io.Serializable;

/**
 * A company as the /Show API returns it. RoadShowInfoResponseBean is Serializable and carries it
 * inside CompanyRoadshowInfo, so this is Serializable too. company.model.CompanyInfo.toCompanyInfo
 * turns it into the screen model.
 */
public class CompanyInfo implements Serializable {
    public int cid;                 // 公司ID
    public String title;            // 公司名称
    public String intro;            // 公司简介
    public String logoUrl;          // 公司logo链接
    public String stockCode;        // 股票编号
    public String stockcode;        // 股票代码
    public String stockType;        // 股票类型
    public Double atTime;           // 时间
    public Integer isAuth;          // 是否企业认证用户
    public boolean isSubscriber;    // 是否当前登录账号已订阅该公司
    public int type;
}
