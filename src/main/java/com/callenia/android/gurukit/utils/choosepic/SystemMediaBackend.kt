/*
 * Wraps the system photo picker, the camera and a UCrop screen into suspend functions that return
 * local file paths for picked or captured media. Picked content is first copied into temp files,
 * optionally cropped, then compressed through ImageCompressor, and temp files that are not handed
 * back are deleted along the way. Every screen launch goes through awaitActivityResult, which
 * registers a one-off launcher on the activity's result registry and holds a shared mutex until
 * that screen returns. A dismissed picker, cancelled crop or empty capture becomes an empty list
 * or a null selection rather than a failure.
 */
package com.callenia.android.gurukit.utils.choosepic

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.callenia.android.baseextensions.image.ImageCompressor
import com.callenia.android.gurukit.utils.choosepic.MediaChoosePolicy.asResult
import com.callenia.android.gurukit.utils.choosepic.MediaChoosePolicy.asShortVideoResult
import com.callenia.android.gurukit.utils.choosepic.MediaChoosePolicy.filterSelectedItems
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class SystemMediaBackend(
    private val context: Context,
    private val activity: FragmentActivity,
    private val lifecycleOwner: LifecycleOwner,
) {
    /**
     * Held by awaitActivityResult from launch until the result arrives, so a second request
     * suspends until the first screen has returned.
     */
    private val launcherMutex = Mutex()

    suspend fun pickAvatarPath(circleCrop: Boolean): Result<List<String>> {
        val selected = pickSingleMediaFile(PickVisualMedia.ImageOnly) ?: return asResult(emptyList())
        // The picked copy is deleted whether or not cropping succeeded, because only the crop
        // output is used from here on.
        val croppedFile = cropImage(selected, circleCrop).also { selected.delete() } ?: return asResult(emptyList())
        return compressPaths(listOf(croppedFile.absolutePath)).also { result ->
            if (result.isFailure) {
                croppedFile.delete()
            }
        }
    }

    suspend fun pickImagePath(
        count: Int,
        filter: ((LocalMedia) -> Boolean)?,
    ): Result<List<String>> {
        // A count of zero or less is treated as one, so count = 0 opens the single-item picker.
        val maxItems = count.coerceAtLeast(1)
        val selectedFiles = if (maxItems == 1) {
            val selected = pickSingleMediaFile(PickVisualMedia.ImageOnly)
                ?: return asResult(emptyList())
            listOf(createSelectedMedia(selected))
        } else {
            val uris = awaitActivityResult(
                contract = PickMultipleVisualMedia(maxItems),
                input = PickVisualMediaRequest(PickVisualMedia.ImageOnly),
            )
            if (uris.isEmpty()) return asResult(emptyList())
            // URIs whose copy fails are dropped, so fewer paths than items picked may be returned.
            uris.mapNotNull { uri -> MediaChooseTempFileHelper.copyUriToTempFile(context, uri, "picked_image_") }
                .map { file -> createSelectedMedia(file) }
        }
        // With no filter the predicate is false for every item; what that means for keeping items
        // is decided by filterSelectedItems.
        val filteredFiles = filterSelectedItems(selectedFiles) { media ->
            filter?.invoke(media.localMedia) == true
        }
        val paths = filteredFiles.map { media -> media.file.absolutePath }
        val result = compressPaths(paths)
        // Runs after compression so that files still being read are not deleted first.
        cleanupTempFiles(selectedFiles, filteredFiles, result.isSuccess)
        return result
    }

    suspend fun takeImagePath(
        isTakeAvatar: Boolean,
        isCircleAvatar: Boolean,
    ): Result<List<String>> {
        val capturedFile = MediaChooseTempFileHelper.createTempFile(context, "camera_", "jpg")
        // A FileProvider URI lets the camera app write into this app's private temp file.
        val capturedUri = MediaChooseTempFileHelper.toFileProviderUri(context, capturedFile)
        val captureSucceeded = awaitActivityResult(
            contract = TakePicture(),
            input = capturedUri,
        )
        // A reported success with no data on disk is still treated as nothing captured.
        if (!captureSucceeded || !capturedFile.exists() || capturedFile.length() == 0L) {
            capturedFile.delete()
            return asResult(emptyList())
        }

        val outputFile = if (isTakeAvatar) {
            // The raw capture is deleted even when cropping is cancelled, in which case an empty
            // result is returned.
            val croppedFile = cropImage(capturedFile, isCircleAvatar)
            capturedFile.delete()
            croppedFile ?: return asResult(emptyList())
        } else {
            capturedFile
        }
        return compressPaths(listOf(outputFile.absolutePath)).also { result ->
            if (result.isFailure) {
                outputFile.delete()
            }
        }
    }

    suspend fun pickShortVideoMedia(): Result<ShortVideoSelection?> {
        val selected = pickSingleMediaFile(PickVisualMedia.ImageAndVideo) ?: return asShortVideoResult(null)
        val media = createSelectedMedia(selected)
        // Images are compressed first; videos are passed through as picked.
        return when (PictureMimeType.getMimeType(media.localMedia.mimeType)) {
            SelectMimeType.TYPE_IMAGE -> runCatching {
                ShortVideoSelection(
                    imagePath = ImageCompressor.compress(file = media.file, lifecycleOwner = lifecycleOwner)
                        .getOrThrow(),
                    videoPath = null,
                )
            }.also { result ->
                if (result.isFailure) {
                    // On compression failure the copied file is deleted and getOrElse returns the
                    // failure straight out of the function.
                    media.file.delete()
                }
            }.getOrElse { return Result.failure(it) }.let(::asShortVideoResult)

            // The video copy is left on disk because its path is what the caller receives.
            SelectMimeType.TYPE_VIDEO -> asShortVideoResult(
                ShortVideoSelection(
                    imagePath = null,
                    videoPath = media.file.absolutePath,
                )
            )

            else -> {
                // Media that is neither image nor video is discarded and reported as no selection.
                selected.delete()
                asShortVideoResult(null)
            }
        }
    }

    private suspend fun pickSingleMediaFile(
        mediaType: PickVisualMedia.VisualMediaType,
    ): File? {
        val uri = awaitActivityResult(
            contract = PickVisualMedia(),
            input = PickVisualMediaRequest(mediaType),
        ) ?: return null
        // A null URI means the picker was dismissed; the copy itself may also yield null.
        return MediaChooseTempFileHelper.copyUriToTempFile(context, uri, "picked_media_")
    }

    private suspend fun createSelectedMedia(file: File): SelectedMedia {
        return SelectedMedia(
            file = file,
            localMedia = withContext(Dispatchers.IO) {
                // Reads the file to build its metadata, so it runs on the IO dispatcher.
                LocalMedia.generateLocalMedia(context, file.absolutePath)
            },
        )
    }

    private suspend fun compressPaths(paths: List<String>): Result<List<String>> {
        // mapCatching turns an exception thrown by getOrThrow into a failed Result instead of
        // letting it escape.
        return asResult(paths).mapCatching { imagePaths ->
            ImageCompressor.compress(imagePaths, lifecycleOwner).getOrThrow()
        }
    }

    private fun cleanupTempFiles(
        selectedFiles: List<SelectedMedia>,
        filteredFiles: List<SelectedMedia>,
        compressionSucceeded: Boolean,
    ) {
        if (compressionSucceeded) {
            // Files are matched by File equality, which compares paths; on success only the items
            // removed by the filter are deleted.
            selectedFiles
                .filterNot { media -> filteredFiles.any { selected -> selected.file == media.file } }
                .forEach { media -> media.file.delete() }
        } else {
            // On failure none of the paths are returned, so every copy is deleted.
            selectedFiles.forEach { media -> media.file.delete() }
        }
    }

    private suspend fun cropImage(
        sourceFile: File,
        isCircleCrop: Boolean,
    ): File? {
        val destinationFile = MediaChooseTempFileHelper.createTempFile(
            context = context,
            prefix = "cropped_",
            extension = sourceFile.extension.ifBlank { "jpg" },
        )
        val sourceUri = MediaChooseTempFileHelper.toFileProviderUri(context, sourceFile)
        val destinationUri = MediaChooseTempFileHelper.toFileProviderUri(context, destinationFile)
        val crop = UCrop.of(sourceUri, destinationUri)
        crop.setImageEngine(ImageSelectorUCropImageEngine)
        crop.withOptions(buildCropOptions(isCircleCrop))
        val cropIntent = crop.getIntent(context)
            .apply {
                // Grants the crop screen read access to the source and write access to the
                // destination through their FileProvider URIs.
                addFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
                )
            }

        val result = awaitActivityResult(
            contract = StartActivityForResult(),
            input = cropIntent,
        )
        if (result.resultCode != Activity.RESULT_OK) {
            destinationFile.delete()
            return null
        }
        // On RESULT_OK the requested destination file is preferred when it exists.
        if (destinationFile.exists()) {
            return destinationFile
        }

        // The cropper did not write to the requested file; copy its reported output instead.
        val fallbackUri = result.data?.let(UCrop::getOutput) ?: run {
            destinationFile.delete()
            return null
        }
        // The empty destination is deleted once the output has been copied, and the copy may
        // itself be null.
        return MediaChooseTempFileHelper.copyUriToTempFile(
            context = context,
            uri = fallbackUri,
            prefix = "cropped_result_",
        ).also {
            destinationFile.delete()
        }
    }

    // Launches one activity result request at a time on the main thread and waits for its result.
    private suspend fun <I, O> awaitActivityResult(
        contract: ActivityResultContract<I, O>,
        input: I,
    ): O = withContext(Dispatchers.Main.immediate) {
        // The lock is held until the continuation resumes, so only one launcher is ever registered
        // at a time.
        launcherMutex.withLock {
            suspendCancellableCoroutine { continuation ->
                val registry = activity.activityResultRegistry
                // lateinit lets the result callback unregister the very launcher it was registered
                // with.
                lateinit var launcher: ActivityResultLauncher<I>
                // A random key per call keeps each registration separate in the activity's
                // registry; the launcher is unregistered again in the callback, on cancellation or
                // on a failed launch.
                launcher = registry.register(
                    "MediaChooseHelper:${UUID.randomUUID()}",
                    contract,
                ) { result ->
                    launcher.unregister()
                    // Skips resuming a continuation that was already cancelled.
                    if (continuation.isActive) {
                        continuation.resume(result)
                    }
                }
                // If the waiting coroutine is cancelled, the registration is removed so no
                // callback outlives it.
                continuation.invokeOnCancellation { launcher.unregister() }
                try {
                    // Launching can throw, for example when no activity handles the intent; the
                    // caller then receives that exception.
                    launcher.launch(input)
                } catch (throwable: Throwable) {
                    launcher.unregister()
                    if (continuation.isActive) {
                        continuation.resumeWithException(throwable)
                    }
                }
            }
        }
    }
}
