/*
 * Reads pixel measures from the context's resources: the display height, the platform status bar's
 * height, and dp lengths turned into whole pixels.
 */
package callenia.com.guidpage

import android.content.Context
import android.util.TypedValue

/** Screen measures for the full-screen guide dialog. */
object Utils {
    fun getDisplayHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun getStatusHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // An id of 0 means the resource was not found, so the height is then 0.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    fun dip2px(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
}
