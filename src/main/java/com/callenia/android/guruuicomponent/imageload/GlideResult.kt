package com.callenia.android.guruuicomponent.imageload

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.transition.Transition

/** Outcome of a Glide load: the resource, or the drawable shown for the failure. */
sealed class GlideResult<T> {
    class Success<T>(val resource: T, val transition: Transition<in T>?) : GlideResult<T>()
    class Failed<T>(val drawable: Drawable?) : GlideResult<T>()

    fun succeed(block: (Success<T>) -> Unit) {
        if (this is Success) block(this)
    }

    fun failed(block: (Failed<T>) -> Unit) {
        if (this is Failed) block(this)
    }
}
