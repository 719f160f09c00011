/*
 * Copies the content behind a Uri into a named file in a folder of the app's external cache, and
 * returns that file's absolute path or null.
 */
package com.callenia.luyan.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

import com.callenia.luyan.app.App
import com.yl.lib.privacy_replace.PrivacyFile

import java.io.FileOutputStream
import java.io.IOException

object FileUtils {

    fun copyFile(context : Context, sourceUri: Uri, folderPath: String, fileName: String): String? {
        val contentResolver: ContentResolver = context.contentResolver
        val destDir = PrivacyFile(App.instance.externalCacheDir, folderPath)
        // mkdirs returns false when the folder already exists, so the second check lets an
        // existing folder through.
        if (destDir.mkdirs() || (destDir.exists() && destDir.isDirectory)) {
            val destFile = PrivacyFile(destDir, fileName)
            try {
                contentResolver.openInputStream(sourceUri)?.use { inputStream ->
                    FileOutputStream(destFile).use { outputStream ->
                        inputStream.copyTo(outputStream, 8192)
                    }
                }
                return destFile.absolutePath
            } catch (e: IOException) {
                return null
            }
        }
        return null
    }
}
