/*
 * Binds company roadshows to a row showing the show's cover and the company's logo, both using the
 * default image as placeholder. The row then shows the company name, show title, formatted open
 * time and viewer count. Neither image is center-cropped.
 */
package com.callenia.luyan.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.luyan.R;
import com.callenia.luyan.api.bean.CompanyRoadshowInfo;
import com.callenia.luyan.util.TimeUtil;

public class HuiLuyanAdapterAdapter extends BaseQuickAdapter<CompanyRoadshowInfo, BaseViewHolder> {


    public HuiLuyanAdapterAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyRoadshowInfo item) {
        ImageView coverImageView = helper.getView(R.id.iv_cover);
        ImageView logoImageView = helper.getView(R.id.iv_logo);

        Glide.with(mContext)
                .load(item.roadshowInfo.coverUrl)
                .placeholder(R.drawable.default_image)
                .into(coverImageView);

        Glide.with(mContext)
                .load(item.companyInfo.logoUrl)
                .placeholder(R.drawable.default_image)
                .into(logoImageView);

        helper.setText(R.id.tv_company, item.companyInfo.title)
                .setText(R.id.tv_title, item.roadshowInfo.title)
                .setText(R.id.road_start_time, TimeUtil.getDateString(item.roadshowInfo.openTime))
                .setText(R.id.road_play_times, String.format("%d次", item.roadshowInfo.showUserCount));

    }
}
