/*
 * Wraps the PictureSelector gallery behind coroutine and callback calls. Each pick sets up a
 * gallery builder, opens it, and returns media paths. The two suspend pickers go through
 * selectPath, which turns the result listener into a single resume. They then compress the paths
 * with ImageCompressor, tied to the lifecycle owner. A failure from the picker or from compression
 * comes back as a failed Result rather than a throw. pickShortVideoMedia reports through a plain
 * callback instead and says nothing on cancel.
 */
package com.callenia.android.gurukit.utils.choosepic

import android.content.pm.ActivityInfo
import androidx.lifecycle.LifecycleOwner
import com.callenia.android.baseextensions.image.ImageCompressor
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectLimitType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class LegacyMediaBackend(
    private val picker: PictureSelector,
    private val lifecycleOwner: LifecycleOwner
) {
    suspend fun pickImagePath(
        count: Int,
        filter: ((LocalMedia) -> Boolean)?
    ): Result<List<String>> {
        // count caps how many images can be chosen. The tips listener returns true only for
        // SELECT_NOT_SUPPORT_SELECT_LIMIT. When filter is null, the filter listener returns false
        // for every item.
        val mediaResult = picker.openGallery(SelectMimeType.ofImage())
            .setImageEngine(ImageSelectorImageEngine)
            .setMaxSelectNum(count)
            .isDisplayCamera(false)
            .setSelectLimitTipsListener { _, _, _, limitType ->
                limitType == SelectLimitType.SELECT_NOT_SUPPORT_SELECT_LIMIT
            }
            .setSelectFilterListener { media ->
                filter?.invoke(media!!) ?: false
            }
            .selectPath()
        // The picker result already has the return type, so a failure, including a cancel, passes
        // straight through.
        if (mediaResult.isFailure) {
            return mediaResult
        }
        val images = mediaResult.getOrThrow()
        // runCatching also catches anything compress throws itself, not only the failure that
        // getOrThrow rethrows.
        return runCatching {
            ImageCompressor.compress(images, lifecycleOwner).getOrThrow()
        }
    }

    suspend fun pickAvatarPath(circleCrop: Boolean): Result<List<String>> {
        // Single selection with a crop engine; CUT makes selectPath return each item's cropped
        // path, which is then compressed.
        val mediaResult = picker.openGallery(SelectMimeType.ofImage())
            .setImageEngine(ImageSelectorImageEngine)
            .isDisplayCamera(false)
            .setMaxSelectNum(1)
            .setCropEngine(ImageSelectorCropEngine(circleCrop))
            .selectPath(MediaChooseHelper.PathType.CUT)
        if (mediaResult.isFailure) {
            return mediaResult
        }
        val images = mediaResult.getOrThrow()
        return runCatching {
            ImageCompressor.compress(images, lifecycleOwner).getOrThrow()
        }
    }

    /**
     * Picks a single image or video; [completion] receives the image path first or the video path second.
     */
    fun pickShortVideoMedia(completion: (String?, String?) -> Unit) {
        picker.openGallery(SelectMimeType.ofAll())
            .setImageEngine(ImageSelectorImageEngine)
            .setMaxSelectNum(1)
            .setMaxVideoSelectNum(1)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.firstOrNull()?.run {
                        // A null or empty result, or a mime type that is neither image nor video,
                        // means completion is never called.
                        when (PictureMimeType.getMimeType(mimeType)) {
                            SelectMimeType.TYPE_IMAGE -> completion(realPath, null)
                            SelectMimeType.TYPE_VIDEO -> completion(null, realPath)
                        }
                    }
                }

                // Cancelling leaves completion uncalled, so callers get no signal.
                override fun onCancel() {
                }
            })
    }

    /**
     * Opens the picker and resumes with the real or cropped paths of the chosen media.
     */
    private suspend fun PictureSelectionModel.selectPath(
        pathType: MediaChooseHelper.PathType = MediaChooseHelper.PathType.REAL
    ): Result<List<String>> = suspendCancellableCoroutine { continuation ->
        forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // A null result is treated as an empty list before MediaChoosePolicy.asResult
                // decides the outcome.
                val resultValue = result ?: emptyList()
                val paths = resultValue.map { media ->
                    when (pathType) {
                        MediaChooseHelper.PathType.REAL -> media.realPath
                        // cutPath is the file the crop engine produced.
                        MediaChooseHelper.PathType.CUT -> media.cutPath
                    }
                }
                continuation.resume(MediaChoosePolicy.asResult(paths))
            }

            override fun onCancel() {
                // A cancel resumes with a failed Result instead of cancelling the coroutine, so
                // callers see it as an ordinary failure.
                continuation.resume(Result.failure(MediaChoosePolicy.cancelledException()))
            }
        })
    }
}
