/*
 * Describes the "/dynamic/all" call, which returns a mixed feed; uri is path plus "/" plus methed.
 * The request has the same count and timestamp shape as the news and notices calls. Each AllInfo
 * entry in the reply has a slot for a news event, a notice, a roadshow and a research post, using
 * the item types of those separate calls.
 */
package com.callenia.luyan.company.model;

import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.CompanyRoadshowInfo;

import java.util.ArrayList;
import java.util.List;

public class GetHomeAllMessage {
    public static final ErrCodeDefine.ErrDef[] errs = {ErrCodeDefine.ERR_Success, ErrCodeDefine.ERR_Fail,};
    public static final String uri = "/dynamic/all";
    public static final String path = "/dynamic";
    public static final String methed = "all";
    public static final String desc = "获取动态的全部";

    public static class ServerMsg {
        public Integer errCode;
        public String errMsg;
        public RspMsg data;
    }

    public static class RspMsg {
        /**
         * Sent beside the list; nothing here ties it to the list's size.
         */
        public int count;
        public List<AllInfo> list = new ArrayList<>();

    }

    public static class ReqMsg {
        public int count;
        public long timestamp;
    }

    /**
     * Its fields are package-private and reachable from other packages only through the getters
     * and setters. Nothing here requires exactly one slot to be set, so a reader should null-check
     * each getter.
     */
    public static class AllInfo {
        GetCompanyNewsMessage.EventInfo news;
        GetCompanyNoticeMessage.NoticeInfo announceNotice;
        CompanyRoadshowInfo roadshow;
        GetHomeResearchListMessage.ResearchInfoHome postResp;

        public GetCompanyNewsMessage.EventInfo getNews() {
            return news;
        }

        public void setNews(GetCompanyNewsMessage.EventInfo news) {
            this.news = news;
        }

        public GetCompanyNoticeMessage.NoticeInfo getAnnounceNotice() {
            return announceNotice;
        }

        public void setAnnounceNotice(GetCompanyNoticeMessage.NoticeInfo announceNotice) {
            this.announceNotice = announceNotice;
        }

        public CompanyRoadshowInfo getRoadshow() {
            return roadshow;
        }

        public void setRoadshow(CompanyRoadshowInfo roadshow) {
            this.roadshow = roadshow;
        }

        public GetHomeResearchListMessage.ResearchInfoHome getPostResp() {
            return postResp;
        }

        public void setPostResp(GetHomeResearchListMessage.ResearchInfoHome postResp) {
            this.postResp = postResp;
        }
    }
}
