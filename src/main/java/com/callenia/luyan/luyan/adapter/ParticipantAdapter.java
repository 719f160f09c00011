/*
 * Binds participant records into list rows with name, creation time, position, phone, company, a
 * cropped portrait and an unread dot. In search mode the text fields pass through highLight, which
 * colors the first match of the key given to setKey. Rows already bound keep their old coloring
 * until they are bound again.
 */
package com.callenia.luyan.luyan.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.luyan.R;
import com.callenia.luyan.network.model.roadShow.ParticipantInfo;
import com.callenia.luyan.util.CommonUitl;

public class ParticipantAdapter extends BaseQuickAdapter<ParticipantInfo, BaseViewHolder> {

    /**
     * The search term. It is null until setKey is called, and a null or empty key leaves the text
     * uncolored.
     */
    private String key;
    /**
     * Fixed at construction. When false, the raw strings are shown and key is ignored.
     */
    private boolean isSearch;

    public ParticipantAdapter(int layoutResId, boolean isSearch) {
        super(layoutResId);

        this.isSearch = isSearch;
    }

    @Override
    protected void convert(BaseViewHolder helper, ParticipantInfo item) {
        helper.addOnClickListener(R.id.layout_root);
        // The stored time is treated as seconds and multiplied by 1000L before formatting. The
        // long literal keeps the product from overflowing int: 1500000000 becomes 1500000000000.
        helper.setText(R.id.tv_title, isSearch ? highLight(key, item.getName()) : item.getName())
                .setText(R.id.tv_time, CommonUitl.convertToDate(item.getCreatTime() * 1000L, "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_position, isSearch ? highLight(key, item.getPosition()) : item.getPosition())
                .setText(R.id.tv_phone, isSearch ? highLight(key, item.getPhoneNum().toString()) : item.getPhoneNum().toString())
                .setText(R.id.tv_company, isSearch ? highLight(key, item.getCompany()) : item.getCompany());
        Glide.with(mContext).load(item.getPortraitUrl()).centerCrop().into((ImageView) (helper.getView(R.id.iv_small_logo)));

        // The red dot marks unread entries. Both branches set the visibility because recycled rows
        // may still carry the previous state.
        if (item.isRead()) {
            helper.getView(R.id.iv_red_dot).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_red_dot).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Uses indexOf, so only the first case-sensitive match is colored. For example, key "an" in
     * "Banana" gives keyStart 1 and colors the span from 1 to 3, exclusive. If there is no match,
     * the content comes back uncolored.
     */
    public SpannableString highLight(String key, String content) {
        if (TextUtils.isEmpty(key)) {
            return new SpannableString(content);
        }
        int keyStart = content.indexOf(key);
        SpannableString highlighted = new SpannableString(content);
        if (keyStart >= 0) {
            highlighted.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.no_subject_color)), keyStart, keyStart + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return highlighted;

    }

    public void setKey(String key) {
        this.key = key;
    }
}
