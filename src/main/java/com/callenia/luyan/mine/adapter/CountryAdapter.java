/*
 * Fills each row's tv_text with a Country's NAME through the base quick adapter; the caller's
 * resource ID picks the row layout.
 */
package com.callenia.luyan.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.luyan.R;
import com.callenia.luyan.mine.model.Country;

public class CountryAdapter extends BaseQuickAdapter<Country, BaseViewHolder> {
    public CountryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Country country) {
        baseViewHolder.setText(R.id.tv_text, country.NAME);
    }
}
