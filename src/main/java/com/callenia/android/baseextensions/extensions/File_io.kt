/*
 * Copies data into files: a stream into this file, and this image into the app's external cache or
 * files directory. The image copy needs a context from ContextProvider and mounted, non-removable
 * external storage. If either is missing, or the copy fails, it returns null, and failures are
 * logged under the CatchAll tag instead of thrown.
 */
package com.callenia.android.baseextensions.extensions

import android.os.Environment
import android.util.Log
import com.callenia.android.baseextensions.convenience.CatchAllLogMode
import com.callenia.android.baseextensions.tools.ContextProvider
import com.yl.lib.privacy_replace.PrivacyFile
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream

/// Simple `InputStream` writing to the targeting `File`
@Throws(FileNotFoundException::class)
fun File.copyInputStreamToFile(inputStream: InputStream) {
    // use closes both streams even when copying throws, so the caller's inputStream is closed as
    // well.
    inputStream.use { input ->
        this.outputStream().use { output ->
            input.copyTo(output)
        }
    }
}

fun File.copyImageToExternal(
    isCache: Boolean
): File? {
    val context = ContextProvider.context ?: return null
    var dstFile: File? = null
    if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() && !Environment.isExternalStorageRemovable()) {
        val dir = if (isCache) context.externalCacheDir else {
            context.getExternalFilesDir(null)
        } ?: return null
        val parentDir = dir.absolutePath
        PrivacyFile(parentDir).also {
            if (!it.exists()) {
                it.mkdir()
            }
        }
        if (isCache) {
            val mode = CatchAllLogMode.FULL
            try {
                // An empty .nomedia file marks the cache directory for media scanners to skip; if
                // writing it fails, the error is logged and copying still goes ahead.
                PrivacyFile(parentDir, ".nomedia").also {
                    if (!it.exists()) {
                        it.writeText("")
                    }
                }
            } catch (e: Throwable) {
                when (mode) {
                    CatchAllLogMode.FULL -> Log.w("CatchAll", e)
                    CatchAllLogMode.SIMPLE -> Log.w(
                        "CatchAll",
                        "${e.javaClass.simpleName}: ${e.message?.takeIf { it.isNotBlank() } ?: "unknown error"}"
                    )
                    CatchAllLogMode.NONE -> Unit
                }
            }
        }
        val mode = CatchAllLogMode.FULL
        try {
            PrivacyFile(this.absolutePath).also {
                val target = PrivacyFile(parentDir, it.name)
                // copyTo does not overwrite: if the directory already holds a file of that name,
                // it throws, dstFile stays null and null is returned.
                it.copyTo(target)
                dstFile = target
            }
        } catch (e: Throwable) {
            when (mode) {
                CatchAllLogMode.FULL -> Log.w("CatchAll", e)
                CatchAllLogMode.SIMPLE -> Log.w(
                    "CatchAll",
                    "${e.javaClass.simpleName}: ${e.message?.takeIf { it.isNotBlank() } ?: "unknown error"}"
                )
                CatchAllLogMode.NONE -> Unit
            }
        }
    }
    return dstFile
}
