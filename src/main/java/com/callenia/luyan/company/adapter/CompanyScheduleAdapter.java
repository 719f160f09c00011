/*
 * Shows company roadshow entries as a timeline, splitting each opening time into a date part and a
 * time part and marking entries that open today.
 */
package com.callenia.luyan.company.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.luyan.R;
import com.callenia.luyan.api.bean.CompanyRoadshowInfo;
import com.callenia.luyan.util.TimeUtil;
import com.callenia.luyan.util.TimeUtils;

public class CompanyScheduleAdapter extends BaseQuickAdapter<CompanyRoadshowInfo, BaseViewHolder> {
    public CompanyScheduleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyRoadshowInfo item) {
        ImageView tvDot = helper.getView(R.id.iv_timeline);
        // The formatted string must contain a space, or split[1] throws. The part before the first
        // space fills tv_date, the part after it fills tv_time, and tv_date_time gets the whole
        // string.
        String time = TimeUtils.getFormatTime(item.roadshowInfo.openTime);
        String[] split = time.split(" ");
        String date = split[0];
        String dateTime = split[1];
        // Entries opening today get the colored dot and 今日 in place of the date; all others get
        // the gray dot and their date.
        boolean isToday = TimeUtil.isSameDay(item.roadshowInfo.openTime, System.currentTimeMillis());
        tvDot.setImageResource(isToday?R.drawable.ic_timeline_coming:R.drawable.ic_timeline_coming_gray);
        helper.setText(R.id.tv_date, isToday ? "今日" : date).setText(R.id.tv_time, dateTime).setText(R.id.tv_title, item.roadshowInfo.title).setText(R.id.tv_date_time, time);
    }
}
