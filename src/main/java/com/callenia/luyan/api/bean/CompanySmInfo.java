package com.callenia.luyan.api.bean;

/**
 * One senior manager of a company (GetOneCompany's seniorManageList).
 */
public class CompanySmInfo {
    public String nameTitle;        // 姓名
    public String portraitUrl;      // 头像
    public String positionTitle;    // 职位
}
