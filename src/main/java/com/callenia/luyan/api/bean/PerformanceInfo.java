package com.callenia.luyan.api.bean;

/**
 * One results meeting from PostPerformanceMessage's list. id opens the article, createDate is in
 * seconds.
 */
public class PerformanceInfo {
    private int id;             // 文章id
    private String title;       // 标题
    private String content;     // 摘要
    private long createDate;    // 创建时间（秒）

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }
}
