/*
 * Binds performance meeting entries as text-only rows: the cover is hidden and the title, creation
 * time and content are set.
 */
package com.callenia.luyan.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.luyan.R;
import com.callenia.luyan.api.bean.PerformanceInfo;
import com.callenia.luyan.util.CommonUitl;

public class PerformanceMeetingAdapter extends BaseQuickAdapter<PerformanceInfo, BaseViewHolder> {


    public PerformanceMeetingAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, PerformanceInfo item) {
        ImageView ivCover = helper.getView(R.id.iv_cover);
        ivCover.setVisibility(View.GONE);
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, CommonUitl.convertToDate(item.getCreateDate() * 1000L, "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_desc, item.getContent())
                ;
    }
}
