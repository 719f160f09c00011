package com.callenia.luyan.home.model;

/**
 * A sub-industry of an Industry from /Industry/GetIndustry. industryCode selects its companies
 * in /Industry/GetCompanyList.
 */
public class ChildIndustry {
    private String industryCode;    // 行业编码
    private String industryName;    // 行业名称
    private String imageUrl;        // 行业图片

    public String getIndustryCode() {
        return industryCode;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
