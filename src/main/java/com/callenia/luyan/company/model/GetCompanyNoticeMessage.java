/*
 * Same call shape as the company events request, aimed at the notice endpoint. A ReqMsg carrying
 * company id, operation and paging token goes out. A ServerMsg comes back whose data holds
 * NoticeInfo items and the next token.
 */
package com.callenia.luyan.company.model;

import com.callenia.luyan.api.ErrCodeDefine;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through one company's notices. NoticeInfo is shared with the home feeds
 * (GetHomeNoticeMessage, GetHomeAllMessage), whose paging reads publishTime in seconds.
 */
public class GetCompanyNoticeMessage {
    public static final ErrCodeDefine.ErrDef[] errs = {ErrCodeDefine.ERR_Success, ErrCodeDefine.ERR_Fail,};
    public static final String uri = "/Show/AnnounceNoticeByCid";
    public static final String desc = "获取公司的公告列表";

    public static class ServerMsg {
        public Integer errCode;
        public String errMsg;
        /**
         * Null unless the envelope carries a data object, so read it only after checking errCode.
         */
        public RspMsg data;
    }

    public static class ReqMsg {
        public int cid;         // 公司id
        /**
         * 1 restarts from the first page; 3 continues after the page whose aidExt is passed
         * alongside.
         */
        public int optType;     // 1刷新 3加载更多
        public String aidExt;   // 翻页数据
    }

    public static class RspMsg {
        public String aidExt;   // 翻页数据
        /**
         * Starts empty, so a RspMsg created in code never holds a null list.
         */
        public List<NoticeInfo> list = new ArrayList<>();
    }

    public static class NoticeInfo {
        private int cid;            // 公司id
        private String title;       // 公告标题
        private String fileUrl;     // 公告文件（PDF）链接
        /**
         * In seconds, unlike the millisecond times of the roadshow beans: 1,700,000,000 here is
         * 1,700,000,000,000 ms.
         */
        private long publishTime;   // 发布时间（秒）
        private String companyName; // 公司名称
        private String logoUrl;     // 公司logo链接

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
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
    }
}
