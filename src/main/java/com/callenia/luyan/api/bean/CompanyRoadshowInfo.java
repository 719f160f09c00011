package com.callenia.luyan.api.bean;

import java.io.Serializable;

/**
 * A roadshow with its company. The server fills roadshowInfo and companyInfo; the other fields
 * are set by the screens that build list rows from it: the meeting calendar (date, lastDate and
 * the is* row flags, with dates in epoch milliseconds), the favourites list (isSelect) and the
 * company page (isCompanyDesc with companyDesc for its description row).
 */
public class CompanyRoadshowInfo implements Serializable {
    public RoadshowInfo roadshowInfo;   // 路演信息
    public CompanyInfo companyInfo;     // 公司信息

    public long date;                   // 所在日期
    public long lastDate;               // 无会议区间的最后一天
    public boolean isReserve;           // 当天是否有预约
    public boolean isHaveMeeting;       // 是否会议行
    public boolean isMultipleNoMeeting; // 是否多天无会议的区间行
    public boolean isLastOne;           // 是否月末的区间行
    public int isFirstMeeting;          // 当天的第几个会议，0为第一个
    public int meetingSizeOfDay;        // 当天的会议数

    public int isSelect;                // 1表示已选中

    public int isCompanyDesc;           // 1表示公司简介行
    public String companyDesc;          // 公司简介
}
