package com.callenia.android.gurukit.utils.choosepic

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.engine.ImageEngine
import com.yalantis.ucrop.UCrop

/**
 * Loads the picker's thumbnails and previews with Glide.
 */
internal object ImageSelectorImageEngine : ImageEngine {
    override fun loadImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) {
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
    }

    override fun pauseRequests(context: Context) {
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }
}

/**
 * The cropper's image loading: the served uCrop decodes the picture itself, so it needs no engine
 * and is handed none.
 */
internal object ImageSelectorUCropImageEngine

internal fun UCrop.setImageEngine(engine: ImageSelectorUCropImageEngine): UCrop = this

/**
 * Square crop of at most 1080 px; a circle crop dims the corners outside the circle.
 */
internal fun buildCropOptions(isCircleCrop: Boolean): UCrop.Options = UCrop.Options().apply {
    setCircleDimmedLayer(isCircleCrop)
    setShowCropFrame(!isCircleCrop)
    setShowCropGrid(false)
    setHideBottomControls(true)
    withAspectRatio(1f, 1f)
    withMaxResultSize(1080, 1080)
}

/**
 * Crops the picked picture with uCrop into the picker's destination and returns to the picker's
 * fragment with its request code.
 */
internal class ImageSelectorCropEngine(private val isCircleCrop: Boolean) : CropFileEngine {
    override fun onStartCrop(fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>?, requestCode: Int) {
        val intent = UCrop.of(srcUri, destinationUri).withOptions(buildCropOptions(isCircleCrop)).getIntent(fragment.requireContext())
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(intent, requestCode)
    }
}
