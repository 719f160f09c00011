/*
 * Shows short, centred toasts built from a custom layout with a message and an optional icon. init
 * must be called first to store the context. Every show method reads that context and throws until
 * the lateinit field is set. All public variants route to baseShowTips and differ only in where
 * the text comes from and which drawable, if any, is shown.
 */
package com.callenia.android.guruuicomponent.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.callenia.android.guruuicomponent.library.R

object ToastUtils {

    /**
     * Held by the singleton for as long as the process lives, so whatever context is passed stays
     * referenced.
     */
    private lateinit var mContext: Context
    fun init(context: Context) {
        mContext = context
    }

    /**
     * A new Toast and a new view are created on each call.
     */
    private fun baseShowTips(tips: String, drawable: Drawable?) {
        val mToast = Toast(mContext)
        val sView: View =
            LayoutInflater.from(mContext).inflate(R.layout.toast_view, null)
        mToast.view = sView
        val tvTip = sView.findViewById<View>(R.id.tv_msg) as TextView
        val ivTip = sView.findViewById<View>(R.id.iv_tip) as ImageView
        tvTip.text = tips
        if (drawable == null) {
            // GONE rather than INVISIBLE, so a missing icon takes no space in the layout.
            ivTip.visibility = View.GONE
        } else {
            ivTip.visibility = View.VISIBLE
            ivTip.setImageDrawable(drawable)
        }
        mToast.duration = Toast.LENGTH_SHORT
        // With zero offsets, the toast sits at the exact screen centre.
        mToast.setGravity(Gravity.CENTER, 0, 0)
        mToast.show()
    }

    fun showTips(tipsContent: String) {
        baseShowTips(tipsContent, null)
    }

    fun showTips(tipsContentRes: Int) {
        // The Int is read as a string resource id, and getString throws for an id that does not
        // exist.
        baseShowTips(mContext.resources.getString(tipsContentRes), null)
    }

    fun showTipsOk(tipsContent: String) {
        // This and the next two methods differ only in the fixed icon resource they load.
        baseShowTips(tipsContent, mContext.resources.getDrawable(R.drawable.icon_complete_toast))
    }

    fun showTipsLike(tipsContent: String) {
        baseShowTips(tipsContent, mContext.resources.getDrawable(R.drawable.icon_like_toast))
    }

    fun showTipsCollection(tipsContent: String) {
        baseShowTips(tipsContent, mContext.resources.getDrawable(R.drawable.icon_collection_toast))
    }

    fun showTips(drawable: Drawable?, tipsContent: String) {
        baseShowTips(tipsContent, drawable)
    }
}
