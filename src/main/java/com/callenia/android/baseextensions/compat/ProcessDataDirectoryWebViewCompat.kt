package com.callenia.android.baseextensions.compat

import android.app.Application
import android.os.Build
import android.webkit.WebView
import com.callenia.android.baseextensions.tools.PackageInfoUtil

object ProcessDataDirectoryWebViewCompat {
    /**
     * On Android 9 and later, gives WebView a data directory suffix named after the current
     * process when it is not the app's main process.
     * */
    fun applyDataDirectorySuffix() {
        // Both process-name lookup and the suffix API require API 28, so older versions return
        // early.
        if (Build.VERSION_CODES.P > Build.VERSION.SDK_INT) {
            return
        }

        val processName = Application.getProcessName()
        if (processName == PackageInfoUtil.packageName) {
            // Suffix is needed only for non-default process
            return
        }

        // Must run before this process creates any WebView.
        WebView.setDataDirectorySuffix(processName)
    }
}
