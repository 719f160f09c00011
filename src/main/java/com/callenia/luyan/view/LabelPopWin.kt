/*
 * Wraps one PopupWindow used as a text label: initView builds it, showView or showViewV2 drops it
 * below an anchor, and hideView or reset closes it. Every other method goes through the nullable
 * mPopWin, so before initView they silently do nothing. mIPopShowListener must be assigned before
 * any dismissal, since the dismiss callback reads it and an unassigned lateinit throws.
 */
package com.callenia.luyan.view

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * 提示信息 PopWin
 */
class LabelPopWin(context: Context) {

    lateinit var mIPopShowListener: IPopShowListener
    private var mPopWin: PopupWindow? = null
    /**
     * Height handed to the popup and reused as the upward shift in the show methods; when initView
     * got height 0 it holds WRAP_CONTENT, not a measured height.
     */
    private var mHeight: Int = 0

    fun initView(view: View, width: Int, height: Int) {

        val popWidth: Int
        val popHeight: Int
        // A zero applies wrap content to that side alone, e.g. (300, 0) gives width 300 and a
        // WRAP_CONTENT height.
        if (width == 0 || height == 0) {
            popWidth = if (width == 0) ViewGroup.LayoutParams.WRAP_CONTENT else width
            popHeight = if (height == 0) ViewGroup.LayoutParams.WRAP_CONTENT else height
        } else {
            popWidth = width
            popHeight = height
        }
        mHeight = popHeight
        mPopWin = PopupWindow(view, popWidth, popHeight)
        mPopWin?.isOutsideTouchable = true
        mPopWin?.animationStyle = android.R.style.Animation_Dialog
        mPopWin?.isTouchable = true
        mPopWin?.setBackgroundDrawable(BitmapDrawable())
        mPopWin?.update()
        mPopWin?.isFocusable = true
        // Each dismissal, whether from hideView, reset or an outside touch, reports false.
        mPopWin?.setOnDismissListener {
            mIPopShowListener.popWindShow(false)
        }
    }

    /**
     * Drops the popup entirely, so initView must run again before the next show.
     */
    fun reset() {
        mPopWin?.dismiss()
        mPopWin = null
    }

    fun hideView() {
        mPopWin?.run {
            if (this.isShowing) {
                this.dismiss()
            }
        }
    }

    /**
     * 需要反向吗
     */
    fun needReverse(anchor: View, curViewY: Int): Boolean {
        // False when no popup exists; otherwise true once curViewY reaches the largest height the
        // platform reports as available for the popup at this anchor.
        return curViewY >= mPopWin?.getMaxAvailableHeight(anchor) ?: return false

    }

    /**
     * 逻辑优化， 如果富文本的有图片且在最后2行，应相对于图片位置错开显示
     */
    fun showView(
        anchor: View,
        total: Int,
        current: Int,
        parHeight: Int,
        offsetX: Int,
        offsetY: Int,
    ) {
        // Only lists of ten or more can take the raised placement: with total 12, current 10 and
        // offsetX above half of parHeight, parHeight 100, offsetY 30 and mHeight 40 give y = -110,
        // lifting the label above the point; otherwise y = 30 - 100 = -70.
        if (total >= 10) {
            if (total - current <= 2 && offsetX > parHeight / 2) {
                mPopWin?.showAsDropDown(anchor, offsetX, -(parHeight - offsetY + mHeight), Gravity.CENTER)
            } else {
                mPopWin?.showAsDropDown(anchor, offsetX, offsetY - parHeight, Gravity.CENTER)
            }
        } else {
            mPopWin?.showAsDropDown(anchor, offsetX, offsetY - parHeight, Gravity.CENTER)
        }
    }

    /**
     * 逻辑优化， 如果富文本的有图片且在最后2行，应相对于图片位置错开显示
     */
    fun showViewV2(anchor: View, total: Int, current: Int, parHeight: Int, offsetX: Int, offsetY: Int) {
        // Same placement as showView, but the raised branch is open to any list of two or more.
        if (total >= 2) {
            if (total - current <= 2 && offsetX > parHeight / 2) {
                mPopWin?.showAsDropDown(anchor, offsetX, -(parHeight - offsetY + mHeight), Gravity.CENTER)
            } else {
                mPopWin?.showAsDropDown(anchor, offsetX, offsetY - parHeight, Gravity.CENTER)
            }
        } else {
            mPopWin?.showAsDropDown(anchor, offsetX, offsetY - parHeight, Gravity.CENTER)
        }
    }

    interface IPopShowListener {

        fun popWindShow(show: Boolean)
    }
}
