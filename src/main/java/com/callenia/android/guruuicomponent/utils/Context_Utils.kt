/*
 * Context and view helpers: activity walks wrapped contexts to an Activity, tintCompat tints an
 * ImageView through ImageViewCompat, and toColorInt gives a compose Color as an ARGB int for view
 * APIs.
 */
package com.callenia.android.guruuicomponent.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.widget.ImageViewCompat

/** The Activity behind a context, unwrapping ContextWrappers; null when there is none. */
fun activity(context: Context?): Activity? {
    var current = context
    while (current != null) {
        if (current is Activity) return current
        // Any context that is not a wrapper ends the walk with null.
        current = (current as? ContextWrapper)?.baseContext
    }
    return null
}

fun ImageView.tintCompat(@ColorInt color: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
}

@ColorInt
fun Color.toColorInt(): Int = toArgb()
