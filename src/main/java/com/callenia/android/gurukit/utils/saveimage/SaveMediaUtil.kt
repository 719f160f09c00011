/*
 * Saves images and videos into the device gallery, and caches bitmaps as JPEG files in the app
 * cache. A gallery save takes a local file path through saveMediaToGallery. There, getContentValue
 * builds the MediaStore metadata. copyToGallery then inserts a record and fills it, either through
 * a content URI from Q on, or by copying into a DCIM subfolder and broadcasting a media scan. A
 * toast reports the outcome. downloadImageToGallery first has Glide download a remote image to a
 * file and then feeds it into the same path. On the cache side, cacheBitmapToDisk replaces the
 * work held in a BitmapDiskCacheState for each new bitmap, and rememberBitmapDiskCacheState clears
 * that state when the composition leaves.
 */
package com.callenia.android.gurukit.utils.saveimage

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.callenia.android.baseextensions.convenience.CatchAllLogMode
import com.callenia.android.baseextensions.image.ImageObject
import com.callenia.android.gurukit.R
import com.callenia.android.guruuicomponent.imageload.GlideResult
import com.callenia.android.guruuicomponent.utils.ToastUtils
import com.yl.lib.privacy_proxy.PrivacyProxyCall
import com.yl.lib.privacy_proxy.PrivacyProxyResolver
import com.yl.lib.privacy_replace.PrivacyFile
import com.yl.lib.privacy_replace.PrivacyFileInputStream
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 图片、视频保存到本地相册工具类
 */
object SaveMediaUtil {
    const val SAVE_FOLDER_NAME = "guruclub"
    /**
     * Folder under DCIM; with a forward-slash separator this becomes "DCIM/guruclub/", and it is
     * used as the MediaStore relative path from Q on.
     */
    private val saveRelativePath: String =
        Environment.DIRECTORY_DCIM + File.separator + SAVE_FOLDER_NAME + File.separator

    /**
     * Absolute folder used below Q, built from the proxied external storage root plus the relative
     * path; it is computed once, when the object first initialises.
     */
    private val saveAbsolutePath: String =
        PrivacyProxyCall.Proxy.getExternalStorageDirectory().absolutePath + File.separator + saveRelativePath

    private const val DEFAULT_DISK_CACHE_SUB_DIR_NAME = "bitmap_disk_cache"
    private const val DEFAULT_DISK_CACHE_FILE_NAME_PREFIX = "cache_"
    /**
     * Default JPEG quality on Bitmap.compress's 0–100 scale.
     */
    private const val DEFAULT_DISK_CACHE_JPEG_QUALITY = 95

    /**
     * 保存图片到相册
     */
    fun downloadImageToGallery(context: FragmentActivity, imageUrl: String?) {
        // downloadOnly yields Glide's downloaded file rather than a decoded image, so a file path
        // can go straight into the gallery copy.
        Glide.with(context.applicationContext)
            .downloadOnly()
            .load(imageUrl)
            .into(object : CustomTarget<File?>() {
                // Only the first of the ready, failed or cleared callbacks acts; any later
                // callback, such as a clear after success, does nothing.
                private var isReturned = false

                override fun onResourceReady(
                    resource: File,
                    transition: Transition<in File?>?
                ) {
                    if (!isReturned) {
                        // On success, the downloaded file's absolute path goes to
                        // saveImageToGallery, with the activity serving as both context and
                        // lifecycle owner.
                        val result = GlideResult.Success<File>(resource, transition)
                        result.succeed {
                            saveImageToGallery(context, context, ImageObject(it.resource.absolutePath))
                        }
                        result.failed {
                            ToastUtils.showTips(R.string.label_save_failed)
                        }
                        isReturned = true
                    }
                }

                // A load failure wraps the error drawable and goes through the same succeed/failed
                // branches.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    if (!isReturned) {
                        val result = GlideResult.Failed<File>(errorDrawable)
                        result.succeed {
                            saveImageToGallery(context, context, ImageObject(it.resource.absolutePath))
                        }
                        result.failed {
                            ToastUtils.showTips(R.string.label_save_failed)
                        }
                        isReturned = true
                    }
                }

                // A clear that arrives before any result is handled the same way as a failure.
                override fun onLoadCleared(placeholder: Drawable?) {
                    if (!isReturned) {
                        val result = GlideResult.Failed<File>(placeholder)
                        result.succeed {
                            saveImageToGallery(context, context, ImageObject(it.resource.absolutePath))
                        }
                        result.failed {
                            ToastUtils.showTips(R.string.label_save_failed)
                        }
                        isReturned = true
                    }
                }
            })
    }

    /**
     * 保存视频到相册
     */
    fun saveVideoToGallery(context: Context, path: String?, name: String? = null) {
        // A null path returns silently, without a toast.
        if (path == null) {
            return
        }
        // Without a name, the type's tempName is used; the name's extension later decides the MIME
        // type.
        saveMediaToGallery(context, MediaType.Video, path, name ?: MediaType.Video.tempName)
    }

    /**
     * 保存图片到相册
     */
    fun saveImageToGallery(context: Context, lifecycleOwner: LifecycleOwner, image: ImageObject?, name: String? = null) {
        if (image == null) {
            return
        }
        // The path arrives asynchronously through the listener, bound to lifecycleOwner; the
        // gallery copy runs inside that listener.
        image.toPath(lifecycleOwner, listener = {
            saveMediaToGallery(context, MediaType.Image, it, name ?: MediaType.Image.tempName)
        })
    }

    /**
     * 保存媒体文件到相册
     */
    private fun saveMediaToGallery(context: Context, type: MediaType, path: String, name: String) {
        // The copy and the toast run synchronously on whichever thread invoked this.
        val saveFile = PrivacyFile(path)
        val contentValues = getContentValue(type, name)
        val isSuccess = copyToGallery(context, type, saveFile, contentValues, name)
        showResultToast(isSuccess)
    }

    /**
     * 构建ContentValue
     */
    private fun getContentValue(type: MediaType, name: String): ContentValues {
        val currentTime = System.currentTimeMillis()
        // For "clip.mp4" the extension is "mp4", which maps to video/mp4; a name without a dot
        // gives "", the lookup fails, and the per-type fallback applies.
        val extension = name.substringAfterLast('.', "")
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            ?: when (type) {
                MediaType.Image -> "image/jpeg"
                MediaType.Video -> "video/mp4"
            }
        return ContentValues().apply {
            put(MediaStore.MediaColumns.TITLE, name)
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            // The image description column is set for videos as well.
            put(MediaStore.Images.ImageColumns.DESCRIPTION, name)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            put(MediaStore.MediaColumns.DATE_MODIFIED, currentTime)
            put(MediaStore.MediaColumns.DATE_ADDED, currentTime)
            // From Q, pathFlag receives only the folder and MediaStore places the file; below Q it
            // receives the full target path, e.g. saveAbsolutePath + "a.jpg".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(type.pathFlag, saveRelativePath)
            } else {
                // mkdir creates only the last folder level, so this relies on its parent already
                // existing.
                PrivacyFile(saveAbsolutePath).apply {
                    if (!exists()) {
                        mkdir()
                    }
                }
                put(type.pathFlag, saveAbsolutePath + name)
            }
        }
    }


    /**
     * 复制文件到相册
     */
    private fun copyToGallery(context: Context, type: MediaType, fromFile: File, contentValues: ContentValues, outputFileName: String): Boolean {
        // The mode is fixed to FULL, so failures log the whole stack trace.
        val mode = CatchAllLogMode.FULL
        // Declared outside try so the inserted record can still be deleted after a throw.
        var saveUri: Uri? = null
        val result: Boolean? = try {
            val contentResolver = context.contentResolver
            // The insert creates the gallery entry first; a null URI makes the Q branch return
            // false.
            saveUri = PrivacyProxyResolver.Proxy.insert(contentResolver, type.collection, contentValues)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                writeFileToRecord(context, fromFile, saveUri)
            } else {
                // Below Q, the file is copied straight to the path stored in contentValues, the
                // same path the inserted record points at.
                writeFileToRecordLegacy(context, fromFile, outputFileName)
            }
        } catch (e: Throwable) {
            // 记录异常后按保存失败处理
            when (mode) {
                CatchAllLogMode.FULL -> Log.w("CatchAll", e)
                CatchAllLogMode.SIMPLE -> {
                    val message = e.message?.takeIf { !it.isBlank() } ?: "unknown error"
                    Log.w("CatchAll", e.javaClass.simpleName + ": " + message)
                }
                CatchAllLogMode.NONE -> {}
            }
            null
        }
        // Both a thrown error (null) and a false result count as failure.
        // On failure the inserted entry is removed; below Q only when no file sits at its path.
        if (result != true && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || !PrivacyFile(saveAbsolutePath + outputFileName).exists())) {
            saveUri?.let { runCatching { context.contentResolver.delete(it, null, null) } }
        }
        return result == true
    }

    /**
     * 写入文件到相册
     */
    private fun writeFileToRecord(context: Context, fromFile: File, toUri: Uri?): Boolean {
        // A missing source returns false, so copyToGallery deletes the empty entry.
        if (!fromFile.exists()) {
            return false
        }

        if (toUri == null) {
            return false
        }

        // Both streams are closed by use even if copying throws; the exception then reaches
        // copyToGallery's catch.
        BufferedInputStream(PrivacyFileInputStream(fromFile)).use { input ->
            context.contentResolver.openOutputStream(toUri)?.use {
                input.copyTo(it)
            }
        }

        return true
    }

    /**
     * 写入文件到相册
     */
    private fun writeFileToRecordLegacy(context: Context, fromFile: File, saveFileName: String): Boolean {
        // Matches the path that getContentValue stored below Q.
        val outputFilePath = saveAbsolutePath + saveFileName
        // A missing source yields null, so the method returns false; copyTo without overwrite
        // throws when the target exists.
        val resultFile = fromFile
            .takeIf { it.exists() }
            ?.copyTo(PrivacyFile(outputFilePath))
        if (resultFile != null) {
            // 发送广播通知更新相册
            context.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(resultFile)
                )
            )
            return true
        }
        return false
    }

    /**
     * 显示保存结果
     */
    private fun showResultToast(isSuccess: Boolean) {
        val msgResId = if (isSuccess) R.string.label_save_success else R.string.label_save_failed
        ToastUtils.showTips(msgResId)
    }


    // save to file operations

    fun saveImage(savePath: File?, bmp: Bitmap, quality: Int) {
        // Writes the file as JPEG, replacing any existing content; use closes the stream even on
        // failure.
        FileOutputStream(savePath).use {
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, it)
            it.flush()
        }
    }

    internal fun createCacheJpegFile(
        context: Context,
        subDirName: String,
        fileNamePrefix: String
    ): File {
        // mkdirs creates any missing parents and does nothing harmful when the folder already
        // exists.
        val cacheDir = PrivacyFile(
            context.cacheDir,
            subDirName
        )
        cacheDir.mkdirs()
        // Only names the file as prefix + current millis + ".jpg", without creating it; two calls
        // in the same millisecond get the same name.
        return PrivacyFile(
            cacheDir,
            fileNamePrefix + System.currentTimeMillis() + ".jpg"
        )
    }

    /**
     * Any exception becomes false, and success also requires the file to exist afterwards.
     */
    internal fun saveImageSafely(savePath: File, bmp: Bitmap, quality: Int): Boolean {
        return runCatching {
            saveImage(savePath, bmp, quality)
            savePath.exists()
        }.getOrDefault(false)
    }

    /**
     * Cancels the pending write, deletes its file and resets the key, so a later request for the
     * same bitmap starts over.
     */
    internal fun clearBitmapDiskCacheState(state: BitmapDiskCacheState) {
        state.job?.cancel()
        state.job = null
        state.tempFile?.delete()
        state.tempFile = null
        state.cacheKey = null
    }

    /**
     * Mutable, unsynchronised record of a single caller's latest cache request.
     */
    class BitmapDiskCacheState {
        var tempFile: File? = null
        var job: Job? = null
        /**
         * identityHashCode of the most recently requested bitmap.
         */
        var cacheKey: Int? = null
    }

    suspend fun cacheBitmapToDisk(
        state: BitmapDiskCacheState,
        context: Context,
        bitmap: Bitmap,
        subDirName: String = DEFAULT_DISK_CACHE_SUB_DIR_NAME,
        fileNamePrefix: String = DEFAULT_DISK_CACHE_FILE_NAME_PREFIX,
        quality: Int = DEFAULT_DISK_CACHE_JPEG_QUALITY
    ): File? {
        return coroutineScope {
            // The key comes from object identity, not pixels, so a redrawn bitmap object counts as
            // the same request.
            val requestedKey = System.identityHashCode(bitmap)
            // A repeat request for the same bitmap while its write is still running returns null
            // and leaves that write alone.
            if (state.cacheKey == requestedKey && state.job?.isActive == true) {
                return@coroutineScope null
            }

            // Otherwise the earlier work is dropped: its job is cancelled and its file deleted.
            state.cacheKey = requestedKey
            state.job?.cancel()
            state.job = null
            state.tempFile?.delete()
            state.tempFile = null

            val cacheFile = createCacheJpegFile(
                context = context,
                subDirName = subDirName,
                fileNamePrefix = fileNamePrefix
            )
            // Recorded before writing, so a newer call can find and delete this file.
            state.tempFile = cacheFile

            // Compression runs on IO as a child of this scope, so cancelling the caller also
            // cancels it.
            val job = async(Dispatchers.IO) {
                saveImageSafely(
                    savePath = cacheFile,
                    bmp = bitmap,
                    quality = quality
                )
            }
            state.job = job
            // If a newer call cancels this job, await throws CancellationException and this call
            // ends there.
            val succeeded = job.await()

            // If another call replaced tempFile meanwhile, this result is stale and is removed.
            if (state.tempFile != cacheFile) {
                cacheFile.delete()
                return@coroutineScope null
            }

            // The returned file stays recorded in state, so the next request or a clear deletes
            // it.
            if (succeeded && cacheFile.exists()) {
                cacheFile
            } else {
                cacheFile.delete()
                null
            }
        }
    }

    @Composable
    fun rememberBitmapDiskCacheState(key: Any? = null): BitmapDiskCacheState {
        // A new key creates a new state, and the old effect's onDispose clears the previous one.
        val state = remember(key) { BitmapDiskCacheState() }
        DisposableEffect(key) {
            onDispose {
                clearBitmapDiskCacheState(state)
            }
        }
        return state
    }
}
