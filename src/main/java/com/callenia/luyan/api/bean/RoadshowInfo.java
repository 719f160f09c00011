package com.callenia.luyan.api.bean;

import com.callenia.android.gurunetwork.roadshowapi.model.LiveState;

import java.io.Serializable;

/**
 * One roadshow as the /Show API returns it. openTime and closeTime are epoch milliseconds and
 * stay null when the server leaves them out.
 */
public class RoadshowInfo implements Serializable {
    public int rid;                     // 路演id
    public int cid;                     // 公司id
    public int pid;                     // 关联文章id，0表示没有
    public String title;                // 路演标题
    public String intro;                // 路演简介
    public String coverUrl;             // 封面链接
    public Long openTime;               // 开始时间
    public Long closeTime;              // 结束时间
    public String address;              // 地址
    public String agenda;               // 议程
    public String contactNumber;        // 联系电话
    public String mainInterpreterTitle; // 主讲人
    public String inviteCode;           // 邀请码
    public LiveState liveState;         // 直播状态
    public int isHui;                   // 1表示会议
    public int isPublic;                // 0表示公开
    public int isRelevanceNews;         // 是否关联文章
    public int showUserCount;           // 浏览人数
    public String videoUrl;             // 视频地址
    public String audioUrl;             // 音频地址
}
