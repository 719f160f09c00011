package com.callenia.android.baseextensions.image

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.callenia.android.baseextensions.extensions.copyInputStreamToFile
import com.callenia.android.baseextensions.tools.ContextProvider
import com.yl.lib.privacy_replace.PrivacyFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * An image to share or save, held as a file path, a content Uri, encoded bytes or a bitmap.
 * Readers try them in that order.
 */
class ImageObject(
    val path: String? = null,
    val uri: Uri? = null,
    val byteArray: ByteArray? = null,
    val bitmap: Bitmap? = null,
) {
    /**
     * Hands [onFinished] a local file path of this image, on the main thread, while
     * [lifecycleOwner] is alive. With [compress] the image goes through [ImageCompressor] first;
     * without it a path is passed as it is and the other forms are written to a cache file, a
     * bitmap as JPEG. On a failure it is logged and [onFinished] is not called.
     */
    fun toPath(lifecycleOwner: LifecycleOwner, compress: Boolean = true, onFinished: (String) -> Unit) {
        lifecycleOwner.lifecycleScope.launch {
            val result = if (compress) {
                compressed(lifecycleOwner)
            } else {
                withContext(Dispatchers.IO) {
                    runCatching { writeToCache(ContextProvider.context ?: lifecycleOwner as? Context) }
                }
            }
            result.onSuccess(onFinished).onFailure { Log.w("CatchAll", it) }
        }
    }

    fun toPath(lifecycleOwner: LifecycleOwner, listener: (String) -> Unit) =
        toPath(lifecycleOwner, onFinished = listener)

    private suspend fun compressed(lifecycleOwner: LifecycleOwner): Result<String> = when {
        path != null -> ImageCompressor.compress(path, lifecycleOwner)
        uri != null -> ImageCompressor.compress(uri, lifecycleOwner)
        byteArray != null -> ImageCompressor.compress(byteArray, lifecycleOwner)
        bitmap != null -> ImageCompressor.compress(bitmap, lifecycleOwner)
        else -> Result.failure(IllegalStateException("ImageObject holds no image"))
    }

    private fun writeToCache(context: Context?): String {
        path?.let { return it }
        val appContext = context ?: error("No context to write the image to the cache")
        val dir = PrivacyFile(appContext.cacheDir, CACHE_DIR_NAME).apply { mkdirs() }
        val file = PrivacyFile(dir, "image_${System.currentTimeMillis()}.jpg")
        when {
            uri != null -> appContext.contentResolver.openInputStream(uri)
                ?.let { file.copyInputStreamToFile(it) }
                ?: error("Cannot open $uri")

            byteArray != null -> file.writeBytes(byteArray)
            bitmap != null -> file.outputStream().use {
                check(bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)) { "Cannot encode the bitmap" }
            }

            else -> error("ImageObject holds no image")
        }
        return file.absolutePath
    }

    private companion object {
        const val CACHE_DIR_NAME = "image_object"
    }
}
