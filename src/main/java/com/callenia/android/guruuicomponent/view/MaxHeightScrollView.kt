/*
 * Caps a ScrollView's measured height: each measure pass turns the parent's height spec into an
 * AT_MOST spec no larger than maxHeight.
 */
package com.callenia.android.guruuicomponent.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/** A ScrollView that grows with its content up to [maxHeight] pixels, then scrolls. */
class MaxHeightScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ScrollView(context, attrs) {
    var maxHeight: Int = Int.MAX_VALUE
        set(value) {
            field = value
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = MeasureSpec.getSize(heightMeasureSpec)
        // UNSPECIFIED carries no usable size, so only maxHeight bounds it; e.g. EXACTLY 800 with
        // maxHeight 500 becomes AT_MOST 500.
        val limit = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) maxHeight else minOf(size, maxHeight)
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST))
    }
}
