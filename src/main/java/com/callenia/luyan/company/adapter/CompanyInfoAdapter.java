/*
 * Declares a BaseQuickAdapter over CompanyInfo rows whose convert binds nothing, so each row shows
 * its layout as inflated.
 */
package com.callenia.luyan.company.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.luyan.api.bean.CompanyInfo;

public class CompanyInfoAdapter extends BaseQuickAdapter<CompanyInfo, BaseViewHolder> {
    public CompanyInfoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyInfo item) {
    }
}
