/*
 * Shows a drop-down popup menu with two entries below an anchor view and dims the hosting activity
 * while it is open. The constructor inflates the menu, sizes it to two fifths of the screen width,
 * and sends a tap on either entry to mitemOnClick together with that entry's view. showPopupWindow
 * toggles the popup: it dims and opens it when hidden and dismisses it when shown. The dismiss
 * listener restores full opacity. mitemOnClick must be assigned before any entry is tapped.
 */
package com.callenia.luyan.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.callenia.luyan.R

class ContactDetailPW(context: Activity) : PopupWindow() {
    private var mActivity: Activity = context
    private val conentView: View

    init {
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        conentView = inflater.inflate(R.layout.layout_contact_detail_mune, null)
        val h = context.windowManager.defaultDisplay.height
        val w = context.windowManager.defaultDisplay.width
        // 设置弹出窗体的View
        this.contentView = conentView
        // 设置弹出窗体的宽
        this.width = w*2/5
        // 设置弹出窗体的高
        this.height = LinearLayout.LayoutParams.WRAP_CONTENT
        // 设置弹出窗体可点击
        this.isFocusable = true
        // A touch outside closes the popup, which fires the dismiss listener below and undims the
        // activity.
        this.isOutsideTouchable = true
        this.update()
        // 实例化一个ColorDrawable颜色为透明
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.animationStyle = R.style.AnimationPreview

        conentView.findViewById<TextView>(R.id.tv_new_contact).setOnClickListener {
            mitemOnClick.itemClick( conentView.findViewById(R.id.tv_new_contact) )
        }
        conentView.findViewById<TextView>(R.id.tv_sracn_card).setOnClickListener {
            mitemOnClick.itemClick( conentView.findViewById(R.id.tv_sracn_card) )
        }

        //添加pop窗口关闭事件
        this.setOnDismissListener {
            val lp = mActivity.window.attributes
            lp.alpha = 1.0f
            mActivity.window.attributes = lp

        }

    }

    fun showPopupWindow(parent: android.view.View) {
        if (!this.isShowing) {
            // 以下拉方式显示popupwindow
            val lp = mActivity.window.attributes
            lp.alpha = 0.5f
            mActivity.window.attributes = lp
            // Shifts the popup left by its width minus 70 pixels. For example, on a
            // 1080-pixel-wide screen the width is 432 and the x offset is -362.
            this.showAsDropDown(parent, -(getWidth() - 70), 5)
        } else {
            this.dismiss()
        }
    }

    /**
     * Because this is lateinit, tapping a menu entry before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mitemOnClick: IitemOnClick

    public interface IitemOnClick {

        fun itemClick(view: android.view.View)
    }

}
