/*
 * Fills each row's tv_text with a City's NAME through the base quick adapter; the caller's
 * resource ID picks the row layout.
 */
package com.callenia.luyan.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.luyan.R;
import com.callenia.luyan.mine.model.City;

public class CityAdapter extends BaseQuickAdapter<City, BaseViewHolder> {
    public CityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, City city) {
        baseViewHolder.setText(R.id.tv_text, city.NAME);
    }
}
