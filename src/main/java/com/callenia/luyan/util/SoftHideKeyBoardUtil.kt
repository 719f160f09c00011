/*
 * Keeps an activity's root content view sized above the soft keyboard and offers a static helper
 * to hide the keyboard. The constructor takes the first child of the window's content frame and
 * registers a global layout listener on it. On each layout pass the listener measures the visible
 * window frame and, when that height has changed, rewrites the child's layout height and requests
 * a new layout. The listener lambda captures the instance, so an object created through
 * assistActivity stays reachable for as long as the view tree observer holds the listener.
 */
package com.callenia.luyan.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import com.callenia.android.guruuicomponent.utils.DisplayUtil
import kotlin.jvm.JvmStatic

class SoftHideKeyBoardUtil(activity: Activity) {
    /**
     * First child of android.R.id.content, or null if the frame has no children, in which case the
     * listener is never registered.
     */
    private var mContentView: View?
    private var mFrameLayoutParams: FrameLayout.LayoutParams?
    private var lastUsableHeight = 0

    /**
     * Read once at construction and added back when resizing outside multi-window mode.
     */
    private var barStatusHeight: Int = DisplayUtil.getStatusBarHeight()

    init {
        val contentParent = activity.findViewById<FrameLayout>(android.R.id.content)
        mContentView = contentParent.getChildAt(0)
        // Null when the child's params are not FrameLayout.LayoutParams; setHeight then only
        // requests a layout.
        mFrameLayoutParams = mContentView?.layoutParams as? FrameLayout.LayoutParams
        mContentView?.viewTreeObserver?.addOnGlobalLayoutListener {

            val contentParentHeight = contentParent.height // 获取内容区域的高度
            val currentUsableHeight = computeUsableHeight()
            // setHeight triggers another layout pass, and this check stops that pass from resizing
            // again when the visible height has not moved.
            if (currentUsableHeight != lastUsableHeight) {
                lastUsableHeight = currentUsableHeight
                val heightDifference = contentParentHeight - currentUsableHeight
                // In multi-window mode any shrink of the visible frame is applied, with no
                // keyboard-size threshold.
                if (activity.isInMultiWindowMode) {
                    if (heightDifference > 0) {
                        setHeight(contentParentHeight - heightDifference)
                    } else {
                        setHeight(FrameLayout.LayoutParams.MATCH_PARENT)
                    }
                } else {
                    // A gap above a quarter of the frame counts as the keyboard; for example, a
                    // frame of 2000 with a visible height of 1200 gives 800 > 500, so the height
                    // becomes 2000 - 800 + status bar height.
                    if (heightDifference > contentParentHeight / 4) {
                        setHeight(contentParentHeight - heightDifference + barStatusHeight)
                    } else {
                        setHeight(FrameLayout.LayoutParams.MATCH_PARENT)
                    }
                }
            }
        }
    }

    private fun setHeight(height: Int) {
        if (mFrameLayoutParams == null || (mFrameLayoutParams?.height != height)) {
            mFrameLayoutParams?.height = height
            mContentView?.requestLayout()
        }
    }

    private fun computeUsableHeight(): Int {
        val r = Rect()
        // Fills r with the visible part of the window, which shrinks when the keyboard covers it;
        // the result is that area's height.
        mContentView?.getWindowVisibleDisplayFrame(r)
        return r.bottom - r.top
    }

    companion object {
        /**
         * 解决软键盘挡住输入的界面的问题
         */
        @JvmStatic
        fun assistActivity(activity: Activity) {
            SoftHideKeyBoardUtil(activity)
        }

        @JvmStatic
        fun hideKeyboard(act: Activity?) {
            // The window token comes from the focused view, so nothing is hidden when no view has
            // focus.
            if (act != null && act.currentFocus != null) {
                (act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(
                        act.currentFocus?.windowToken, 0
                    )
            }
        }
    }
}
