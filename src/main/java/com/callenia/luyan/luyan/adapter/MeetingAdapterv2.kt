/*
 * Binds each LYmeet into a row with its title, date, time span, a live icon and a colored status
 * badge, and forwards row clicks and long presses to the ItemRootCallBack given at construction. A
 * touch listener stores where the latest press began, and the long-press handler reads that spot,
 * so the touch-down must come before the long press. Positions sent to the callback leave out
 * header rows.
 */
package com.callenia.luyan.luyan.adapter

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.luyan.R
import com.callenia.luyan.mine.bean.LYmeet

import java.text.SimpleDateFormat

class MeetingAdapterv2(layoutResId: Int, callBack: ItemRootCallBack) :
        BaseQuickAdapter<LYmeet, BaseViewHolder>(layoutResId) {

    private val mCallBack: ItemRootCallBack = callBack
    /**
     * Shared by every row rather than kept per row, so each new ACTION_DOWN anywhere in the list
     * overwrites it.
     */
    var xDown: Float = 0.toFloat()
    var yDown: Float = 0.toFloat()

    interface ItemRootCallBack {
        fun rootClick(view: View, position: Int)
        fun rootLongClick(view: View, position: Int, downX: Float, downY: Float)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: LYmeet) {
        helper.setText(R.id.tv_meet_title, item.title)


        // Both times use the device's default time zone, and the date comes from openTime only: a
        // meeting from 09:30 to 11:00 shows "09:30~11:00".
        val sdf_time = SimpleDateFormat("HH:mm")
        val sdf_data = SimpleDateFormat("yyyy-MM-dd")

        val string_day = sdf_data.format(item.openTime)

        val string_begin_time = sdf_time.format(item.openTime)
        val string_end_time = sdf_time.format(item.closeTime)
        helper.setText(R.id.tv_meet_day, string_day)
        helper.setText(R.id.tv_meet_time, "$string_begin_time~$string_end_time")
        val status = helper.getView(R.id.tv_meet_state) as TextView
        val iv = helper.getView(R.id.iv_meet_living) as ImageView
        if (item.type == "live") {
            iv.visibility = View.VISIBLE
        } else {
            iv.visibility = View.GONE
        }
        // A status that matches none of these branches keeps the text, color and background that a
        // recycled view had from its last item.
        if (item.status == "notStart") {
            status.text = "未开始"
            status.setTextColor(mContext.resources.getColor(R.color.color_black_ff666666))
            status.background = mContext.resources.getDrawable(R.drawable.meet_bg_shap_begin)
        } else if (item.status == "inReview") {
            status.setTextColor(mContext.resources.getColor(R.color.color_meet_fc5f5f))
            status.text = "审核中"
            status.background = mContext.resources.getDrawable(R.drawable.meet_bg_shap)
        } else if (item.status == "inLive") {
            status.setTextColor(mContext.resources.getColor(R.color.color_meet_fc5f5f))
            status.text = "进行中"
            status.background = mContext.resources.getDrawable(R.drawable.meet_bg_shap)
        } else if (item.status == "publishFail") {
            status.setTextColor(mContext.resources.getColor(R.color.color_meet_fda226))
            status.text = "发布失败"
            status.background = mContext.resources.getDrawable(R.drawable.meet_bg_shap_failed)
        } else if (item.status == "finished") {
            status.setTextColor(mContext.resources.getColor(R.color.color_black_ff666666))
            status.text = "已结束"
            status.background = mContext.resources.getDrawable(R.drawable.meet_bg_shap_begin)
        }

        // Index into the data list, fixed when the row is bound: layout position 3 with one header
        // gives 2.
        val position = helper.layoutPosition - headerLayoutCount

        helper.convertView.setOnClickListener { v -> mCallBack.rootClick(v, position) }
        helper.convertView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                xDown = event.x
                yDown = event.y
            }
            // Returning false leaves the event unconsumed, so click and long-click detection still
            // run.
            false
        }

        helper.convertView.setOnLongClickListener { v ->
            notifyItemChanged(position + headerLayoutCount)
            mCallBack.rootLongClick(v, position, xDown, yDown)
            // Consuming the long press stops the plain click from firing after it.
            true
        }

    }
}
