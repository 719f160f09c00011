/*
 * Fills rows of a BaseQuickAdapter list with CompanyRoadshowInfo items, using a layout chosen by
 * the caller. For each row, convert loads the roadshow cover and the company logo with Glide and
 * styles the status label from the live state. It then writes a count line that depends on that
 * state and fills in the title, company, time and speaker texts. Both roadshowInfo and companyInfo
 * are read without null checks, so every item needs both.
 */
package com.callenia.luyan.home.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.luyan.R;
import com.callenia.luyan.api.bean.CompanyRoadshowInfo;
import com.callenia.luyan.util.CommonUitl;
import com.callenia.luyan.util.UniversalBindingAdapters;

import de.hdodenhof.circleimageview.CircleImageView;

public class TodaySelectionAdapter extends BaseQuickAdapter<CompanyRoadshowInfo, BaseViewHolder> {

    /**
     * The layout id given here must contain every view id that convert looks up.
     */
    public TodaySelectionAdapter( int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(final BaseViewHolder helper, CompanyRoadshowInfo item) {
        final ImageView roadshowImage = helper.getView(R.id.iv_cover);
        final android.widget.TextView roadshowStatus = helper.getView(R.id.iv_luyan_state);
        Glide.with(mContext).load(item.roadshowInfo.coverUrl).placeholder(R.drawable.default_image).centerCrop().into(roadshowImage);
        // The same logo URL is loaded here into iv_company_logo with a placeholder, and loaded
        // again below into iv_logo without one.
        Glide.with(mContext).load(item.companyInfo.logoUrl).placeholder(R.drawable.ic_company_header).into((ImageView) helper.getView(R.id.iv_company_logo));

        final CircleImageView iv_logo = helper.getView(R.id.iv_logo);
        // The logo is loaded again at a fixed 200 by 100 size and set by hand on the circular
        // view. A cleared or failed load removes the last image.
        Glide.with(mContext).load(item.companyInfo.logoUrl).override(200, 100).into(new CustomViewTarget<CircleImageView, Drawable>(iv_logo) {
            @Override
            public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                iv_logo.setImageDrawable(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                iv_logo.setImageDrawable(errorDrawable);
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                iv_logo.setImageDrawable(placeholder);
            }
        });

        // The shared binding helper styles the status view from liveState. The switch below picks
        // the count prefix from the same state.
        UniversalBindingAdapters.setRoadshowStatusWithBackground(helper.getView(R.id.iv_luyan_state), item.roadshowInfo.liveState);

        // For example, PLAYBACK with showUserCount 120 gives "播放 120". Any state not listed leaves
        // the count text empty.
        switch (item.roadshowInfo.liveState) {
            case Living:
                helper.setText(R.id.tv_count, String.format("浏览 %d", item.roadshowInfo.showUserCount));
                break;
            case PLAYBACK:
                helper.setText(R.id.tv_count, String.format("播放 %d", item.roadshowInfo.showUserCount));
                break;
            case BOOKING:
                helper.setText(R.id.tv_count, String.format("预约 %d", item.roadshowInfo.showUserCount));
                break;
            default:
                helper.setText(R.id.tv_count,"");
                break;
        }

        // Each setter returns the helper, which lets the calls chain. The open time is formatted
        // as "yyyy-MM-dd HH:mm", and both tv_company and tv_company_name receive the company
        // title.
        helper.setText(R.id.tv_company, item.companyInfo.title)
                .setText(R.id.tv_title, item.roadshowInfo.title)
                .setText(R.id.tv_time, CommonUitl.convertToDate(item.roadshowInfo.openTime,"yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_zhujiang,"主讲人：" + item.roadshowInfo.mainInterpreterTitle)
                .setText(R.id.tv_company_name,item.companyInfo.title);

    }
}
