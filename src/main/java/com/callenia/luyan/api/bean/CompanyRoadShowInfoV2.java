/*
 * Plain bean for one calendar day of meetings: a day stamp, a flag telling whether the user
 * reserved anything that day, and that day's MeetingInfo list.
 */
package com.callenia.luyan.api.bean;

import java.util.List;

/**
 * One day of meetings from /Show/v4/QueryHuiRoadshow. date is epoch milliseconds.
 */
public class CompanyRoadShowInfoV2 {
    private long date;                  // 日期
    private boolean isReserve;          // 当天是否有预约
    private List<MeetingInfo> meeting;  // 当天的会议

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    /**
     * The accessors drop the is prefix, so bean tools see a property named reserve.
     */
    public boolean isReserve() {
        return isReserve;
    }

    public void setReserve(boolean reserve) {
        isReserve = reserve;
    }

    public List<MeetingInfo> getMeeting() {
        return meeting;
    }

    public void setMeeting(List<MeetingInfo> meeting) {
        this.meeting = meeting;
    }
}
