/*
 * Binds each fan entry to its avatar, nickname and a follow toggle, and reports taps on the toggle
 * and the avatar as child clicks for the host to handle.
 */
package com.callenia.luyan.mine.adapter;

import android.widget.CheckedTextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.luyan.R;
import com.callenia.luyan.api.bean.FansInfo;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserFanceAdapter extends BaseQuickAdapter<FansInfo, BaseViewHolder> {

    public UserFanceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FansInfo simpleFansInfo) {
        CircleImageView iv_head = (CircleImageView) baseViewHolder.getView(R.id.iv_head);
        Glide.with(mContext).load(simpleFansInfo.simpleMemberProfileInfo.portraitUrl).into(iv_head);

        baseViewHolder.setText(R.id.tv_nickname, simpleFansInfo.simpleMemberProfileInfo.nickname);

        CheckedTextView btn_attention = (CheckedTextView) baseViewHolder.getView(R.id.btn_attention);
        // isFollowing of exactly 1 shows the followed text in the checked state; any other value,
        // including 0, shows the follow prompt unchecked.
        btn_attention.setText(simpleFansInfo.isFollowing == 1 ? "已关注" : "关注");
        btn_attention.setChecked(simpleFansInfo.isFollowing == 1);
        baseViewHolder.addOnClickListener(R.id.btn_attention)
                .addOnClickListener(R.id.iv_head);
    }
}
