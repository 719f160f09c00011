/*
 * Binds CompanyRoadshowInfo items into rows of the given layout, in one of two forms chosen by
 * isCompanyDesc: a plain company description, or a roadshow card with cover, logos, title, time,
 * address, view count and a live-state label. The card also shows an audio or video badge for live
 * and playback items, and hides its cover overlay and play count when isHui is 1. Because rows are
 * recycled, each branch sets the visibility of the views it uses on every bind.
 */
package com.callenia.luyan.mine.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.android.gurunetwork.roadshowapi.model.LiveState
import com.callenia.luyan.R
import com.callenia.luyan.api.bean.CompanyRoadshowInfo
import com.callenia.luyan.util.CommonUitl

class MineAppointAdapter(layoutResId: Int)
    : BaseQuickAdapter<CompanyRoadshowInfo, BaseViewHolder>(layoutResId) {

    var type = 0
    override fun convert(helper: BaseViewHolder, item: CompanyRoadshowInfo) {
        val iv_cover = helper.getView<ImageView>(R.id.iv_cover)
        val cardview = helper.getView<CardView>(R.id.cardview)
        val tv_company_desc = helper.getView<TextView>(R.id.tv_company_desc)
        // The click on ll_company_top is registered for both row forms, so the host's child-click
        // listener receives it whichever form is bound.
        helper.addOnClickListener(R.id.ll_company_top)
        val ll_company_top = helper.getView<LinearLayout>(R.id.ll_company_top)
        // A value of 1 selects the description-only form; any other value falls through to the
        // roadshow card.
        if (item.isCompanyDesc == 1) {
            cardview.isVisible = false
            tv_company_desc.isVisible = true
            tv_company_desc.text = item.companyDesc
            ll_company_top.isVisible = true
        } else {
            cardview.isVisible = true
            tv_company_desc.isVisible = false
            val tv_status = helper.getView<TextView>(R.id.iv_luyan_state)
            Glide.with(helper.itemView.context)
                    .load(item.roadshowInfo.coverUrl)
                    .placeholder(R.drawable.default_image)
                    .centerCrop()
                    .into(iv_cover)
            Glide.with(helper.itemView.context)
                    .load(item.companyInfo.logoUrl)
                    .placeholder(R.drawable.ic_company_header)
                    .into(helper.getView<View>(R.id.iv_company_logo) as ImageView)

            helper.setText(R.id.tv_play_count, "${item.roadshowInfo.showUserCount} 人浏览")
            // Each known LiveState gets its own label text and background colour; BOOKING uses a
            // literal colour, the others use colour resources, and any unlisted state gets the
            // else label.
            when (item.roadshowInfo.liveState) {
                LiveState.BOOKING -> {
                    tv_status.text = "预约中"
                    tv_status.setBackgroundColor(Color.parseColor("#FDA226"))
                }

                LiveState.PLAYBACK_PREPARING -> {
                    tv_status.text = "回看生成中"
                    tv_status.setBackgroundColor(ContextCompat.getColor(helper.itemView.context, R.color.color_386ff2))
                }

                LiveState.PLAYBACK -> {
                    tv_status.text = "回看中"
                    tv_status.setBackgroundColor(ContextCompat.getColor(helper.itemView.context, R.color.color_386ff2))
                }
                LiveState.Living -> {
                    tv_status.text = "直播中"
                    tv_status.setBackgroundColor(ContextCompat.getColor(helper.itemView.context, R.color.red_ff4040))
                }
                else -> {
                    tv_status.text = "不支持回看"
                    tv_status.setBackgroundColor(ContextCompat.getColor(helper.itemView.context, R.color.color_386ff2))

                }
            }
            // These two are forced visible here so that a row recycled from an isHui item does not
            // keep them hidden; the isHui check below hides them again when needed.
            helper.getView<View>(R.id.fl).visibility = View.VISIBLE
            helper.getView<View>(R.id.ll_play_count).visibility = View.VISIBLE
            helper.setText(R.id.tv_title, item.roadshowInfo.title)
                    .setText(R.id.tv_YMD, CommonUitl.convertToDate(item.roadshowInfo.openTime, "yyyy-MM-dd HH:mm"))
                    .setText(R.id.tv_zhujiang, item.roadshowInfo.address)
                    .setText(R.id.tv_company_name, item.companyInfo.title)
                    .setText(R.id.tv_company_name2, item.companyInfo.title)
            // This small logo loads through the adapter's mContext and has no placeholder, unlike
            // the company logo above.
            val view = helper.getView<View>(R.id.iv_small_logo) as ImageView
            Glide.with(mContext)
                    .load(item.companyInfo.logoUrl)
                    .centerCrop()
                    .into(view)

            val videoUrl = item.roadshowInfo.videoUrl
            val audioUrl = item.roadshowInfo.audioUrl
            // Only live and playback items show a media badge. A non-blank audio URL picks
            // ll_sound, otherwise ll_video is shown, and a non-blank video URL then overrides the
            // choice to ll_video. So audio "a.mp3" with a blank video shows sound, both set shows
            // video, and neither set shows video.
            if (item.roadshowInfo.liveState == LiveState.Living || item.roadshowInfo.liveState == LiveState.PLAYBACK) {
                helper.getView<View>(R.id.ll_sound).visibility = View.GONE
                helper.getView<View>(R.id.ll_video).visibility = View.GONE
                if (audioUrl?.isNotBlank() == true) {
                    helper.getView<View>(R.id.ll_sound).visibility = View.VISIBLE
                    helper.getView<View>(R.id.ll_video).visibility = View.GONE
                } else {
                    helper.getView<View>(R.id.ll_video).visibility = View.VISIBLE
                    helper.getView<View>(R.id.ll_sound).visibility = View.GONE
                }
                if (videoUrl?.isNotBlank() == true) {
                    helper.getView<View>(R.id.ll_video).visibility = View.VISIBLE
                    helper.getView<View>(R.id.ll_sound).visibility = View.GONE
                }
            } else {
                helper.getView<View>(R.id.ll_video).visibility = View.GONE
                helper.getView<View>(R.id.ll_sound).visibility = View.GONE
            }
            if (item.roadshowInfo.isHui == 1) {
                helper.getView<View>(R.id.fl).visibility = View.GONE
                helper.getView<View>(R.id.ll_play_count).visibility = View.GONE
            }
        }

    }
}
