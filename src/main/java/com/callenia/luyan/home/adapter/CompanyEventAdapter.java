package com.callenia.luyan.home.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.luyan.company.model.CompanyInfo;
import com.callenia.luyan.company.model.GetCompanyNewsMessage;

/**
 * Company event rows (HomeDynamicAllAdapter's type 1): title, time, content. A tap opens the
 * article (the fragment's listener).
 */
public class CompanyEventAdapter extends CompanyRowAdapter<GetCompanyNewsMessage.EventInfo> {

    public CompanyEventAdapter(int layoutResId, CompanyInfo companyInfo) {
        super(layoutResId, companyInfo);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCompanyNewsMessage.EventInfo item) {
        bindRow(helper, item.getTitle(), item.getCreateDate(), item.getContent(),
                item.getCompanyName(), item.getLogoUrl());
    }
}
