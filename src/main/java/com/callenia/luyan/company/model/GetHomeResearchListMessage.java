/*
 * Describes one feed endpoint's request and reply. ReqMsg is what the client sends. ServerMsg
 * wraps the reply with an error code and message around a RspMsg, whose list holds
 * ResearchInfoHome items. Each item carries a post, its author and its company, and reuses the
 * counts bean nested in GetCompanyResearchListMessage, so both research lists share one count
 * shape. errs holds the two error definitions, uri the path and desc a readable label.
 */
package com.callenia.luyan.company.model;

import com.callenia.luyan.api.ErrCodeDefine;

import java.util.ArrayList;
import java.util.List;

/**
 * Research-report dynamic feed. Like the other dynamic feeds it pages by a timestamp in seconds:
 * the request asks for items older than timestamp, at most count of them. Its counts use the
 * company research list's PostCountBean.
 */
public class GetHomeResearchListMessage {
    /**
     * Two definitions, success then failure; an errCode matching neither has no entry in this
     * array.
     */
    public static final ErrCodeDefine.ErrDef[] errs = {ErrCodeDefine.ERR_Success, ErrCodeDefine.ERR_Fail,};
    public static final String uri = "/dynamic/researchReports";
    public static final String desc = "获取动态下的研报列表";

    public static class ServerMsg {
        /**
         * Integer rather than int, so it stays null when never set, and unboxing it then throws.
         */
        public Integer errCode;
        public String errMsg;
        /**
         * Null until set; the list inside a RspMsg starts empty, but this reference does not.
         */
        public RspMsg data;
    }

    public static class ReqMsg {
        /**
         * Primitive, so a request built without setting it sends 0 rather than leaving the field
         * out.
         */
        public int count;
        /**
         * Compared against item times kept in seconds; a millisecond value would be about a
         * thousand times too large and would match every item.
         */
        public long timestamp;
    }

    public static class RspMsg {
        /**
         * Starts as an empty list, so code building a response can add items straight away.
         */
        public List<ResearchInfoHome> list = new ArrayList<>();
    }

    /**
     * One feed item, kept as a bean with private fields and getter and setter pairs, unlike the
     * public-field wrappers above.
     */
    public static class ResearchInfoHome {
        private int postId;                                                         // 文章id
        private int type;                                                           // 文章类型
        private String title;                                                       // 标题
        private String summary;                                                     // 摘要
        private int userId;                                                         // 作者id
        private String nickname;                                                    // 作者
        private String avatar;                                                      // 作者头像
        private long createDate;                                                    // 创建时间（秒）
        private int cid;                                                            // 公司id
        private String companyName;                                                 // 公司名称
        private String logoUrl;                                                     // 公司logo链接
        /**
         * Borrows the nested type of the company research list, so a change to that bean changes
         * this item's shape too.
         */
        private GetCompanyResearchListMessage.ResearchInfo.PostCountBean postCount; // 阅读、点赞、收藏、评论数

        public int getPostId() {
            return postId;
        }

        public void setPostId(int postId) {
            this.postId = postId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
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

        /**
         * Null until setPostCount is called; readers of the counts should check first.
         */
        public GetCompanyResearchListMessage.ResearchInfo.PostCountBean getPostCount() {
            return postCount;
        }

        public void setPostCount(GetCompanyResearchListMessage.ResearchInfo.PostCountBean postCount) {
            this.postCount = postCount;
        }
    }
}
