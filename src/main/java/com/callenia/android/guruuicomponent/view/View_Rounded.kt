/*
 * Data-binding adapter that rounds a view's corners by clipping the view to its outline.
 */
package com.callenia.android.guruuicomponent.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.databinding.BindingAdapter
import com.callenia.android.guruuicomponent.utils.DisplayUtil

/** Clips the view to a rectangle with corners of [radiusDp]. */
@BindingAdapter("rounded")
fun View.rounded(radiusDp: Int) {
    val radius = DisplayUtil.dip2px(radiusDp.toFloat())
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The outline takes the view's current size each time it is asked for, so the rounding
            // follows resizes.
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    clipToOutline = true
}
