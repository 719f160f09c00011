package com.callenia.luyan.api.bean;

/**
 * A recommended company: the home feed's hotCompanies and the follow suggestions that
 * DynamicHolderFragment builds from the user API's recommended companies.
 */
public class CompanyRecommend {
    public int cid;                 // 公司ID
    public String title;            // 公司名称
    public String logoUrl;          // 公司logo链接
    public int subscriberCount;     // 关注人数
}
