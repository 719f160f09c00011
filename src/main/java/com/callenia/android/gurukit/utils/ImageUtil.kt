package com.callenia.android.gurukit.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.util.Pair
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.callenia.android.baseextensions.convenience.CatchAllLogMode
import com.callenia.android.baseextensions.convenience.queryValueAt
import java.net.URL

object ImageUtil {

    fun loadImageAsync(
        context: Context,
        url: String?,
        width: Int = 0,
        height: Int = 0,
        listener: ((Bitmap?) -> Unit)?
    ): Target<Bitmap> {
        // Width or height of zero or less means SIZE_ORIGINAL, so that side is loaded at its full
        // decoded size.
        return Glide.with(context).asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>(
                if (width > 0) width else Target.SIZE_ORIGINAL,
                if (height > 0) height else Target.SIZE_ORIGINAL
            ) {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    listener?.invoke(null)
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    if (listener == null) {
                        return
                    }
                    // A recycled resource is dropped silently; the listener is not called at all
                    // in that case.
                    if (resource.isRecycled) {
                        return
                    }
                    // The listener gets the result of createBitmap, not the resource handed to
                    // this target.
                    val createBitmap = resource.let {
                        Bitmap.createBitmap(it)
                    }
                    listener.invoke(createBitmap)
                }

                // This also calls the listener, so a listener that already got a bitmap can be
                // called again with the placeholder's bitmap or null.
                override fun onLoadCleared(placeholder: Drawable?) {
                    val mode = CatchAllLogMode.FULL
                    var bitmap: Bitmap? = null
                    try {
                        // A placeholder that is not a BitmapDrawable makes the cast throw; it is
                        // logged and the listener gets null.
                        bitmap = (placeholder as BitmapDrawable?)?.bitmap
                    } catch (e: Throwable) {
                        when (mode) {
                            CatchAllLogMode.FULL -> Log.w("CatchAll", e)
                            CatchAllLogMode.SIMPLE -> {
                                val message = e.message?.takeIf { it.isNotBlank() } ?: "unknown error"
                                Log.w("CatchAll", "${e.javaClass.simpleName}: $message")
                            }
                            CatchAllLogMode.NONE -> Unit
                        }
                    }
                    listener?.invoke(bitmap)
                }
            })
    }

    /**
     * Height 0 keeps the original height.
     */
    fun loadImageAsync(
        context: Context,
        url: String?,
        width: Int,
        listener: ((Bitmap?) -> Unit)?
    ): Target<Bitmap> {
        return loadImageAsync(context, url, width, 0, listener)
    }

    fun loadImageAsync(
        context: Context,
        url: String?,
        listener: ((Bitmap?) -> Unit)?
    ): Target<Bitmap> {
        return loadImageAsync(context, url, 0, 0, listener)
    }

    // 从url的guru_width、guru_height参数读取图片尺寸，返回(宽, 高)
    fun getImageSizeFromUrl(url: String?): Pair<Int, Int>? {
        val mode = CatchAllLogMode.FULL
        var size: Pair<Int, Int>? = null
        try {
            val imageUrl = URL(url)
            // A null or malformed url, or a non-integer value, throws here; it is logged and null
            // is returned.
            val height = imageUrl.queryValueAt("guru_height")?.toInt()
            val width = imageUrl.queryValueAt("guru_width")?.toInt()
            // Both parameters must be present; "?guru_width=750&guru_height=500" gives (750, 500).
            if (height != null && width != null) {
                size = Pair(width, height)
            }
        } catch (e: Throwable) {
            when (mode) {
                CatchAllLogMode.FULL -> Log.w("CatchAll", e)
                CatchAllLogMode.SIMPLE -> {
                    val message = e.message?.takeIf { it.isNotBlank() } ?: "unknown error"
                    Log.w("CatchAll", "${e.javaClass.simpleName}: $message")
                }
                CatchAllLogMode.NONE -> Unit
            }
        }
        return size
    }
}
