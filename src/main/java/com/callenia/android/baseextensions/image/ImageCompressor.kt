/*
 * Compresses images with the Luban library from several kinds of source and returns the path of
 * each output file. Each public overload binds a Luban builder to the given LifecycleOwner, loads
 * its source and passes the builder to the private generic compress. That method applies the
 * shared settings, launches the job and suspends until the observer resumes it. The resulting
 * File, or list of Files, is then mapped to absolute paths.
 */
package com.callenia.android.baseextensions.image

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import com.forjrking.lubankt.Builder
import com.forjrking.lubankt.Luban
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream
import kotlin.Result
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object ImageCompressor {
  suspend fun compress(
    inputStream: InputStream,
    lifecycleOwner: LifecycleOwner,
    compressQuality: Int = 85,
  ): Result<String> = compress(Luban.with(lifecycleOwner).load(inputStream), compressQuality).map { it.absolutePath }

  /**
   * Wraps the bytes in a stream and delegates to the InputStream overload, so both take the same
   * path through Luban.
   */
  suspend fun compress(
    bytes: ByteArray,
    lifecycleOwner: LifecycleOwner,
    compressQuality: Int = 85,
  ): Result<String> = compress(ByteArrayInputStream(bytes), lifecycleOwner, compressQuality)

  suspend fun compress(
    file: File,
    lifecycleOwner: LifecycleOwner,
    compressQuality: Int = 85,
  ): Result<String> = compress(Luban.with(lifecycleOwner).load(file), compressQuality).map { it.absolutePath }

  suspend fun compress(
    path: String,
    lifecycleOwner: LifecycleOwner,
    compressQuality: Int = 85,
  ): Result<String> = compress(Luban.with(lifecycleOwner).load(path), compressQuality).map { it.absolutePath }

  suspend fun compress(
    uri: Uri,
    lifecycleOwner: LifecycleOwner,
    compressQuality: Int = 85,
  ): Result<String> = compress(Luban.with(lifecycleOwner).load(uri), compressQuality).map { it.absolutePath }

  suspend fun compress(
    bitmap: Bitmap,
    lifecycleOwner: LifecycleOwner,
    compressQuality: Int = 85,
  ): Result<String> =
    compress(Luban.with(lifecycleOwner).load(bitmap), compressQuality).map {
      it.absolutePath
    }

  /**
   * Loads the whole list into one builder, so success yields one list of files, mapped element by
   * element to paths, while a single onError fails the whole Result.
   */
  suspend fun compress(
    images: List<Any>,
    lifecycleOwner: LifecycleOwner,
    compressQuality: Int = 85,
  ): Result<List<String>> = compress(Luban.with(lifecycleOwner).load(images), compressQuality).map { it.map { it.absolutePath } }

  // Suspends until Luban reports either a compressed result or an error.
  private suspend fun <T> compress(
    builder: Builder<*, T>,
    compressQuality: Int = 85,
  ): Result<T> =
    suspendCoroutine { continuation ->
      builder
        .quality(compressQuality)
        .ignoreBy(1536)
        .concurrent(true)
        .compressObserver {
          // The produced value becomes the Result that the public overloads map to paths.
          onSuccess = { file -> continuation.resume(Result.success(file)) }
          // Errors are not thrown to the caller; they come back as Result.failure, so callers must
          // inspect the returned Result.
          onError = { e, _ -> continuation.resume(Result.failure(e)) }
          onCompletion = {}
        }.launch()
    }
}
