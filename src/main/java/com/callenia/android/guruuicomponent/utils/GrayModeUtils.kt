package com.callenia.android.guruuicomponent.utils

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View

/** Draws a view and its children without colour (gray mode), or in colour again. */
object GrayModeUtil {
    fun grayMode(view: View?) {
        val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) }
        view?.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    fun normalMode(view: View?) {
        view?.setLayerType(View.LAYER_TYPE_NONE, null)
    }
}
