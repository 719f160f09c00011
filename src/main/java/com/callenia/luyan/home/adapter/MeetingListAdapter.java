/*
 * Binds a day-by-day meeting schedule in which each item is either a real roadshow or a
 * placeholder for dates with no meeting. A placeholder shows a single date, a date range, or an
 * end-of-list message on the last item. A meeting shows a day header only when isFirstMeeting is
 * 0, then the cover, logo, state badge, media badge, news-link marker and details. Shared views
 * are reset on each bind because holders are recycled across both kinds.
 */
package com.callenia.luyan.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.android.gurunetwork.roadshowapi.model.LiveState;
import com.callenia.luyan.R;
import com.callenia.luyan.api.bean.CompanyRoadshowInfo;
import com.callenia.luyan.util.UniversalBindingAdapters;
import com.callenia.luyan.view.GlideRoundTransformUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MeetingListAdapter extends BaseQuickAdapter<CompanyRoadshowInfo, BaseViewHolder> {


    public MeetingListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyRoadshowInfo item) {
        ImageView coverImageView = helper.getView(R.id.iv_cover);
        boolean haveMeeting = item.isHaveMeeting;
        long date = item.date;
        // 10 位时间戳按秒计，换算为毫秒
        if ((date + "").length() == 10) {
            date = date * 1000;
        }
        //是否是多日无会议中的最后一个，这么写可以设置控件在布局中什么位置显示什么内容
        helper.getView(R.id.tv_end).setVisibility(View.GONE);
        // The end text and last-item divider are hidden up front, so only the isLastOne branch can
        // show the divider.
        helper.getView(R.id.view_lastItem).setVisibility(View.GONE);
        if (!haveMeeting) {
            helper.getView(R.id.ll_no_meeting).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_have_meeting).setVisibility(View.GONE);
            // Formats month and day only, for example "3月5日", using the default locale and time
            // zone.
            SimpleDateFormat noMeetingsimpleDateFormat = new SimpleDateFormat("M月d日");
            // Several empty days in a row collapse into one item spanning date to lastDate.
            if (item.isMultipleNoMeeting) {
                String startDate = noMeetingsimpleDateFormat.format(date);
                String endDate = noMeetingsimpleDateFormat.format(item.lastDate);
                // The last empty item replaces the date range with a no-more-meetings message and
                // shows the bottom divider.
                if (item.isLastOne) {
                    helper.setText(R.id.tv_no_meeting, " 已无最新会议展示 ");
                    helper.getView(R.id.view_lastItem).setVisibility(View.VISIBLE);
                } else {
                    //显示从开始日期到结束日期的格式
                    helper.setText(R.id.tv_no_meeting, startDate + "  ~  " + endDate + "  暂无会议");
                    helper.getView(R.id.view_lastItem).setVisibility(View.GONE);
                }
            } else {
                // A single empty day renders as, for example, "3月5日  暂无会议".
                helper.setText(R.id.tv_no_meeting, noMeetingsimpleDateFormat.format(date) + "  暂无会议");
            }
        } else {
            helper.getView(R.id.ll_no_meeting).setVisibility(View.GONE);
            helper.getView(R.id.ll_have_meeting).setVisibility(View.VISIBLE);
            // openTime is passed to format as a Number, which DateFormat treats as milliseconds,
            // so it gets no ten-digit conversion like date does.
            Long time = item.roadshowInfo.openTime;
            SimpleDateFormat monthDayFormat = new SimpleDateFormat("M月d日");
            // EEEE gives the full weekday name in the default locale.
            SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEEE");
            SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm");
            String formatDate = monthDayFormat.format(time);
            String weekDate = weekdayFormat.format(time);
            String hourMinDate = hourMinuteFormat.format(time);
            // An isFirstMeeting of 0 shows the month, day and weekday header; any other value
            // hides it.
            if (item.isFirstMeeting == 0) {
                helper.getView(R.id.ll_day_time).setVisibility(View.VISIBLE);
                //设置具体时间，具体到日
                helper.setText(R.id.tv_month_day, formatDate).setText(R.id.tv_weekday, weekDate);
                //当天是否是今天，是的话要显示今天，如果不是，还继续显示星期
                SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
                String today = dayFormat.format(new Date().getTime());
                // The comparison is between "yyyyMMdd" strings, so year, month and day are matched.
                if (dayFormat.format(time).equals(today)) {
                    //是当天
                    helper.getView(R.id.tv_today).setVisibility(View.VISIBLE);
                } else {
                    // The today tag is hidden explicitly so a recycled row does not keep it.
                    helper.getView(R.id.tv_today).setVisibility(View.GONE);
                }
            } else {
                helper.getView(R.id.ll_day_time).setVisibility(View.GONE);
            }

            // The cover is center-cropped first, then rounded with a radius argument of 3.
            Glide.with(mContext).load(item.roadshowInfo.coverUrl).placeholder(R.drawable.default_image).transform(new CenterCrop(), new GlideRoundTransformUtil(mContext, 3)).into(coverImageView);
            ImageView ivCompanyLogo = helper.getView(R.id.iv_company_logo);
            Glide.with(mContext).load(item.companyInfo.logoUrl).placeholder(R.drawable.ic_company_header).into(ivCompanyLogo);

            // A count of 25 shows as "25 人浏览".
            helper.setText(R.id.tv_play_count, item.roadshowInfo.showUserCount + " 人浏览");
            TextView tvState = helper.getView(R.id.iv_luyan_state);
            UniversalBindingAdapters.setRoadshowStatusWithBackground(tvState, item.roadshowInfo.liveState);
            final String video = item.roadshowInfo.videoUrl;
            final String audio = item.roadshowInfo.audioUrl;
            // Values other than 0 or 1 leave ll_pager as the previous binding left it.
            int pager = item.roadshowInfo.isRelevanceNews;
            //0不关联，1关联
            if (pager == 0) {
                helper.getView(R.id.ll_pager).setVisibility(View.GONE);
            } else if (pager == 1) {
                helper.getView(R.id.ll_pager).setVisibility(View.VISIBLE);
            }
            // Same rule as the home feed: video wins when videoUrl is non-empty, otherwise sound
            // when audioUrl is non-empty, otherwise video.
            if (item.roadshowInfo.liveState == LiveState.Living || item.roadshowInfo.liveState == LiveState.PLAYBACK) {
                helper.getView(R.id.ll_sound).setVisibility(View.GONE);
                helper.getView(R.id.ll_video).setVisibility(View.GONE);
                if (audio == null || audio.isEmpty()) {
                    helper.getView(R.id.ll_video).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_sound).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.ll_sound).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_video).setVisibility(View.GONE);
                }
                if (video != null && !video.isEmpty()) {
                    helper.getView(R.id.ll_video).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_sound).setVisibility(View.GONE);
                }
            } else {
                helper.getView(R.id.ll_sound).setVisibility(View.GONE);
                helper.getView(R.id.ll_video).setVisibility(View.GONE);
            }
            // tv_hour_min shows only the HH:mm part of openTime, since the date itself appears in
            // the day header.
            helper.setText(R.id.tv_title, item.roadshowInfo.title)
                    .setText(R.id.tv_hour_min, hourMinDate)
                    .setText(R.id.tv_zhujiang, item.roadshowInfo.address)
                    .setText(R.id.tv_company_name, item.companyInfo.title);
        }
    }
}
