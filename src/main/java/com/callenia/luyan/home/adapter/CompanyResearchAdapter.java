package com.callenia.luyan.home.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.luyan.company.model.CompanyInfo;
import com.callenia.luyan.company.model.GetCompanyResearchListMessage;

/**
 * Company research report rows (HomeDynamicAllAdapter's type 4): title, publish time, summary. A
 * tap opens the article (the fragment's listener).
 */
public class CompanyResearchAdapter extends CompanyRowAdapter<GetCompanyResearchListMessage.ResearchInfo> {

    public CompanyResearchAdapter(int layoutResId, CompanyInfo companyInfo) {
        super(layoutResId, companyInfo);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCompanyResearchListMessage.ResearchInfo item) {
        bindRow(helper, item.getArticleTitle(), item.getPublishTime(), item.getArticleSummary(),
                item.getCompanyName(), item.getLogoUrl());
    }
}
