package com.callenia.android.guruuicomponent.utils

import android.annotation.SuppressLint
import android.content.res.Resources

/**
 * Sizes from the display's metrics. dp values round to whole pixels in the Int form and stay
 * fractional in the Float form.
 */
object DisplayUtil {
    private val metrics get() = Resources.getSystem().displayMetrics

    fun dip2px(dp: Int): Int = (dp * metrics.density + 0.5f).toInt()

    fun dip2px(dp: Float): Float = dp * metrics.density

    fun getScreenWidth(): Int = metrics.widthPixels

    fun getScreenHeight(): Int = metrics.heightPixels

    /** Width and height of the whole screen, whatever the orientation. */
    fun getHardwareScreenSize(): Pair<Int, Int> = metrics.widthPixels to metrics.heightPixels

    fun getStatusBarHeight(): Int = systemDimen("status_bar_height")

    fun getNavigationBarHeight(): Int = systemDimen("navigation_bar_height")

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    private fun systemDimen(name: String): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
