/*
 * Binds a list of company roadshows to one row layout showing each show's title and its cover. The
 * cover is center-cropped, with the default image as placeholder.
 */
package com.callenia.luyan.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.luyan.R;
import com.callenia.luyan.api.bean.CompanyRoadshowInfo;

public class HomeNewHandpickAdapter extends BaseQuickAdapter<CompanyRoadshowInfo, BaseViewHolder> {


    public HomeNewHandpickAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyRoadshowInfo item) {
        ImageView ivCover = helper.getView(R.id.iv_cover);
        // Each item's roadshowInfo is read directly, so it must be non-null.
        Glide.with(mContext).load(item.roadshowInfo.coverUrl)
                .placeholder(R.drawable.default_image)
                .centerCrop()
                .into(ivCover);
        helper.setText(R.id.tv_title, item.roadshowInfo.title);
    }
}
