/*
 * Opens a full-screen browser for one or more image URLs, and separately downloads one image as a
 * bitmap to offer it for sharing or saving. The loadImage overloads drop unusable URLs, shift the
 * start index to match the shorter list and pass the result to ImageBrowserActivity.start.
 * downloadAndShare loads through Glide into a one-shot target whose callbacks show a share dialog
 * on success or a failure tip otherwise.
 */
package com.callenia.android.gurukit.utils.imagebrowser

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.callenia.android.baseextensions.image.ImageObject
import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.utils.permission.PermissionGroup
import com.callenia.android.gurukit.utils.permission.requestPermission
import com.callenia.android.gurukit.utils.saveimage.SaveMediaUtil
import com.callenia.android.gurukit.utils.shareUtils.ShareEndPoint
import com.callenia.android.gurukit.utils.shareUtils.dialog.ShareImageDialog
import com.callenia.android.guruuicomponent.imageload.GlideResult
import com.callenia.android.guruuicomponent.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ImageBrowser {

    /**
     * The URL becomes a one-element list with index 0, so a null or blank URL ends at the list
     * overload's empty-list return and nothing opens.
     */
    fun loadImage(
        context: FragmentActivity?,
        url: String?,
        enableShare: Boolean = true,
        showCloseButton: Boolean = false
    ) {
        loadImage(
            context = context,
            urls = listOf(url),
            index = 0,
            enableShare = enableShare,
            showCloseButton = showCloseButton
        )
    }

    fun loadImage(
        context: FragmentActivity?,
        urls: List<String?>?,
        index: Int,
        enableShare: Boolean = true,
        showCloseButton: Boolean = false
    ) {
        // A null context or list ends the call silently, with no callback or error.
        if (context == null) return
        if (urls == null) return
        // Keep only non-blank entries that can be parsed as a Uri
        var validIndex = index
        // Each rejected entry before index lowers validIndex by one, so it keeps pointing at the
        // same URL: [null, "a", "b"] with index 2 gives 1, which is "b". If the entry at index is
        // itself rejected, validIndex stays and lands on the entry after it: ["a", null, "b"] with
        // index 1 keeps 1, again "b". The trailing filterNotNull only narrows the type to
        // List<String>.
        val validUrls = urls.filterIndexed { i, it ->
            (it != null && it.isNotBlank() && try {
                // A Uri.parse call that throws is logged, and the null from the catch makes the
                // entry count as rejected.
                Uri.parse(it)
            } catch (e: Throwable) {
                Log.w("CatchAll", e)
                null
            } != null).also { valid -> if (!valid && i < index) validIndex-- }
        }.filterNotNull()
        // If every entry was filtered out, the browser is not started. The index counts positions
        // in urls and is shifted to match validUrls; the activity clamps it to range.
        if (validUrls.isEmpty()) return
        ImageBrowserActivity.start(
            context = context,
            urls = validUrls,
            index = validIndex,
            enableShare = enableShare,
            showCloseButton = showCloseButton,
        )
    }

    /**
     * Glide is given the application context, so the request is not tied to the activity's
     * lifecycle, while the callbacks still use the activity for the dialog, the permission request
     * and saving.
     */
    fun downloadAndShare(context: FragmentActivity, imageUrl: String) {
        val appContext = context.applicationContext
        Glide.with(appContext)
            .asBitmap()
            .load(imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                // Set once the first callback has been handled, so any later callback, such as a
                // clear after a successful load, does nothing.
                var isReturned = false
                // A failed load is wrapped as GlideResult.Failed with the error drawable and
                // routed through the same succeed and failed handlers as a success.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    if (!isReturned) {
                        val result = GlideResult.Failed<Bitmap>(errorDrawable)
                        result.succeed {
                                // The dialog is built in a coroutine on the main dispatcher in the
                                // activity's lifecycleScope, which is cancelled when the activity
                                // is destroyed.
                                context.lifecycleScope.launch(Dispatchers.Main) {
                                    val imageObject = ImageObject(
                                        bitmap = it.resource
                                    )
                                    ShareImageDialog(
                                        mActivity = context,
                                        shareEndPoints = ShareEndPoint.defaultImage,
                                        image = imageObject
                                    ) {
                                        // The dialog's trailing lambda asks for the SaveMedia
                                        // permission and saves the same ImageObject to the gallery
                                        // only when it is granted.
                                        context.requestPermission(PermissionGroup.SaveMedia, onGrant = {
                                            SaveMediaUtil.saveImageToGallery(
                                                context,
                                                context,
                                                imageObject
                                            )
                                        })
                                    }.show(context.supportFragmentManager, null)
                                }
                            }
                        result.failed {
                                ToastUtils.showTips(R.string.label_save_failed)
                            }
                        isReturned = true
                    }
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    if (!isReturned) {
                        // These handlers match the ones in the other two callbacks, so any change
                        // to the share flow has to be made in all three.
                        val result = GlideResult.Success(resource, transition)
                        result.succeed {
                                context.lifecycleScope.launch(Dispatchers.Main) {
                                    val imageObject = ImageObject(
                                        bitmap = it.resource
                                    )
                                    ShareImageDialog(
                                        mActivity = context,
                                        shareEndPoints = ShareEndPoint.defaultImage,
                                        image = imageObject
                                    ) {
                                        context.requestPermission(PermissionGroup.SaveMedia, onGrant = {
                                            SaveMediaUtil.saveImageToGallery(
                                                context,
                                                context,
                                                imageObject
                                            )
                                        })
                                    }.show(context.supportFragmentManager, null)
                                }
                            }
                        result.failed { exception ->
                                ToastUtils.showTips(R.string.label_save_failed)
                            }
                        isReturned = true
                    }
                }

                // With isReturned still false, a clear that comes before any result is handled as
                // a failure carrying the placeholder drawable.
                override fun onLoadCleared(placeholder: Drawable?) {
                    if (!isReturned) {
                        val result = GlideResult.Failed<Bitmap>(placeholder)
                        result.succeed {
                                context.lifecycleScope.launch(Dispatchers.Main) {
                                    val imageObject = ImageObject(
                                        bitmap = it.resource
                                    )
                                    ShareImageDialog(
                                        mActivity = context,
                                        shareEndPoints = ShareEndPoint.defaultImage,
                                        image = imageObject
                                    ) {
                                        context.requestPermission(PermissionGroup.SaveMedia, onGrant = {
                                            SaveMediaUtil.saveImageToGallery(
                                                context,
                                                context,
                                                imageObject
                                            )
                                        })
                                    }.show(context.supportFragmentManager, null)
                                }
                            }
                        result.failed {
                                ToastUtils.showTips(R.string.label_save_failed)
                            }
                        isReturned = true
                    }
                }
            })

    }
}
