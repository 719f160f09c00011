/*
 * Binds each string item into a row by having Glide load it as an image source into the single
 * picture view. No text is shown.
 */
package com.callenia.luyan.luyan.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.luyan.R;

public class PdfAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PdfAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        Glide.with(mContext).load(item)
                .into(imageView);
    }
}
