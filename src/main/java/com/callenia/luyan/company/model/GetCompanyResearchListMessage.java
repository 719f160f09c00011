/*
 * Models the company research-report list call. A ReqMsg with company id, operation and paging
 * token is sent to the endpoint in uri, and the ServerMsg envelope returns a RspMsg with
 * ResearchInfo rows and the next token. Each row carries article, author and company fields plus a
 * nested PostCountBean with its engagement counters. The paging order is a refresh with optType 1,
 * then appends with optType 3 and the last aidExt.
 */
package com.callenia.luyan.company.model;

import com.callenia.luyan.api.ErrCodeDefine;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through one company's research reports. The research list shows the home feed's
 * ResearchInfoHome items as ResearchInfo rows too, so one adapter renders both.
 */
public class GetCompanyResearchListMessage {
    /**
     * Declares success and failure as this call's outcomes.
     */
    public static final ErrCodeDefine.ErrDef[] errs = {ErrCodeDefine.ERR_Success, ErrCodeDefine.ERR_Fail,};
    public static final String uri = "/Show/GetResearchReportListByCid";
    public static final String desc = "获取公司的研报列表";

    public static class ServerMsg {
        public Integer errCode;
        public String errMsg;
        /**
         * Null unless the envelope carries a data object.
         */
        public RspMsg data;
    }

    public static class ReqMsg {
        public int cid;         // 公司id
        /**
         * 1 refreshes from the start; 3 loads the page after the one whose aidExt is sent with it.
         */
        public int optType;     // 1刷新 3加载更多
        public String aidExt;   // 翻页数据
    }

    public static class RspMsg {
        public String aidExt;   // 翻页数据
        /**
         * Starts empty, so code that builds a RspMsg can append rows without a null check.
         */
        public List<ResearchInfo> list = new ArrayList<>();
    }

    /**
     * A field added here stays at its default for rows converted from ResearchInfoHome unless that
     * conversion sets it too.
     */
    public static class ResearchInfo {
        private int postId;              // 文章id
        /**
         * Kept as a raw int; this class does not map its values.
         */
        private int postType;            // 文章类型
        private String articleTitle;     // 标题
        private String articleSummary;   // 摘要
        /**
         * userId identifies the author, while cid identifies the company the report is about; the
         * two are separate ids.
         */
        private int userId;              // 作者id
        private String author;           // 作者
        private String authorAvatar;     // 作者头像
        /**
         * Seconds: a value of 86400 is one day after the epoch, 86,400,000 in milliseconds.
         */
        private long publishTime;        // 发布时间（秒）
        private int cid;                 // 公司id
        private String companyName;      // 公司名称
        private String logoUrl;          // 公司logo链接
        /**
         * An object reference, so it is null unless the response fills it; read the counters
         * behind a null check.
         */
        private PostCountBean postCount; // 阅读、点赞、收藏、评论数

        /**
         * Counters for one article, keyed by its own postId field.
         */
        public static class PostCountBean {
            private int postId;  // 文章id
            private int read;    // 阅读数
            private int like;    // 点赞数
            private int fav;     // 收藏数
            private int comment; // 评论数

            public int getPostId() {
                return postId;
            }

            public void setPostId(int postId) {
                this.postId = postId;
            }

            public int getRead() {
                return read;
            }

            public void setRead(int read) {
                this.read = read;
            }

            public int getLike() {
                return like;
            }

            public void setLike(int like) {
                this.like = like;
            }

            public int getFav() {
                return fav;
            }

            public void setFav(int fav) {
                this.fav = fav;
            }

            public int getComment() {
                return comment;
            }

            public void setComment(int comment) {
                this.comment = comment;
            }
        }

        public int getPostId() {
            return postId;
        }

        public void setPostId(int postId) {
            this.postId = postId;
        }

        public int getPostType() {
            return postType;
        }

        public void setPostType(int postType) {
            this.postType = postType;
        }

        public String getArticleTitle() {
            return articleTitle;
        }

        public void setArticleTitle(String articleTitle) {
            this.articleTitle = articleTitle;
        }

        public String getArticleSummary() {
            return articleSummary;
        }

        public void setArticleSummary(String articleSummary) {
            this.articleSummary = articleSummary;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getAuthorAvatar() {
            return authorAvatar;
        }

        public void setAuthorAvatar(String authorAvatar) {
            this.authorAvatar = authorAvatar;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public PostCountBean getPostCount() {
            return postCount;
        }

        public void setPostCount(PostCountBean postCount) {
            this.postCount = postCount;
        }
    }
}
