/*
 * Turns path strings into File objects built with PrivacyFile, logging and dropping any path whose
 * construction throws. The collection and exists variants reuse the single-path conversion and
 * keep only non-null results.
 */
package com.callenia.android.baseextensions.extensions

import android.util.Log
import com.callenia.android.baseextensions.convenience.CatchAllLogMode
import com.yl.lib.privacy_replace.PrivacyFile
import java.io.File

fun String.asPathAndToFile(): File? {
    val mode = CatchAllLogMode.FULL
    return try {
        PrivacyFile(this)
    } catch (e: Throwable) {
        when (mode) {
            CatchAllLogMode.FULL -> Log.w("CatchAll", e)
            CatchAllLogMode.SIMPLE -> Log.w(
                "CatchAll",
                "${e.javaClass.simpleName}: ${e.message?.takeIf { it.isNotBlank() } ?: "unknown error"}"
            )
            CatchAllLogMode.NONE -> Unit
        }
        null
    }
}
fun Collection<String>.asPathsAndToFiles(): List<File> = mapNotNull { path -> path.asPathAndToFile() }

/**
 * Returns null both when construction fails and when nothing exists at the path.
 */
fun String.asPathAndToExistsFileOrNull(): File? = asPathAndToFile()?.takeIf(File::exists)
fun Collection<String>.asPathsAndToExistsFiles(): List<File> = mapNotNull { path -> path.asPathAndToExistsFileOrNull() }
