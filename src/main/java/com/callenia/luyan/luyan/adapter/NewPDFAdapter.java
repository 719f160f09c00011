/*
 * Binds each string item to a row twice. Glide loads the string as an image source into the
 * picture view, and the same string is shown as the caption text, so each item serves as both
 * image location and label.
 */
package com.callenia.luyan.luyan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.luyan.R;

public class NewPDFAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NewPDFAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        Glide.with(mContext).load(item)
                .into(imageView);

        TextView textView = helper.getView(R.id.tv_img);
        textView.setText(item);
    }
}
