/*
 * Binds company search results to rows: a name, a stock code and a follow toggle whose text, check
 * state, text color and background all follow isSubscriber.
 */
package com.callenia.luyan.company.adapter;

import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.luyan.R;
import com.callenia.luyan.api.bean.CompanyInfo;

public class CompanySearchAdapter extends BaseQuickAdapter<CompanyInfo, BaseViewHolder> {
    public CompanySearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyInfo item) {
        helper.setText(R.id.tv_company, item.title).setText(R.id.tv_gupiao, item.stockcode);

        // Registers the toggle as a child-click view, so the host's item-child listener handles
        // follow actions, not this adapter.
        helper.addOnClickListener(R.id.ctv_subject);
        // All four toggle properties are set on every bind, in both states, so a recycled row
        // never keeps the previous company's look.
        helper.setText(R.id.ctv_subject, item.isSubscriber ? "已关注" : "关注");
        ((CheckedTextView) helper.getView(R.id.ctv_subject)).setChecked(item.isSubscriber);
        ((CheckedTextView) helper.getView(R.id.ctv_subject)).setTextColor(mContext.getResources().getColor(item.isSubscriber ? R.color.content_color : R.color.white));
        ((CheckedTextView) helper.getView(R.id.ctv_subject)).setBackground(mContext.getResources().getDrawable(item.isSubscriber ? R.drawable.bg_btn_mark_company_corner : R.drawable.bg_btn_mark_company_cornerv2));
    }
}
