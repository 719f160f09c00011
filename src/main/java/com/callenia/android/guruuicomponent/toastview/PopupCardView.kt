/*
 * Wraps subclass content in a lazily built card FrameLayout. PopupView calls onContentView(),
 * which builds the card and gets the content from the subclass through onContentView(container).
 * The card sets zero edge padding and a null display duration instead of the base defaults.
 */
package com.callenia.android.guruuicomponent.toastview

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.callenia.android.guruuicomponent.library.R
import com.callenia.android.guruuicomponent.utils.DisplayUtil
import kotlin.math.min

/**
 * 默认容器为卡片式
 *
 */
abstract class PopupCardView(context: Context, gravity: Int? = null) : PopupView(context) {

    override var displayDuration: Long? = null

    override var paddingEdge: Int = 0

    override fun onContentView(): View {
        return container
    }

    private val container: FrameLayout by lazy {
        FrameLayout(context).apply {

            // 默认背景色为白色
            val drawable = if (gravity == Gravity.TOP) {
                // Only Gravity.TOP picks this background; null or any other gravity picks the
                // other one.
                context.getDrawable(R.drawable.bg_white_001010)
            } else {
                context.getDrawable(R.drawable.bg_white_101000)
            }
            background = drawable

            val contentView = onContentView(this)
            (contentView.parent as? ViewGroup)?.removeView(contentView)
            val shortEdge = min(DisplayUtil.getHardwareScreenSize().first, DisplayUtil.getHardwareScreenSize().second)
            // Width is the shorter screen side, for example 1080 on a 1080x2400 screen, and the
            // height wraps the content.
            addView(contentView, ViewGroup.LayoutParams(shortEdge, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    abstract fun onContentView(container: FrameLayout): View

}
