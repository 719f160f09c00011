/*
 * Binds each roadshow list item in one of two forms: a plain company description text, or a card
 * with cover, company logo and name, live state badge, viewer count, schedule, address and a video
 * or audio icon. Visibilities are set explicitly on each bind because list rows are recycled and
 * would otherwise keep the previous item's state.
 */
package com.callenia.luyan.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.android.gurunetwork.roadshowapi.model.LiveState;
import com.callenia.luyan.R;
import com.callenia.luyan.api.bean.CompanyRoadshowInfo;
import com.callenia.luyan.util.CommonUitl;
import com.callenia.luyan.util.UniversalBindingAdapters;

/**
 * @desc RoadShow页面看视频列表
 */

public class RoadShowLiveAdapter extends BaseQuickAdapter<CompanyRoadshowInfo, BaseViewHolder> {

    public RoadShowLiveAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CompanyRoadshowInfo roadshowInfo) {
        final ImageView ivCover = baseViewHolder.getView(R.id.iv_cover);
        final CardView cardview = baseViewHolder.getView(R.id.cardview);
        final TextView tv_company_desc = baseViewHolder.getView(R.id.tv_company_desc);
        // Taps on the company header row arrive through the adapter's item-child click listener,
        // not the row click.
        baseViewHolder.addOnClickListener(R.id.ll_company_top);

        final LinearLayout ll_company_top = baseViewHolder.getView(R.id.ll_company_top);
        // A value of 1 marks a description-only entry; any other value, including 0, renders the
        // full roadshow card, which needs roadshowInfo and companyInfo to be non-null.
        if (roadshowInfo.isCompanyDesc == 1) {
            //显示 公司描述 and 影藏roadshow布局
            cardview.setVisibility(View.GONE);
            tv_company_desc.setVisibility(View.VISIBLE);
            tv_company_desc.setText(roadshowInfo.companyDesc);

            ll_company_top.setVisibility(View.VISIBLE);
        } else {
            cardview.setVisibility(View.VISIBLE);
            tv_company_desc.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(roadshowInfo.roadshowInfo.coverUrl)
                    .placeholder(R.drawable.default_image)
                    .centerCrop()
                    .into(ivCover);
            Glide.with(mContext)
                    .load(roadshowInfo.companyInfo.logoUrl)
                    .placeholder(R.drawable.ic_company_header)
                    .into((ImageView) baseViewHolder.getView(R.id.iv_company_logo));

            // The badge text and background come from the shared binding helper, keyed on
            // liveState.
            UniversalBindingAdapters.setRoadshowStatusWithBackground((TextView) baseViewHolder.getView(R.id.iv_luyan_state), roadshowInfo.roadshowInfo.liveState);
            baseViewHolder.setText(R.id.tv_play_count, roadshowInfo.roadshowInfo.showUserCount + " 人浏览");

            // Reset to visible before the isHui check below, so a recycled row hidden by an
            // earlier isHui item shows these again.
            baseViewHolder.getView(R.id.fl).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.ll_play_count).setVisibility(View.VISIBLE);

            // openTime is unboxed with longValue(), so it must be non-null; it is formatted as
            // year-month-day hour:minute.
            baseViewHolder.setText(R.id.tv_title, roadshowInfo.roadshowInfo.title)
                    .setText(R.id.tv_YMD, CommonUitl.convertToDate(roadshowInfo.roadshowInfo.openTime.longValue(), "yyyy-MM-dd HH:mm"))
                    .setText(R.id.tv_zhujiang, roadshowInfo.roadshowInfo.address)
                    .setText(R.id.tv_company_name, roadshowInfo.companyInfo.title)
                    .setText(R.id.tv_company_name2, roadshowInfo.companyInfo.title);

            // The same company logo also fills the small logo view, center-cropped and without a
            // placeholder.
            Glide.with(mContext)
                    .load(roadshowInfo.companyInfo.logoUrl)
                    .centerCrop()
                    .into((ImageView) baseViewHolder.getView(R.id.iv_small_logo));
            //修改图标
            String videoUrl = roadshowInfo.roadshowInfo.videoUrl;
            String audioUrl = roadshowInfo.roadshowInfo.audioUrl;
            // Media icons appear only for the Living or PLAYBACK states; any other state hides
            // both.
            if (roadshowInfo.roadshowInfo.liveState != LiveState.Living && roadshowInfo.roadshowInfo.liveState != LiveState.PLAYBACK) {
                baseViewHolder.getView(R.id.ll_video).setVisibility(View.GONE); // 视频
                baseViewHolder.getView(R.id.ll_sound).setVisibility(View.GONE); // 音频
            } else {
                // Both start hidden, then the URL checks decide. Trace: audio only shows the sound
                // icon; video only, or neither, shows the video icon; with both present the sound
                // icon is shown first, then the video check overrides it, so video wins.
                baseViewHolder.getView(R.id.ll_sound).setVisibility(View.GONE); // 音频
                baseViewHolder.getView(R.id.ll_video).setVisibility(View.GONE); // 视频
                if (audioUrl != null && !audioUrl.isEmpty()) {
                    baseViewHolder.getView(R.id.ll_sound).setVisibility(View.VISIBLE); // 音频
                    baseViewHolder.getView(R.id.ll_video).setVisibility(View.GONE); // 视频
                } else {
                    baseViewHolder.getView(R.id.ll_video).setVisibility(View.VISIBLE); // 视频
                    baseViewHolder.getView(R.id.ll_sound).setVisibility(View.GONE); // 音频
                }

                if (videoUrl != null && !videoUrl.isEmpty()) {
                    baseViewHolder.getView(R.id.ll_video).setVisibility(View.VISIBLE); // 视频
                    baseViewHolder.getView(R.id.ll_sound).setVisibility(View.GONE); // 音频
                }
            }
            // isHui equal to 1 hides the frame and viewer count that were made visible above.
            if (roadshowInfo.roadshowInfo.isHui == 1) {
                baseViewHolder.getView(R.id.fl).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.ll_play_count).setVisibility(View.GONE); // 浏览人数
            }
        }
    }
}
