package com.callenia.luyan.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.android.gurunetwork.roadshowapi.model.RoadshowInfo;
import com.callenia.luyan.R;

/**
 * A company's past roadshows, shown in a horizontal strip on a roadshow's description page while
 * it is being booked: cover and title. A tap opens the roadshow by its rid (the page's listener).
 */
public class BeforeLuyanAdapter extends BaseQuickAdapter<RoadshowInfo, BaseViewHolder> {

    public BeforeLuyanAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoadshowInfo item) {
        Glide.with(mContext).load(item.getCoverUrl())
                .placeholder(R.drawable.default_image)
                .centerCrop()
                .into((ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
