/*
 * Shows a list of strings, loading each one with Glide as an image and also printing it as text.
 * The row whose position equals the value last passed to setPosition gets the highlighted
 * background.
 */
package com.callenia.luyan.luyan.adapter

import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.luyan.R

class ThumbnailPDFAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_pdf_thumbnail_item) {

    private var position: Int = 0

    override fun convert(helper: BaseViewHolder, item: String) {
        Glide.with(mContext).load(item).fitCenter().into(helper.getView(R.id.iv_img) as ImageView)
        // This check runs only when a row is bound, so the caller must refresh the rows after
        // setPosition. Because position starts at 0, the first row is highlighted by default.
        if (helper.position == position) {
            helper.getView<TextView>(R.id.tv_blue_stroke).setBackgroundResource(R.drawable.bg_pdf_thumbnail)
        } else {
            helper.getView<TextView>(R.id.tv_blue_stroke).setBackgroundResource(R.drawable.bg_pdf_thumbnail_default)
        }
        helper.getView<TextView>(R.id.tv_img).text = item
    }

    fun setPosition(pos: Int) {
        this.position = pos
    }
}
