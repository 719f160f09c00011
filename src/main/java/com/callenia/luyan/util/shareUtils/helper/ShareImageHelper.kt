/*
 * Turns a bitmap supplied by a subclass into a shared image. share(status) shows the loading
 * dialog when showLoading is set, waits for getShareImage on the main thread, compresses the
 * bitmap to a file path inside the activity's lifecycle scope, and passes that path to
 * ShareImageUtil. Subclasses build the bitmap, and can render a view with generateBitmapFromView
 * or getDrawingCache. onShareFinished runs once the compress step, an error or a null Single ends
 * the flow. showLoading has to be set before share is called, because share and dismissLoading
 * both check it.
 */
package com.callenia.luyan.util.shareUtils.helper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.callenia.android.baseextensions.image.ImageCompressor
import com.callenia.android.baseextensions.image.ImageObject
import com.callenia.android.gurukit.utils.shareUtils.ShareEndPoint
import com.callenia.luyan.R
import com.callenia.luyan.company.view.ShareLoadingDialog
import com.callenia.luyan.util.LoggingView

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.coroutines.launch

abstract class ShareImageHelper(val mActivity: FragmentActivity, open val loggingView: LoggingView?) {
    protected val LOG_TAG = "ShareImageHelper"
    var showLoading = false
    var loadingDialog = ShareLoadingDialog(mActivity)

    private fun dismissLoading() {
        if (showLoading && loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    protected abstract fun getShareImage(): Single<Bitmap>?

    protected open fun onShareFinished() {}

    fun share(status: ShareEndPoint) {
        if (showLoading) {
            loadingDialog.show()
        }

        // A null Single shares nothing; the dialog is dismissed and onShareFinished is called
        // at once. Results arrive on the main thread so the dialog can be touched.
        getShareImage()?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ bitmap ->
            dismissLoading()
            // Compression runs in a coroutine tied to the activity's lifecycle, so it is cancelled
            // if the activity is destroyed. onShareFinished runs whether or not compression
            // succeeds; a failed result shares nothing.
            mActivity.lifecycleScope.launch {
                ImageCompressor.compress(bitmap, mActivity)
                    .onSuccess { path ->
                        share(status, path)
                    }
                onShareFinished()
            }
        }, {
            dismissLoading()
            onShareFinished()
        }) ?: run {
            dismissLoading()
            onShareFinished()
        }
    }

    //把view变为bitmap
    fun generateBitmapFromView(v: View): Bitmap? {
        // A zero width or height means the view has not been measured. For example, a 1080x0 view
        // returns null here instead of reaching createBitmap, which rejects zero sizes.
        if (v.measuredWidth * v.measuredHeight == 0) {
            Log.i(LOG_TAG, "the view not ready yet")
            return null
        }
        val bitmap = Bitmap.createBitmap(v.measuredWidth, v.measuredHeight, Bitmap.Config.ARGB_8888)
        val c: Canvas = Canvas(bitmap)
        // A new ARGB_8888 bitmap starts fully transparent, so the white fill is what shows behind
        // transparent parts of the view.
        c.drawColor(ContextCompat.getColor(mActivity, R.color.white))
        v.draw(c)
        return bitmap
    }

    //把view变为bitmap（借助drawing cache）
    fun getDrawingCache(v: View): Bitmap? {
        val viewBmp: Bitmap
        v.setDrawingCacheEnabled(true)
        v.buildDrawingCache()
        // The cache bitmap is copied because turning the cache off on the next line destroys it.
        // The copy stays valid for the caller.
        viewBmp = v.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false)
        v.setDrawingCacheEnabled(false)
        return viewBmp
    }

    /**
     * Shares an image file that has already been written straight to the endpoint, skipping the
     * bitmap and compression steps.
     */
    fun share(endPoint: ShareEndPoint, path: String) {
        ShareImageUtil.share(mActivity, ImageObject(path), endPoint, loggingView)
    }
}
