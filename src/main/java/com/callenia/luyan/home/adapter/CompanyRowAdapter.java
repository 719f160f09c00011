package com.callenia.luyan.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.luyan.R;
import com.callenia.luyan.company.model.CompanyInfo;
import com.callenia.luyan.util.TimeUtils;

/**
 * The text rows of a company's lists (events, notices, research), bound as HomeDynamicAllAdapter
 * binds its text rows: company header, title, time, summary, no cover. The header shows
 * companyInfo's name and logo; the feed passes a CompanyInfo without them (cid 0) or none, and
 * then the row's own company name and logo are shown.
 */
abstract class CompanyRowAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private final CompanyInfo companyInfo;

    CompanyRowAdapter(int layoutResId, CompanyInfo companyInfo) {
        super(layoutResId);
        this.companyInfo = companyInfo;
    }

    /** timeSeconds is shown as TimeUtils.formatAllForSecond shows it; a null desc leaves it empty. */
    protected void bindRow(BaseViewHolder helper, String title, long timeSeconds, String desc,
                           String rowCompanyName, String rowLogoUrl) {
        // A tap on the company header reaches the fragment's child-click listener.
        helper.addOnClickListener(R.id.ll_company_top);
        helper.getView(R.id.iv_cover).setVisibility(View.GONE);
        boolean ownCompany = companyInfo != null && !TextUtils.isEmpty(companyInfo.title);
        helper.setText(R.id.tv_title, title)
                .setText(R.id.tv_time, TimeUtils.formatAllForSecond(timeSeconds))
                .setText(R.id.tv_desc, desc)
                .setText(R.id.tv_company_name, ownCompany ? companyInfo.title : rowCompanyName);
        Glide.with(mContext).load(ownCompany ? companyInfo.logoUrl : rowLogoUrl)
                .centerCrop()
                .into((ImageView) helper.getView(R.id.iv_small_logo));
    }
}
