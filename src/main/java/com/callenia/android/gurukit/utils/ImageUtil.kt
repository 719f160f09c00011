/*
 * Loads images with Glide, either into a caller's callback as a Bitmap or into ImageViews that a
 * data binding adapter builds inside a LinearLayout. The three loadImageAsync overloads all funnel
 * into the first one, which builds a CustomTarget and sends the ready, failed and cleared outcomes
 * to the same listener, so callers must accept null. getImageSizeFromUrl reads pixel dimensions
 * carried as URL query parameters. setTelegramImages uses those dimensions to reserve each view's
 * height before the image arrives, and falls back to a plain Glide load when they are absent.
 */
package com.callenia.android.gurukit.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.callenia.android.baseextensions.convenience.CatchAllLogMode
import com.callenia.android.baseextensions.convenience.queryValueAt
import com.callenia.android.gurukit.utils.imagebrowser.ImageBrowser
import com.callenia.android.guruuicomponent.imageload.loadImageUrl
import com.callenia.android.guruuicomponent.utils.DisplayUtil
import java.net.URL

object ImageUtil {

    /**
     * Returns the Glide target, which gives the caller a handle on the request. A width or height
     * of zero or less asks Glide for the source size on that axis.
     */
    fun loadImageAsync(
        context: Context,
        url: String?,
        width: Int = 0,
        height: Int = 0,
        listener: ((Bitmap?) -> Unit)?
    ): Target<Bitmap> {
        return Glide.with(context).asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>(
                if (width > 0) width else Target.SIZE_ORIGINAL,
                if (height > 0) height else Target.SIZE_ORIGINAL
            ) {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // A failure reaches the listener as null, with no error details.
                    listener?.invoke(null)
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    if (listener == null) {
                        return
                    }
                    // A recycled bitmap is dropped, so in that case the listener is not called at
                    // all.
                    if (resource.isRecycled) {
                        return
                    }
                    // The listener receives the bitmap that createBitmap builds from the resource,
                    // not the resource object Glide handed in.
                    listener.invoke(Bitmap.createBitmap(resource))
                }

                // Clearing also calls the listener, passing the placeholder's bitmap when the
                // placeholder is a BitmapDrawable. Any other Drawable type makes the cast throw;
                // that is caught and logged, and the listener gets null. A listener may therefore
                // be called again after onResourceReady.
                override fun onLoadCleared(placeholder: Drawable?) {
                    val mode = CatchAllLogMode.FULL
                    var bitmap: Bitmap? = null
                    try {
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

    fun loadImageAsync(
        context: Context,
        url: String?,
        width: Int,
        listener: ((Bitmap?) -> Unit)?
    ): Target<Bitmap> {
        // A height of 0 falls through to the source height.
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
        // Any exception is caught and logged and the result stays null, for example a null or
        // malformed url or a non-numeric parameter.
        try {
            val imageUrl = URL(url)
            val height = imageUrl.queryValueAt("guru_height")?.toInt()
            val width = imageUrl.queryValueAt("guru_width")?.toInt()
            // Both values must be present; a URL carrying only one of them yields null.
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

/**
 * Rebuilds the layout from scratch on every binding, with one ImageView per url, and hides the
 * layout when the list is null or empty. As a data binding adapter, it applies only when both
 * attributes are set.
 */
@BindingAdapter("loadTelegramImage", "contentHorizontalPaddingDp")
fun LinearLayout.setTelegramImages(urls: List<String>?, contentHorizontalPaddingDp: Int) {
    removeAllViews()
    if (urls.isNullOrEmpty()) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        for ((index, url) in urls.withIndex()) {
            val imageView = ImageView(context).apply {
                setOnClickListener {
                    (context as? FragmentActivity?)?.run {
                        // Clicking opens the browser at this image's index, but only when the
                        // view's context is a FragmentActivity.
                        ImageBrowser.loadImage(this, urls, index)
                    }
                }
            }
            // Every image spans the screen width minus the given horizontal padding, converted
            // from dp to pixels.
            val width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(contentHorizontalPaddingDp)
            val layoutParams = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                // The last image gets a 6dp bottom margin and every other image gets 10dp.
                bottomMargin = if (index == urls.size - 1) DisplayUtil.dip2px(6) else DisplayUtil.dip2px(10)
            }

            // Sizes with a width of zero or less are discarded here, so the division below never
            // divides by zero.
            val imageSizeFromUrl = ImageUtil.getImageSizeFromUrl(url)?.takeIf { it.first > 0 }
            if (imageSizeFromUrl == null) {
                addView(imageView, layoutParams)
                // Without known dimensions, the view keeps WRAP_CONTENT height, and its final
                // height depends on the image Glide delivers.
                Glide.with(imageView).load(url).override(width, -2).into(imageView)
            } else {
                val urlWidth = imageSizeFromUrl.first
                val urlHeight = imageSizeFromUrl.second
                // Example: with guru_width 1080, guru_height 720 and a view width of 1000, the
                // ratio is about 0.667 and the reserved height is 666.
                val ratio = urlHeight / urlWidth.toFloat()
                layoutParams.height = (width * ratio).toInt()
                addView(imageView, layoutParams)
                imageView.loadImageUrl(url)
            }
        }
    }
}
