/*
 * Binds each upcoming roadshow into a list row: cover image, title, formatted open time, and a
 * start button whose taps go to the child click listener. An invite code line appears only when
 * the roadshow has a code.
 */
package com.callenia.luyan.luyan.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.luyan.R;
import com.callenia.luyan.api.bean.RoadshowInfo;
import com.callenia.luyan.util.TimeUtils;

public class LuyanPreLiveAdpater extends BaseQuickAdapter<RoadshowInfo, BaseViewHolder> {
    public LuyanPreLiveAdpater(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, RoadshowInfo item) {
        ImageView imageView = helper.getView(R.id.iv_cover);
        ImageView iv_code = helper.getView(R.id.iv_code);
        Glide.with(mContext).load(item.coverUrl)
                .placeholder(R.drawable.default_avatar).into(imageView);
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_time,TimeUtils.getFormatTime(item.openTime));

        helper.addOnClickListener(R.id.btn_start);

        // Rows are recycled, so both branches set the text and the icon visibility. A null or
        // empty code clears the text and hides the icon, so a previous row's code never stays on
        // screen.
        if (TextUtils.isEmpty(item.inviteCode)) {
            helper.setText(R.id.tv_invite_code, "");
            iv_code.setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_invite_code, "邀请码:" + item.inviteCode);
            iv_code.setVisibility(View.VISIBLE);
        }
    }
}
