/*
 * Turns a bitmap supplied by a subclass into a JPEG in the activity's cache directory and hands
 * that file's path to ShareImageUtil for the chosen endpoint. share subscribes to shareImage on
 * the main thread, then writes the bitmap and shares it inside the activity's lifecycle coroutine.
 * An optional loading dialog is shown first and dismissed on the missing-cache, error and
 * null-image paths as well as after a share, each followed by onShareFinished. The two
 * view-rendering helpers give subclasses a way to build the bitmap behind shareImage.
 */
package com.callenia.android.gurukit.utils.shareUtils.helper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.Log
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.callenia.android.baseextensions.image.ImageObject
import com.callenia.android.gurukit.utils.saveimage.SaveMediaUtil
import com.callenia.android.gurukit.utils.shareUtils.ShareEndPoint
import com.callenia.android.gurukit.widgets.ShareLoadingDialog
import com.callenia.android.statistic.loggingview.LoggingView
import com.yl.lib.privacy_replace.PrivacyFile

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.coroutines.launch

abstract class ShareImageHelper(val mActivity: FragmentActivity, open val loggingView: LoggingView?) {
    private val logTag = "ShareImageHelper"
    /**
     * When true, share shows the dialog and dismissLoading closes it; when false neither touches
     * the dialog.
     */
    var showLoading = false
    private var loadingDialog = ShareLoadingDialog(mActivity)
    /**
     * Read once at construction; every temporary share image is written directly under this
     * directory.
     */
    private val cachePath = mActivity.cacheDir.absolutePath

    internal fun dismissLoading() {
        if (showLoading && loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    fun share(status: ShareEndPoint, shareDescription: String? = null) {
        if (showLoading) {
            loadingDialog.show()
        }
        // Copied to a local so the null check and the subscription use the same value of the
        // abstract property.
        val shareImgObservable = shareImage
        if (shareImgObservable != null) {
            shareImgObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ shareImg ->
                    val file = PrivacyFile(cachePath)
                    // Without the cache directory nothing can be written, so the share ends here
                    // but still clears the dialog and reports completion.
                    if (!file.exists()) {
                        dismissLoading()
                        onShareFinished()
                        return@subscribe
                    }
                    // The millisecond timestamp gives each share its own file name, so repeated
                    // shares do not overwrite one another.
                    val shareImgPath = cachePath + "/" + System.currentTimeMillis() + ".jpg"
                    // Write the image to a temporary cache file, then share it from there
                    mActivity.lifecycleScope.launch {
                        val imgFile = PrivacyFile(shareImgPath)
                        SaveMediaUtil.saveImage(imgFile, shareImg!!, 85)
                        dismissLoading()
                        // Calls the path-based overload, not this method, so there is no
                        // recursion.
                        share(status, shareImgPath, shareDescription = shareDescription)
                        onShareFinished()
                    }
                }) {
                    // Error branch of the subscription: a failed Single gets the same cleanup as a
                    // successful share.
                    dismissLoading()
                    onShareFinished()
                }
        } else {
            dismissLoading()
            onShareFinished()
        }
    }

    protected open fun onShareFinished() {}

    /**
     * Supplied by subclasses; returning null makes share finish at once without sharing anything.
     */
    protected abstract val shareImage: Single<Bitmap>?

    fun generateBitmapFromView(v: View): Bitmap? {
        // A width or height of zero means the view has not been measured yet, e.g. 0 × 500 = 0
        // returns null.
        if (v.measuredWidth * v.measuredHeight == 0) {
            Log.i(logTag, "the view not ready yet")
            return null
        }
        val b = Bitmap.createBitmap(
            v.measuredWidth,
            v.measuredHeight, Bitmap.Config.ARGB_8888
        )
        val c = Canvas(b)
        // Filling with white first keeps transparent regions of the view white once saved.
        c.drawColor(Color.WHITE)
        v.draw(c)
        return b
    }

    fun getDrawingCache(v: View): Bitmap? {
        v.isDrawingCacheEnabled = true
        v.buildDrawingCache()
        val cache = v.drawingCache
        // The copy is taken before the cache is disabled, because disabling it discards the cached
        // bitmap.
        val drawingCache = cache.copy(Bitmap.Config.ARGB_8888, false)
        v.isDrawingCacheEnabled = false
        return drawingCache
    }

    fun share(endPoint: ShareEndPoint, path: String, shareDescription: String? = null) {
        ShareImageUtil.share(mActivity, ImageObject(path), endPoint, loggingView, shareDescription)
    }
}
