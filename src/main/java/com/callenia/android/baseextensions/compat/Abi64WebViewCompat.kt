/*
 * Wipes WebView data by clearing the WebViewChromiumPrefs preferences and then deleting the
 * app_webview folder in the data directory, depth first. An exception ends the work and is only
 * logged, and nothing runs without a context.
 */
package com.callenia.android.baseextensions.compat

import android.content.Context
import android.util.Log
import com.callenia.android.baseextensions.tools.ContextProvider
import com.yl.lib.privacy_replace.PrivacyFile
import java.io.File

object Abi64WebViewCompat {
    private const val TAG = "Abi64WebViewCompat"

    fun obliterate() {
        val appContext = ContextProvider.context ?: return

        try {
            appContext.getSharedPreferences(CHROMIUM_PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .clear()
                .apply()

            val fileToDeletePath = appContext.dataDir.toString() + File.separator + APP_WEB_VIEW_DIR_NAME
            val fileToDelete = PrivacyFile(fileToDeletePath)

            deleteRecursive(fileToDelete)
        } catch (e: Exception) {
            Log.d(TAG, e.toString())
        }
    }

    private fun deleteRecursive(fileOrDirectory: File) {
        // Children go first because File.delete fails on a non-empty directory, and a null listing
        // is skipped.
        if (fileOrDirectory.isDirectory) fileOrDirectory.listFiles()?.forEach {
            it?.let { deleteRecursive(it) }
        }
        // The delete result is ignored, so a file that cannot be removed stays without notice.
        fileOrDirectory.delete()
    }

    private const val CHROMIUM_PREFS_NAME = "WebViewChromiumPrefs"
    private const val APP_WEB_VIEW_DIR_NAME = "app_webview"
}
