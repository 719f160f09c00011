/*
 * Caches this package's ApplicationInfo, fetched with meta-data, together with its metaData
 * bundle. Both stay null until update gets a non-null context.
 */
package com.callenia.android.baseextensions.tools

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

object ApplicationInfoUtil {
    var appInfo: ApplicationInfo? = null
    var metaData: Bundle? = null

    fun update(context: Context?) {
        if (context == null) return
        // API 33 and later take the flags as an ApplicationInfoFlags object, while older releases
        // use the int overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            appInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
            )
        } else {
            @Suppress("DEPRECATION")
            appInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
        }
        metaData = appInfo?.metaData
    }
}
