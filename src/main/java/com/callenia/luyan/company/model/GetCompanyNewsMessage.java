/*
 * Describes one API call as static uri, desc and errs plus nested request, envelope and response
 * types; a caller sends ReqMsg, receives a ServerMsg and reads its data as RspMsg. Each page
 * returns EventInfo items and a paging token for the next request.
 */
package com.callenia.luyan.company.model;

import com.callenia.luyan.api.ErrCodeDefine;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through one company's events. EventInfo is shared with the home feeds
 * (GetHomeNewsMessage, GetHomeAllMessage), whose paging reads createDate in seconds.
 */
public class GetCompanyNewsMessage {
    /**
     * Only success and failure are declared as outcomes for this call.
     */
    public static final ErrCodeDefine.ErrDef[] errs = {ErrCodeDefine.ERR_Success, ErrCodeDefine.ERR_Fail,};
    public static final String uri = "/Show/GetCompanyNews";
    public static final String desc = "获取公司的大事件列表";

    public static class ServerMsg {
        /**
         * Integer rather than int, so a missing code arrives as null and comparing it unboxed
         * would throw a NullPointerException.
         */
        public Integer errCode;
        public String errMsg;
        public RspMsg data;
    }

    public static class ReqMsg {
        public int cid;         // 公司id
        /**
         * Send 1 to load the first page again and 3 to append; when appending, the aidExt of the
         * previous response goes back in aidExt.
         */
        public int optType;     // 1刷新 3加载更多
        public String aidExt;   // 翻页数据
    }

    public static class RspMsg {
        public String aidExt;   // 翻页数据
        public List<EventInfo> list = new ArrayList<>();
    }

    public static class EventInfo {
        private int id;             // 文章id
        private int cid;            // 公司id
        private String title;       // 标题
        private String content;     // 摘要
        /**
         * Seconds, so multiply by 1000 before building a java.util.Date: 1000 becomes 1,000,000
         * milliseconds.
         */
        private long createDate;    // 创建时间（秒）
        private String companyName; // 公司名称
        private String logoUrl;     // 公司logo链接

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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
