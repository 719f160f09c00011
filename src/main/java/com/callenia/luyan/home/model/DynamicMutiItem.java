/*
 * Holds one row of a mixed company feed. itemType selects which of the four payload fields the row
 * carries: notice, event, roadshow or research. getItemType hands that value to a multi-type list
 * adapter, which uses it to choose the row's layout.
 */
package com.callenia.luyan.home.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.callenia.luyan.api.bean.CompanyRoadshowInfo;
import com.callenia.luyan.company.model.GetCompanyNewsMessage;
import com.callenia.luyan.company.model.GetCompanyNoticeMessage;
import com.callenia.luyan.company.model.GetHomeResearchListMessage;

/**
 * 我的公司实体类
 */
public class DynamicMutiItem implements MultiItemEntity {

    //itemType: 1: 动态大事件 , 2: 动态公告, 3: 动态风采, 4: 动态研报

    public final static int EVENT = 1;
    public final static int NOTICE = 2;
    public final static int LUYAN = 3;
    public final static int RESEARCH = 4;

    public int action;

    /**
     * Expected to be one of the four constants above; nothing here checks it.
     */
    public int itemType;

    public String title;

    // 公告
    public GetCompanyNoticeMessage.NoticeInfo announceNotice;

    // 大事件
    public GetCompanyNewsMessage.EventInfo news;

    // 风采列表
    public CompanyRoadshowInfo roadshow;

    // 研报列表
    public GetHomeResearchListMessage.ResearchInfoHome postResp;

    @Override
    public int getItemType() {
        return itemType;
    }
}
