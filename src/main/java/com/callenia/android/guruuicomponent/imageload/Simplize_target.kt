/*
 * Turns a Glide load into a single callback: the returned target maps the first of failure,
 * readiness or clearing to a GlideResult, and ignores every later event through one shared flag.
 */
package com.callenia.android.guruuicomponent.imageload

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

/**
 * [callback] will be called only once, aka nonrepeatable
 */
fun <T : Any> readyTarget(callback: (GlideResult<T>) -> Unit): Target<T> {
    return object : CustomTarget<T>() {
        /**
         * Set after the first delivery and checked by all three handlers, so a clear after success
         * reports nothing.
         */
        var isReturned = false

        override fun onLoadFailed(errorDrawable: Drawable?) {
            if (!isReturned) {
                callback(GlideResult.Failed(errorDrawable))
                isReturned = true
            }
        }

        override fun onResourceReady(resource: T, transition: Transition<in T>?) {
            if (!isReturned) {
                callback(GlideResult.Success(resource, transition))
                isReturned = true
            }
        }

        /**
         * A clear that comes before any result is reported as Failed, carrying the placeholder.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            if (!isReturned) {
                callback(GlideResult.Failed(placeholder))
                isReturned = true
            }
        }
    }
}
