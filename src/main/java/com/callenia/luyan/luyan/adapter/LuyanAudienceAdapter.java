/*
 * Binds each audience member into a list row: the portrait loads with a placeholder avatar, the
 * nickname is shown, and a follow toggle gets its label, checked state and text color from the
 * same isFollowing flag. Taps on the toggle go to the adapter's child click listener, so the host
 * handles the follow change.
 */
package com.callenia.luyan.luyan.adapter;

import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.luyan.R;
import com.callenia.luyan.api.bean.ComplexShowUserInfo;

public class LuyanAudienceAdapter extends BaseQuickAdapter<ComplexShowUserInfo, BaseViewHolder> {

    public LuyanAudienceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplexShowUserInfo item) {
        ImageView imageView = helper.getView(R.id.iv_head);
        Glide.with(mContext).load(item.memberProfile.portraitUrl)
                .placeholder(R.drawable.default_avatar).into(imageView);
        helper.setText(R.id.tv_nickname, item.memberProfile.nickname);
        CheckedTextView checkedTextView = helper.getView(R.id.btn_attention);
        // Only the value 1 counts as following; any other value shows the plain follow label.
        checkedTextView.setText(item.isFollowing == 1 ? "已关注" : "关注");
        checkedTextView.setChecked(item.isFollowing == 1);
        checkedTextView.setTextColor(mContext.getResources().getColor(item.isFollowing == 1 ? R.color.font_mid_gray : R.color.white));
        helper.addOnClickListener(R.id.btn_attention);
    }
}
