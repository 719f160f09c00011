/*
 * Plain data holder for a version-check result, used as the result of CheckVersionMessage's reply:
 * an upgrade flag, the latest version's number, name and notes, the package URL, and the H5 frame
 * version and path. Each field has a getter and setter pair with no checks, and toString prints
 * all seven fields for logging.
 */
package com.callenia.luyan.main.model;

public class VersionInfo {

    public int getUpgradeFlag() {
        return upgradeFlag;
    }

    public void setUpgradeFlag(int upgradeFlag) {
        this.upgradeFlag = upgradeFlag;
    }

    public String getLastVer() {
        return lastVer;
    }

    public void setLastVer(String lastVer) {
        this.lastVer = lastVer;
    }

    public String getLastVerName() {
        return lastVerName;
    }

    public void setLastVerName(String lastVerName) {
        this.lastVerName = lastVerName;
    }

    public String getLastVerInfo() {
        return lastVerInfo;
    }

    public void setLastVerInfo(String lastVerInfo) {
        this.lastVerInfo = lastVerInfo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHtmlFrameVer() {
        return htmlFrameVer;
    }

    public void setHtmlFrameVer(String htmlFrameVer) {
        this.htmlFrameVer = htmlFrameVer;
    }

    public String getHtmlFramePath() {
        return htmlFramePath;
    }

    public void setHtmlFramePath(String htmlFramePath) {
        this.htmlFramePath = htmlFramePath;
    }

    /**
     * Stored and returned unchecked; this class gives no meaning to particular values.
     */
    private int upgradeFlag;
    private String lastVer;
    private String lastVerName;
    private String lastVerInfo;

    private String url;// 终端安装包地址
    // H5框架版本号
    private String htmlFrameVer;
    // H5框架包路径
    private String htmlFramePath;

    /**
     * A null field prints as null; string fields are wrapped in single quotes, while the int flag
     * is not.
     */
    @Override
    public String toString() {
        return "VersionInfo{" +
                "upgradeFlag=" + upgradeFlag +
                ", lastVer='" + lastVer + '\'' +
                ", lastVerName='" + lastVerName + '\'' +
                ", lastVerInfo='" + lastVerInfo + '\'' +
                ", url='" + url + '\'' +
                ", htmlFrameVer='" + htmlFrameVer + '\'' +
                ", htmlFramePath='" + htmlFramePath + '\'' +
                '}';
    }
}
