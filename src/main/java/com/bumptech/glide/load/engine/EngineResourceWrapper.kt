/*
 * Wraps a Bitmap engine resource, reading its bitmap on each access and turning a displayed flag
 * into one acquire or release call.
 */
package com.bumptech.glide.load.engine

import android.graphics.Bitmap

@Suppress("EXPOSED_PARAMETER_TYPE")
class EngineResourceWrapper(private val engineResource: EngineResource<Bitmap>) {
    val bitmap: Bitmap
        get() = engineResource.get()

    fun setIsDisplayed(displayed: Boolean) {
        if (displayed) {
            engineResource.acquire()
        } else {
            engineResource.release()
        }
    }
}
