/*
 * Company model used by the indexed company list and by API messages such as
 * GetOneCompanyMessageV2. It implements IndexableEntity, so the indexable list groups rows by the
 * index field, and Serializable, so instances can go through Java serialization. toCompanyInfo
 * builds one from the API bean of the same name, replacing null strings with "" and null numbers
 * with 0. Fields are public and also have getters and setters, which is why the adapter can write
 * isSubscriber directly.
 */
package com.callenia.luyan.company.model;

import java.io.Serializable;

import me.yokeyword.indexablerv.IndexableEntity;

public class CompanyInfo implements IndexableEntity, Serializable {
    private String ansOrQue;

    public String getAnsOrQue() {
        return ansOrQue;
    }

    public void setAnsOrQue(String ansOrQue) {
        this.ansOrQue = ansOrQue;
    }

    /**
     * Nothing in this class or in toCompanyInfo sets this flag, so it stays false unless a caller
     * sets it.
     */
    private boolean isFromNotice;

    public boolean isFromNotice() {
        return isFromNotice;
    }

    public void setFromNotice(boolean isFromNotice) {
        this.isFromNotice = isFromNotice;
    }

    /**
     * getIndex/setIndex and getFieldIndexBy/setFieldIndexBy all read and write the same index
     * field.
     */
    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public int cid;                // 公司ID
    public String stockcode;       // 股票代码
    public double atTime;           // 时间
    public String title;            // 公司名称
    public String intro;
    public String logoUrl;          // 公司logo链接
    /**
     * Getters, toString and toCompanyInfo all use this stockCode; the lowercase stockcode above
     * has no accessor and is never filled here.
     */
    public String stockCode;   // 股票编号
    public String stockType;    //股票类型
    public int type;
    public int isAuth;              // 是否企业认证用户
    public boolean isSubscriber;        // 是否当前登录账号已订阅该公司
    public String index;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public double getAtTime() {
        return atTime;
    }

    public void setAtTime(double atTime) {
        this.atTime = atTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public boolean isSubscriber() {
        return isSubscriber;
    }

    public void setSubscriber(boolean subscriber) {
        isSubscriber = subscriber;
    }

    public String getStockType() {
        return stockType;
    }

    public void setStockType(String stockType) {
        this.stockType = stockType;
    }

    /**
     * Leaves out stockcode, stockType, type, ansOrQue and isFromNotice.
     */
    @Override
    public String toString() {
        return "CompanyInfo{" +
            "cid=" + cid +
            ", atTime=" + atTime +
            ", title='" + title + '\'' +
            ", intro='" + intro + '\'' +
            ", logoUrl='" + logoUrl + '\'' +
            ", stockCode='" + stockCode + '\'' +
            ", isAuth=" + isAuth +
            ", isSubscriber=" + isSubscriber +
            ", index='" + index + '\'' +
            '}';
    }

    public CompanyInfo() {
    }

    @Override
    public String getFieldIndexBy() {
        return this.index;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.index = indexField;
    }

    /**
     * The pinyin argument is discarded, so grouping depends only on the index value.
     */
    @Override
    public void setFieldPinyinIndexBy(String pinyin) {

    }

    /**
     * Copies field by field from the API bean; stockType, stockcode and index are not copied, so
     * index stays null until the list sets it through setFieldIndexBy.
     */
    public static CompanyInfo toCompanyInfo(com.callenia.luyan.api.bean.CompanyInfo info) {
        CompanyInfo ret = new CompanyInfo();
        ret.setCid(info.cid);
        // The source value is cut to a whole number by longValue and then widened to double, so
        // any fraction is lost; a null source gives 0.0.
        ret.setAtTime(info.atTime != null ? info.atTime.longValue() : 0.0);
        ret.setTitle(info.title != null ? info.title : "");
        ret.setIntro(info.intro != null ? info.intro : "");
        ret.setLogoUrl(info.logoUrl != null ? info.logoUrl : "");
        ret.setStockCode(info.stockCode != null ? info.stockCode : "");
        // A null isAuth becomes 0, so callers cannot tell a missing value from an explicit 0.
        ret.setIsAuth(info.isAuth != null ? info.isAuth.intValue() : 0);
        ret.setSubscriber(info.isSubscriber);
        ret.type = info.type;
        return ret;
    }
}
