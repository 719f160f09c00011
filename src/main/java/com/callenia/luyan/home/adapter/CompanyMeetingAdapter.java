package com.callenia.luyan.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.android.gurunetwork.roadshowapi.model.LiveState;
import com.callenia.luyan.R;
import com.callenia.luyan.api.bean.CompanyRoadshowInfo;
import com.callenia.luyan.util.CommonUitl;
import com.callenia.luyan.util.UniversalBindingAdapters;

/**
 * A company's roadshow rows, bound as HomeDynamicAllAdapter binds its type 3 (roadshow) rows. A row
 * with isCompanyDesc 1 (the company page's description tab) shows only the company description.
 */
public class CompanyMeetingAdapter extends BaseQuickAdapter<CompanyRoadshowInfo, BaseViewHolder> {

    public CompanyMeetingAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyRoadshowInfo item) {
        // A tap on the company header reaches the fragment's child-click listener.
        helper.addOnClickListener(R.id.ll_company_top);
        ImageView ivCover = helper.getView(R.id.iv_cover);
        View cardView = helper.getView(R.id.cardview);
        TextView tvCompanyDesc = helper.getView(R.id.tv_company_desc);
        if (item.isCompanyDesc == 1) {
            cardView.setVisibility(View.GONE);
            tvCompanyDesc.setVisibility(View.VISIBLE);
            tvCompanyDesc.setText(item.companyDesc);
            helper.getView(R.id.ll_company_top).setVisibility(View.VISIBLE);
            return;
        }
        // Holders are recycled, so a roadshow row undoes what a description row set.
        cardView.setVisibility(View.VISIBLE);
        tvCompanyDesc.setVisibility(View.GONE);
        Glide.with(mContext).load(item.roadshowInfo.coverUrl)
                .placeholder(R.drawable.default_image)
                .centerCrop()
                .into(ivCover);
        Glide.with(mContext).load(item.companyInfo.logoUrl)
                .placeholder(R.drawable.ic_company_header)
                .into((ImageView) helper.getView(R.id.iv_company_logo));
        UniversalBindingAdapters.setRoadshowStatusWithBackground((TextView) helper.getView(R.id.iv_luyan_state), item.roadshowInfo.liveState);
        // Made visible first so the isHui check below can hide them again.
        helper.getView(R.id.fl).setVisibility(View.VISIBLE);
        helper.getView(R.id.ll_play_count).setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_title, item.roadshowInfo.title)
                .setText(R.id.tv_YMD, CommonUitl.convertToDate(item.roadshowInfo.openTime, "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_zhujiang, item.roadshowInfo.address)
                .setText(R.id.tv_company_name, item.companyInfo.title)
                .setText(R.id.tv_company_name2, item.companyInfo.title);
        Glide.with(mContext).load(item.companyInfo.logoUrl)
                .centerCrop()
                .into((ImageView) helper.getView(R.id.iv_small_logo));
        // Live and playback roadshows get a media badge: video when there is a video (or no
        // audio), sound when there is only audio. Other states get none.
        String video = item.roadshowInfo.videoUrl;
        String audio = item.roadshowInfo.audioUrl;
        LiveState state = item.roadshowInfo.liveState;
        boolean media = state == LiveState.Living || state == LiveState.PLAYBACK;
        boolean showVideo = media && ((video != null && !video.isEmpty()) || audio == null || audio.isEmpty());
        helper.getView(R.id.ll_video).setVisibility(showVideo ? View.VISIBLE : View.GONE);
        helper.getView(R.id.ll_sound).setVisibility(media && !showVideo ? View.VISIBLE : View.GONE);
        // Meetings (isHui 1) have no frame and no play count.
        if (item.roadshowInfo.isHui == 1) {
            helper.getView(R.id.fl).setVisibility(View.GONE);
            helper.getView(R.id.ll_play_count).setVisibility(View.GONE);
        }
    }
}
