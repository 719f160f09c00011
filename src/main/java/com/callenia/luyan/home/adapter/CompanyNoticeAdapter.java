package com.callenia.luyan.home.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.luyan.company.model.CompanyInfo;
import com.callenia.luyan.company.model.GetCompanyNoticeMessage;

/**
 * Company notice rows (HomeDynamicAllAdapter's type 2): title and publish time only. A tap offers
 * the notice's PDF (the fragment's listener).
 */
public class CompanyNoticeAdapter extends CompanyRowAdapter<GetCompanyNoticeMessage.NoticeInfo> {

    public CompanyNoticeAdapter(int layoutResId, CompanyInfo companyInfo) {
        super(layoutResId, companyInfo);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCompanyNoticeMessage.NoticeInfo item) {
        bindRow(helper, item.getTitle(), item.getPublishTime(), null,
                item.getCompanyName(), item.getLogoUrl());
    }
}
