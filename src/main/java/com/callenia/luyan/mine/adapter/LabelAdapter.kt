/*
 * Binds each Label to a row showing its tag name with a contact count, switches its background on
 * the label's flag, and on long press reports the row and the last touch-down point to
 * onCallDropDownMenu.
 */
package com.callenia.luyan.mine.adapter

import android.view.MotionEvent
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.luyan.R
import com.callenia.luyan.app.MyApplication
import com.callenia.luyan.database.db.LabelsDaoOpe
import com.callenia.luyan.mine.bean.Label

class LabelAdapter : BaseQuickAdapter<Label, BaseViewHolder>(R.layout.layout_label_item) {
    var onCallDropDownMenu: ((View, Int, Float, Float) -> Unit)? = null
    override fun convert(helper: BaseViewHolder, item: Label?) {
        if (item == null) return
        // The count is read from the database on every bind: the contact list size of the first
        // row returned for the tag id, or 0 when nothing is found, giving text such as "Work(3)".
        val query = LabelsDaoOpe.queryForId(MyApplication.getInst(), item.tag.tagId)
        val count = query.firstOrNull()?.contacts?.size ?: 0
        val bg = if (item.flag) R.drawable.bg_label_item else R.drawable.selector_option_item
        helper.setText(R.id.tv_label_item, item.tag.tagName + "(" + count + ")")
                .setBackgroundRes(R.id.ll_label_item, bg)
        // Remember the last touch-down position so the drop-down menu can be anchored there
        var touchX = 0F
        var touchY = 0F
        helper.itemView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                touchX = event.x
                touchY = event.y
            }
            // Returning false leaves the touch unconsumed, so the view's own handling still runs
            // and the long-click listener can fire.
            false
        }
        helper.itemView.setOnLongClickListener { v ->
            item.flag = true
            // Because flag is set before the refresh, the rebind picks bg_label_item for this row.
            notifyItemChanged(helper.adapterPosition)
            onCallDropDownMenu?.invoke(v, helper.adapterPosition, touchX, touchY)
            false
        }
    }
}
