package com.callenia.android.guruuicomponent.imageload

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorInt
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.callenia.android.guruuicomponent.imageload.util.ImageUrlProcessor
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation

/**
 * Loads [url] into this view; once the view has a size the URL asks the server for that size.
 * [options] may change the request, e.g. `{ it.fitCenter() }`.
 */
fun ImageView.loadImageUrl(url: String?, options: ((RequestBuilder<Drawable>) -> RequestBuilder<Drawable>)? = null) {
    val sized = if (width > 0 && height > 0) ImageUrlProcessor.process(url, width, height) else url
    val request = Glide.with(this).load(sized)
    (options?.invoke(request) ?: request).into(this)
}

/** Loads [url] cropped to a circle, with a border when both width (px) and colour are given. */
fun ImageView.loadCircleImageUrl(
    url: String?,
    borderWidth: Int? = null,
    @ColorInt borderColor: Int? = null,
    options: ((RequestBuilder<Drawable>) -> RequestBuilder<Drawable>)? = null
) {
    val crop = if (borderWidth != null && borderColor != null) CropCircleWithBorderTransformation(borderWidth, borderColor) else CircleCrop()
    loadImageUrl(url) { request -> request.transform(crop).let { options?.invoke(it) ?: it } }
}
