package com.callenia.luyan.adapter

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.luyan.R
import com.callenia.luyan.base.GLHBaseAdapter
import com.callenia.luyan.bean.Contacts

/**
 * The cards read from a batch of photos: card photo, name, position and company. A long press on
 * a row is passed to the callback with the row's position and the point pressed, within the row.
 */
class ManyPhotoResultAdapter(layoutResId: Int, private val callBack: ItemRootCallBack) :
    GLHBaseAdapter<Contacts>(layoutResId) {

    interface ItemRootCallBack {
        fun rootLongClick(rootView: View?, position: Int, x: Float, y: Float)
    }

    /** The last point pressed, shared by all rows; the long press reports it. */
    private var xDown = 0f
    private var yDown = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(helper: BaseViewHolder, item: Contacts) {
        Glide.with(mContext).load(item.nameCardUrl)
            .placeholder(R.drawable.default_image)
            .centerCrop()
            .into(helper.getView<ImageView>(R.id.iv_card))
        val name = if (!item.name.isNullOrEmpty()) item.name else item.englishName
        helper.setText(R.id.tv_name, name)
            .setText(R.id.tv_position, item.position)
            .setText(R.id.tv_company, item.company)

        val root = helper.itemView
        root.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                xDown = event.x
                yDown = event.y
            }
            // Only records the point: the tap and the long press still happen.
            false
        }
        root.setOnLongClickListener { v ->
            // The position is read at press time, so rows removed before still give the right one.
            val position = helper.layoutPosition - headerLayoutCount
            callBack.rootLongClick(v, position, xDown, yDown)
            true
        }
    }
}
