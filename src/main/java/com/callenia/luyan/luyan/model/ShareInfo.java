/*
 * A plain holder of four share fields, each null until set; nothing here checks or fills them, so
 * whoever builds a share must set every field it uses.
 */
package com.callenia.luyan.luyan.model;

/**
 * What a share shows: title, description, cover image and link.
 */
public class ShareInfo {
    private String title;
    private String desc;
    private String coverUrl;
    /**
     * The link the share opens, as distinct from coverUrl, the image shown.
     */
    private String targetUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
