/*
 * Binds each CompanySmInfo to one row of the layout given to the constructor, showing a round
 * portrait loaded by Glide plus the name and position texts.
 */
package com.callenia.luyan.company.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.luyan.R;
import com.callenia.luyan.api.bean.CompanySmInfo;

import de.hdodenhof.circleimageview.CircleImageView;

public class CompanyGroupAdapter extends BaseQuickAdapter<CompanySmInfo, BaseViewHolder> {
    public CompanyGroupAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanySmInfo item) {
        CircleImageView imageView = helper.getView(R.id.iv_head);
        // Glide loads the portrait from portraitUrl in the background, using the row context that
        // BaseQuickAdapter keeps in mContext.
        Glide.with(mContext).load(item.portraitUrl).into(imageView);
        helper.setText(R.id.tv_nickname, item.nameTitle).setText(R.id.tv_position, item.positionTitle);

    }
}
