/*
 * Plain data holder for one CompanyListAdapter entry, whose itemType is read through getItemType
 * to choose between a title row and a company row.
 */
package com.callenia.luyan.company.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.callenia.luyan.api.bean.CompanyInfo;

public class CompanyMutiItem implements MultiItemEntity {
    public static final int Title = 1;
    public static final int Company = 2;

    /**
     * Span values for title and company entries; each item keeps its own value in spanSize.
     */
    public static final int TITLE_SPAN_SIZE = 5;
    public static final int COMPANY_SPAN_SIZE = 1;
    public String title;
    /**
     * CompanyListAdapter treats 1 as subscribed and any other value as not subscribed.
     */
    public int isMark;
    public int categoryID;
    public int itemType;
    public int action;
    public CompanyInfo companyInfo;
    public int spanSize;
    public int companyCount;

    @Override
    public int getItemType() {
        return this.itemType;
    }
}
