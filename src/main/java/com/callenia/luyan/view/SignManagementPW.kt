/*
 * A dropdown menu popup with three text entries, each tap handing the tapped TextView to
 * mitemOnClick, which must be set before any tap. showPopupWindow toggles: it dims the host
 * activity window to half alpha and shows under the anchor, or dismisses if already open. The
 * dismiss listener restores full alpha on every kind of dismissal.
 */
package com.callenia.luyan.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.callenia.luyan.R

class SignManagementPW(context: Activity) : PopupWindow() {

    private val conentView: View
    private var mActivity: Activity = context

    lateinit var mitemOnClick: IitemOnClick

    init {
        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        conentView = inflater.inflate(
            R.layout.layout_sign_management_mune, null
        )
        //获取屏幕高度
        val screenHeigh = context.windowManager.defaultDisplay
            .height
        //获取屏幕宽度
        val screenWidth = context.windowManager.defaultDisplay
            .width
        //设置PopupWindow的View
        contentView = conentView
        //设置PopupWindow弹出窗体的宽
        width = screenWidth * 2 / 5
        //设置PopupWindow弹出窗体的高
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        //设置PopupWindow弹出窗体可点击
        isFocusable = true
        isOutsideTouchable = true
        update()
        //设置PopupWindow弹出窗体动画效果
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.AnimationPreview

        // The view is looked up again by id, which yields the same TextView that was clicked.
        conentView.findViewById<TextView>(R.id.tv_remind).setOnClickListener {
            mitemOnClick.itemClick(conentView.findViewById(R.id.tv_remind))
        }

        conentView.findViewById<TextView>(R.id.tv_edit_roadshow).setOnClickListener {
            mitemOnClick.itemClick(conentView.findViewById(R.id.tv_edit_roadshow))
        }

        conentView.findViewById<TextView>(R.id.tv_export).setOnClickListener {
            mitemOnClick.itemClick(conentView.findViewById(R.id.tv_export))
        }

        // Restoring alpha here, not in showPopupWindow, also covers outside touches and back
        // presses.
        setOnDismissListener {
            val lp = mActivity.window.attributes
            lp.alpha = 1f
            mActivity.window.attributes = lp
        }
    }

    /**
     * 显示popupWindow
     */
    fun showPopupWindow(parent: View) {
        // A second call while open closes the menu instead of reopening it.
        if (!this.isShowing) {
            // 以下拉方式显示popupwindow
            val lp = mActivity.window.attributes
            lp.alpha = 0.5f
            mActivity.window.attributes = lp
            // The x offset puts the popup's right edge 70 px past the anchor's left edge: on a
            // 1080 px screen the width is 432, giving x = -362, and the popup sits 5 px below the
            // anchor.
            this.showAsDropDown(parent, -(this.width - 70), 5)
        } else {
            this.dismiss()
        }
    }

    interface IitemOnClick {
        fun itemClick(v: View)
    }
}
