/*
 * Fills each row's tv_text with a State's NAME through the base quick adapter; the caller's
 * resource ID picks the row layout.
 */
package com.callenia.luyan.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.luyan.R;
import com.callenia.luyan.mine.model.State;

public class StateAdapter extends BaseQuickAdapter<State, BaseViewHolder> {
    public StateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, State state) {
        baseViewHolder.setText(R.id.tv_text, state.NAME);
    }
}
