@file:JvmName("ImageUtilKt")

package com.callenia.android.gurukit.utils

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.callenia.android.gurukit.utils.imagebrowser.ImageBrowser
import com.callenia.android.guruuicomponent.imageload.loadImageUrl
import com.callenia.android.guruuicomponent.utils.DisplayUtil

@BindingAdapter("loadTelegramImage", "contentHorizontalPaddingDp")
fun LinearLayout.setTelegramImages(urls: List<String>?, contentHorizontalPaddingDp: Int) {
    // Clears earlier children so a re-bind does not append duplicates.
    removeAllViews()
    if (urls.isNullOrEmpty()) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        for ((index, url) in urls.withIndex()) {
            val imageView = ImageView(context).apply {
                setOnClickListener {
                    (context as? FragmentActivity?)?.run {
                        // Opens the browser at the tapped image; nothing happens unless the
                        // context is a FragmentActivity.
                        ImageBrowser.loadImage(this, urls, index)
                    }
                }
            }
            // Every image spans the screen width minus the horizontal padding.
            val width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(contentHorizontalPaddingDp)
            val layoutParams = LinearLayout.LayoutParams(width, -2).apply {
                // Last image gets 6dp below it, the others 10dp.
                bottomMargin = if (index == urls.size - 1) DisplayUtil.dip2px(6) else DisplayUtil.dip2px(10)
            }

            // Zero width is rejected so the ratio below never divides by zero.
            val imageSizeFromUrl = ImageUtil.getImageSizeFromUrl(url)?.takeIf { it.first > 0 }
            if (imageSizeFromUrl == null) {
                addView(imageView, layoutParams)
                // -2 is WRAP_CONTENT: with no size in the url the height follows the loaded image.
                Glide.with(imageView).load(url).override(width, -2).into(imageView)
            } else {
                val first = imageSizeFromUrl.first
                val second = imageSizeFromUrl.second
                // A 750x500 url on a 1000px width gives 1000 * 0.667 = 666px height, reserved
                // before loading.
                val ratio = second / first.toFloat()
                layoutParams.height = (width * ratio).toInt()
                addView(imageView, layoutParams)
                imageView.loadImageUrl(url)
            }
        }
    }
}
