// Stand-in for PrivacySentry (com.yl.lib), which no registry serves: only the members this app calls.
package com.yl.lib.privacy_proxy

import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Environment
import android.provider.Settings
import java.io.File

/**
 * Audited replacements for framework calls; each one forwards to the call it names.
 */
class PrivacyProxyCall {
    /**
     * Each proxy here only calls the framework method. PrivacySentry's own proxies also record
     * every call they make.
     */
    object Proxy {
        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        @Suppress("DEPRECATION")
        fun getPackageInfo(manager: PackageManager, packageName: String, flags: Int): PackageInfo =
            manager.getPackageInfo(packageName, flags)

        @JvmStatic
        @Suppress("DEPRECATION")
        fun getRunningTasks(manager: ActivityManager, maxNum: Int): List<ActivityManager.RunningTaskInfo> =
            manager.getRunningTasks(maxNum)

        @JvmStatic
        fun getStringSystem(resolver: ContentResolver, name: String): String? =
            Settings.System.getString(resolver, name)

        @JvmStatic
        fun setPrimaryClip(manager: ClipboardManager, clip: ClipData) {
            manager.setPrimaryClip(clip)
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun getExternalStorageDirectory(): File = Environment.getExternalStorageDirectory()
    }
}
