/*
 * Binds a mixed home feed of company news, notices, roadshows and research posts into one list
 * through a multi-item quick adapter. The constructor maps each DynamicMutiItem type constant to
 * its own row layout. convert then reads the holder's view type to pick which payload field of the
 * item to read: news, announceNotice, roadshow or postResp. Every row registers its company header
 * as a child click target. A roadshow row shows either a plain company description or a full card
 * with cover, live-state badge and media badge.
 */
package com.callenia.luyan.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.android.gurunetwork.roadshowapi.model.LiveState;
import com.callenia.luyan.R;
import com.callenia.luyan.home.model.DynamicMutiItem;
import com.callenia.luyan.util.CommonUitl;
import com.callenia.luyan.util.TimeUtils;
import com.callenia.luyan.util.UniversalBindingAdapters;

import java.util.List;

/**
 * Items whose type matches none of the four registered constants fall through every branch in
 * convert and get only the header click registration.
 */
public class HomeDynamicAllAdapter extends BaseMultiItemQuickAdapter<DynamicMutiItem, BaseViewHolder> {
    private View.OnClickListener mOnClickListener;

    public HomeDynamicAllAdapter(List<DynamicMutiItem> data, View.OnClickListener listener) {
        super(data);
        this.mOnClickListener = listener;
        //在构造器中，必须使用 addItemType() 进行注册。
        addItemType(DynamicMutiItem.EVENT, R.layout.company_event_list_item);//公司要闻
        addItemType(DynamicMutiItem.NOTICE, R.layout.company_notice_list_item);//公告
        addItemType(DynamicMutiItem.LUYAN, R.layout.company_meeting_list_item);//路演
        addItemType(DynamicMutiItem.RESEARCH, R.layout.company_research_list_item);//调研
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicMutiItem item) {
        // Registered for every view type, so each of the four layouts must contain ll_company_top;
        // the base adapter reports it as a child click, not a row click.
        helper.addOnClickListener(R.id.ll_company_top);
        if (helper.getItemViewType() == DynamicMutiItem.EVENT) {
            // Only news rows also make the whole row root a child click target.
            helper.addOnClickListener(R.id.layout_root);
            ImageView ivCover = helper.getView(R.id.iv_cover);
            // News rows have no cover picture, so the cover view is hidden before the text is
            // bound.
            ivCover.setVisibility(View.GONE);
            helper.setText(R.id.tv_title, item.news.getTitle())
                    .setText(R.id.tv_time, TimeUtils.formatAllForSecond(item.news.getCreateDate()))
                    .setText(R.id.tv_desc, item.news.getContent())
                    .setText(R.id.tv_company_name, item.news.getCompanyName())
                    ;
            Glide.with(mContext).load(item.news.getLogoUrl())
                    .centerCrop()
                    .into((ImageView) helper.getView(R.id.iv_small_logo));
        } else if (helper.getItemViewType() == DynamicMutiItem.NOTICE) {
            // Notice rows set no description text; only title, publish time and company name are
            // bound.
            ImageView ivCover = helper.getView(R.id.iv_cover);
            ivCover.setVisibility(View.GONE);
            helper.setText(R.id.tv_title, item.announceNotice.getTitle())
                    .setText(R.id.tv_time, TimeUtils.formatAllForSecond(item.announceNotice.getPublishTime()))
                    .setText(R.id.tv_company_name, item.announceNotice.getCompanyName())
                    ;
            Glide.with(mContext).load(item.announceNotice.getLogoUrl())
                    .centerCrop()
                    .into((ImageView) helper.getView(R.id.iv_small_logo));
        } else if (helper.getItemViewType() == DynamicMutiItem.LUYAN) {
            ImageView ivCover = helper.getView(R.id.iv_cover);
            CardView cardView = helper.getView(R.id.cardview);
            TextView tvCompanyDesc = helper.getView(R.id.tv_company_desc);
            LinearLayout llTop = helper.getView(R.id.ll_company_top);
            // An isCompanyDesc of 1 turns the row into a company description entry with the card
            // hidden; any other value shows the full roadshow card and hides the description text.
            if (item.roadshow.isCompanyDesc == 1) {
                cardView.setVisibility(View.GONE);
                tvCompanyDesc.setVisibility(View.VISIBLE);
                tvCompanyDesc.setText(item.roadshow.companyDesc);
                llTop.setVisibility(View.VISIBLE);
            } else {
                cardView.setVisibility(View.VISIBLE);
                tvCompanyDesc.setVisibility(View.GONE);
                // The default image shows while the cover loads or if it fails.
                Glide.with(mContext).load(item.roadshow.roadshowInfo.coverUrl)
                        .placeholder(R.drawable.default_image)
                        .centerCrop()
                        .into(ivCover);
                Glide.with(mContext).load(item.roadshow.companyInfo.logoUrl)
                        .placeholder(R.drawable.ic_company_header)
                        .into((ImageView) helper.getView(R.id.iv_company_logo));
                // The badge's text and background both come from liveState through the shared
                // binding helper.
                UniversalBindingAdapters.setRoadshowStatusWithBackground((TextView) helper.getView(R.id.iv_luyan_state), item.roadshow.roadshowInfo.liveState);
                // These two views are shown again on every bind because a recycled holder may
                // still have them hidden by the isHui check further down.
                helper.getView(R.id.fl).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_play_count).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_title, item.roadshow.roadshowInfo.title)
                        .setText(R.id.tv_YMD, CommonUitl.convertToDate(item.roadshow.roadshowInfo.openTime, "yyyy-MM-dd HH:mm"))
                        .setText(R.id.tv_zhujiang, item.roadshow.roadshowInfo.address)
                        .setText(R.id.tv_company_name, item.roadshow.companyInfo.title)
                        .setText(R.id.tv_company_name2, item.roadshow.companyInfo.title)
                ;
                Glide.with(mContext).load(item.roadshow.companyInfo.logoUrl)
                        .centerCrop()
                        .into((ImageView) helper.getView(R.id.iv_small_logo));
                final String video = item.roadshow.roadshowInfo.videoUrl;
                final String audio = item.roadshow.roadshowInfo.audioUrl;
                // Media badge rule: live and playback shows get a video badge when videoUrl is
                // non-empty, otherwise a sound badge when audioUrl is non-empty, otherwise the
                // video badge anyway. For example, audio "a.mp3" with an empty video gives the
                // sound badge, and both non-empty gives video.
                if (item.roadshow.roadshowInfo.liveState == LiveState.Living || item.roadshow.roadshowInfo.liveState == LiveState.PLAYBACK) {
                    // Both badges are hidden first so that a recycled row starts from a known
                    // state.
                    helper.getView(R.id.ll_sound).setVisibility(View.GONE);
                    helper.getView(R.id.ll_video).setVisibility(View.GONE);
                    if (audio == null || audio.isEmpty()) {
                        helper.getView(R.id.ll_video).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ll_sound).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.ll_sound).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ll_video).setVisibility(View.GONE);
                    }
                    // This check runs after the audio check, so a video URL overrides the sound
                    // badge.
                    if (video != null && !video.isEmpty()) {
                        helper.getView(R.id.ll_video).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ll_sound).setVisibility(View.GONE);
                    }
                } else {
                    // All other live states show neither badge.
                    helper.getView(R.id.ll_sound).setVisibility(View.GONE);
                    helper.getView(R.id.ll_video).setVisibility(View.GONE);
                }
                // An isHui of 1 hides the fl frame and the play count, overriding the reset done
                // above.
                if (item.roadshow.roadshowInfo.isHui == 1) {
                    helper.getView(R.id.fl).setVisibility(View.GONE);
                    helper.getView(R.id.ll_play_count).setVisibility(View.GONE);
                }
            }
        } else if (helper.getItemViewType() == DynamicMutiItem.RESEARCH) {
            // Research rows bind the post summary, not full content, as the description.
            ImageView ivCover = helper.getView(R.id.iv_cover);
            ivCover.setVisibility(View.GONE);
            helper.setText(R.id.tv_title, item.postResp.getTitle())
                    .setText(R.id.tv_time, TimeUtils.formatAllForSecond(item.postResp.getCreateDate()))
                    .setText(R.id.tv_desc, item.postResp.getSummary())
                    .setText(R.id.tv_company_name, item.postResp.getCompanyName())
                    ;
            Glide.with(mContext).load(item.postResp.getLogoUrl())
                    .centerCrop()
                    .into((ImageView) helper.getView(R.id.iv_small_logo));
        }
    }
}
