package com.callenia.luyan.api.bean;

/**
 * One meeting of a day in QueryHandpickedRoadshowMessage's CompanyRoadShowInfoV2.
 */
public class MeetingInfo {
    public RoadshowInfo roadshowInfo;   // 路演信息
    public CompanyInfo companyInfo;     // 公司信息
}
