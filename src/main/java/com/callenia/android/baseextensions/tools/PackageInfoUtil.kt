/*
 * Caches the current app's PackageInfo and the package name, version code and version name read
 * from it in shared mutable fields, which stay null until update runs with a non-null context. On
 * API 33 and later it queries PackageManager directly with PackageInfoFlags, and on older releases
 * it goes through PrivacyProxyCall.Proxy. Any throwable is logged under the "CatchAll" tag and
 * leaves all four fields null. ProcessUtil.isMainProcess reads packageName, so update must run
 * before that check means anything.
 */
package com.callenia.android.baseextensions.tools

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log

import com.callenia.android.baseextensions.convenience.CatchAllLogMode
import com.yl.lib.privacy_proxy.PrivacyProxyCall

/**
 * [android.content.pm.PackageInfo] 工具类，初始化的时候请更新 packageInfo 变量
 */
object PackageInfoUtil {
    var packageInfo: PackageInfo? = null
    var packageName: String? = null
    var versionCode: Int? = null
    var versionName: String? = null

    /**
     * A null context returns at once, so the fields keep whatever an earlier call stored.
     */
    fun update(context: Context?) {
        if (context == null) {
            return
        }
        val mode = CatchAllLogMode.FULL
        packageInfo = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.PackageInfoFlags.of(
                        PackageManager.GET_CONFIGURATIONS.toLong()
                    )
                )
            } else {
                PrivacyProxyCall.Proxy.getPackageInfo(
                    context.packageManager,
                    context.packageName, PackageManager.GET_CONFIGURATIONS
                )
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
            null
        }
        packageName = packageInfo?.packageName
        // On API 28 and later, the long version code is cut to Int by toInt, which keeps only the
        // low 32 bits, so a code above Int.MAX_VALUE wraps.
        versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo?.longVersionCode?.toInt()
        } else {
            packageInfo?.versionCode
        }
        versionName = packageInfo?.versionName
    }
}
