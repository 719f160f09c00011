/*
 * Reads notification and runtime permission state and opens the app's notification settings
 * screen. isNotificationGranted uses hasSelfPermissions for POST_NOTIFICATIONS on API 33 and
 * later, and the notification manager's importance or enabled flag on older releases.
 * hasSelfPermissions and shouldShowRequestPermissionRationale check each permission separately,
 * log any exception and count it as false, then combine the results.
 */
package com.callenia.android.gurukit.utils.permission

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.callenia.android.baseextensions.convenience.CatchAllLogMode

object PermissionRequestUtil {

    fun isNotificationGranted(context: Context): Boolean {
        // From API 33 notifications need a runtime permission; from API 26 any importance other
        // than IMPORTANCE_NONE counts as granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.hasSelfPermissions(permissions = listOf(Manifest.permission.POST_NOTIFICATIONS))
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagerCompat.from(context).importance != NotificationManager.IMPORTANCE_NONE
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
    }

    fun gotoSettingsNotify(context: Context) {
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //8.0及以上
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            // Below API 26 the same action is sent with app_package and app_uid extras instead of
            // EXTRA_APP_PACKAGE.
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
        }
        context.startActivity(intent)
    }

    // A failing check is logged and counted as false
    fun Activity.shouldShowRequestPermissionRationale(permissions: List<String>): Boolean = permissions.map {
        // Mode is set to FULL, so failures are logged with their stack trace under the CatchAll
        // tag; results combine with all, so one false makes the answer false and an empty list
        // gives true.
        val mode = CatchAllLogMode.FULL
        (try {
            ActivityCompat.shouldShowRequestPermissionRationale(this, it)
        } catch (e: Throwable) {
            when (mode) {
                CatchAllLogMode.FULL -> Log.w("CatchAll", e)
                CatchAllLogMode.SIMPLE -> Log.w("CatchAll", "${e.javaClass.simpleName}: ${e.message?.takeIf { message -> message.isNotBlank() } ?: "unknown error"}")
                CatchAllLogMode.NONE -> Unit
            }
            null
        }) ?: false
    }.all { it }


    // A failing check is logged and counted as not granted
    fun Context.hasSelfPermissions(permissions: List<String>, needAllGranted: Boolean = true): Boolean = permissions.map {
        // With needAllGranted true every permission must be granted and an empty list gives true;
        // with false one is enough and an empty list gives false, so [granted, denied] yields
        // false and true respectively.
        val mode = CatchAllLogMode.FULL
        (try {
            ContextCompat.checkSelfPermission(this, it) == PERMISSION_GRANTED
        } catch (e: Throwable) {
            when (mode) {
                CatchAllLogMode.FULL -> Log.w("CatchAll", e)
                CatchAllLogMode.SIMPLE -> Log.w("CatchAll", "${e.javaClass.simpleName}: ${e.message?.takeIf { message -> message.isNotBlank() } ?: "unknown error"}")
                CatchAllLogMode.NONE -> Unit
            }
            null
        }) ?: false
    }
        .let { if (needAllGranted) it.all { granted -> granted } else it.any { granted -> granted } }
}
