// Stand-in for KLuban (com.forjrking.lubankt), which no registry serves: only the members this app calls.
package com.forjrking.lubankt

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Compresses images of source type [S] into JPEG files, giving [T]: one [File] for one source, a
 * list in source order for a list. Each image is decoded at the largest power-of-two sample that
 * keeps its longer side at or above [MIN_LONG_SIDE] pixels (no sampling for smaller images), turned
 * upright by its EXIF orientation and written at [quality]. A file source no larger than
 * [ignoreBy] KB is handed back as it is.
 */
class Builder<S, T> internal constructor(
    private val owner: LifecycleOwner,
    private val sources: List<Any>,
    private val single: Boolean,
) {
    private var quality = 80
    private var ignoreBy = 100
    private var concurrent = false
    private var observer = CompressObserver<T>()

    fun quality(quality: Int): Builder<S, T> = apply { this.quality = quality.coerceIn(0, 100) }

    /** Size in KB at or below which a file is not compressed. */
    fun ignoreBy(sizeKb: Int): Builder<S, T> = apply { ignoreBy = sizeKb }

    /** Whether the images of a list are compressed in parallel. */
    fun concurrent(concurrent: Boolean): Builder<S, T> = apply { this.concurrent = concurrent }

    fun compressObserver(block: CompressObserver<T>.() -> Unit): Builder<S, T> =
        apply { observer = CompressObserver<T>().apply(block) }

    /**
     * Starts the work off the main thread; the observer is called on the main thread, onSuccess or
     * onError and then onCompletion. Nothing is called once the owner is destroyed.
     */
    fun launch() {
        owner.lifecycleScope.launch {
            val result = try {
                val files = withContext(Dispatchers.IO) {
                    if (concurrent) sources.map { async { compress(it) } }.awaitAll() else sources.map { compress(it) }
                }
                @Suppress("UNCHECKED_CAST")
                Result.success((if (single) files.single() else files) as T)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.onSuccess { observer.onSuccess(it) }
                .onFailure { observer.onError(it, if (single) sources.single() else sources) }
            observer.onCompletion()
        }
    }

    private fun compress(source: Any): File {
        val context = owner as? Context ?: (owner as? Fragment)?.context
        val dir = File(context?.cacheDir ?: File(System.getProperty("java.io.tmpdir") ?: "."), CACHE_DIR_NAME)
        dir.mkdirs()
        if (source is Bitmap) return writeJpeg(source, dir)
        val file = when (source) {
            is File -> source
            is String -> if (source.contains("://")) copy(open(context, Uri.parse(source)), dir) else File(source)
            is Uri -> copy(open(context, source), dir)
            is InputStream -> copy(source, dir)
            else -> throw IllegalArgumentException("Unsupported image source: ${source.javaClass.name}")
        }
        if (!file.isFile) throw FileNotFoundException(file.path)
        if (file.length() <= ignoreBy * 1024L) return file

        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw IOException("Not an image: $file")
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MIN_LONG_SIDE) sample *= 2
        val decoded = BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: throw IOException("Cannot decode $file")
        val upright = rotateUpright(file, decoded)
        return try {
            writeJpeg(upright, dir)
        } finally {
            upright.recycle()
            decoded.recycle()
        }
    }

    private fun open(context: Context?, uri: Uri): InputStream =
        (context ?: throw IOException("No context to read $uri")).contentResolver.openInputStream(uri)
            ?: throw IOException("Cannot open $uri")

    private fun copy(input: InputStream, dir: File): File {
        val file = File.createTempFile("source_", ".jpg", dir)
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }

    private fun rotateUpright(file: File, bitmap: Bitmap): Bitmap {
        val orientation = try {
            ExifInterface(file.path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        } catch (e: IOException) {
            ExifInterface.ORIENTATION_NORMAL
        }
        val degrees = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return bitmap
        }
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private fun writeJpeg(bitmap: Bitmap, dir: File): File {
        val file = File.createTempFile("luban_", ".jpg", dir)
        val written = file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        if (!written) throw IOException("Cannot encode $file")
        return file
    }

    private companion object {
        const val CACHE_DIR_NAME = "luban_disk_cache"
        const val MIN_LONG_SIDE = 1280
    }
}

/** Callbacks of one [Builder.launch]; onError also gets the source, or the list of sources. */
class CompressObserver<T> {
    var onSuccess: (T) -> Unit = {}
    var onError: (Throwable, Any?) -> Unit = { _, _ -> }
    var onCompletion: () -> Unit = {}
}
