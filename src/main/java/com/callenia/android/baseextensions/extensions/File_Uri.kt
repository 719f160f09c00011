/*
 * Turns files into content Uris through the androidx FileProvider whose authority is the app
 * package name plus ".fileprovider", either for one nullable file or for a whole collection.
 */
package com.callenia.android.baseextensions.extensions

import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import com.callenia.android.baseextensions.convenience.CatchAllLogMode
import com.callenia.android.baseextensions.tools.ContextProvider
import java.io.File

/// Convert to a temporary content Uri via `FileProvider` for sharing files and photos.
fun File?.toFileProviderUri(): Uri? {
    // A missing context or a null receiver returns null without logging; if getUriForFile throws,
    // for example for a file outside the provider's configured paths, the error is logged under
    // the CatchAll tag and null is returned.
    val context = ContextProvider.context ?: return null
    if (this == null) return null
    val mode = CatchAllLogMode.FULL
    return try {
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", this)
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

/**
 * Files that give a null Uri are dropped, so the list can be shorter than the input and need not
 * line up with it index by index.
 */
fun <T: File> Collection<T>.toFileProviderUris(): List<Uri> {
    return this.mapNotNull { it.toFileProviderUri() }
}
