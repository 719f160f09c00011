package com.callenia.android.guruuicomponent.pulltorefresh

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The picture behind a pull-to-refresh header. It keeps the height it is given and grows from its
 * top edge as the content is pulled down, so no gap opens above the content.
 */
class BackgroundImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {
    private var baseHeight = 0

    init {
        scaleType = ScaleType.CENTER_CROP
    }

    fun setupHeight(height: Int) {
        baseHeight = height
        layoutParams = layoutParams?.apply { this.height = height }
    }

    /** Scales up so the picture stays under content pulled down by [offset] pixels. */
    fun performScaleAnimation(offset: Int) {
        if (baseHeight <= 0) return
        val scale = 1f + offset.coerceAtLeast(0) / baseHeight.toFloat()
        pivotX = width / 2f
        pivotY = 0f
        scaleX = scale
        scaleY = scale
    }
}
