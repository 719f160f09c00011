/*
 * Lists the permission groups the manager page can show, each with the manifest permissions
 * checked for it and the string resources for its title and description. Helpers on each
 * permission string let one entry stand for different permissions on different Android versions.
 */
package com.callenia.android.gurukit.permission

import android.Manifest
import android.os.Build.VERSION_CODES
import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.utils.permission.fromSdkVersion
import com.callenia.android.gurukit.utils.permission.maxSdkVersion

enum class SystemPermissionInfo(val permissions: List<String>, val title: Int, val description: Int) {
    CALENDAR(listOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR), R.string.calendar_permission, R.string.calendar_permission_description),
    PHONE(listOf(Manifest.permission.READ_PHONE_STATE), R.string.phone_permission, R.string.phone_permission_description),
    /**
     * listOfNotNull drops every entry a version helper returns as null, so the length of this list
     * depends on the running Android version.
     */
    STORAGE(
        listOfNotNull(
            Manifest.permission.READ_EXTERNAL_STORAGE.maxSdkVersion(VERSION_CODES.S_V2),
            Manifest.permission.WRITE_EXTERNAL_STORAGE.maxSdkVersion(VERSION_CODES.Q),
            Manifest.permission.READ_MEDIA_IMAGES.fromSdkVersion(VERSION_CODES.TIRAMISU),
            Manifest.permission.READ_MEDIA_VIDEO.fromSdkVersion(VERSION_CODES.TIRAMISU)
        ), R.string.storage_permission, R.string.storage_permission_description
    ),
    CAMERA(listOf(Manifest.permission.CAMERA), R.string.camera_permission, R.string.camera_permission_description),
    MICROPHONE(listOf(Manifest.permission.RECORD_AUDIO), R.string.microphone, R.string.microphone_permission_description),
    LOCATION(listOf(Manifest.permission.ACCESS_FINE_LOCATION), R.string.location_permission, R.string.location_permission_description),
    CONTACTS(listOf(Manifest.permission.READ_CONTACTS), R.string.contacts_permission, R.string.contacts_permission_description),
    /**
     * The page maps this entry to the FLOATING_WINDOW type and checks it with
     * Settings.canDrawOverlays, not through this list.
     */
    FLOATING_WINDOW(listOf(Manifest.permission.SYSTEM_ALERT_WINDOW), R.string.floating_window_permission, R.string.floating_window_permission_description),
    /**
     * This list may come out empty on older versions; the page checks the grant through
     * isNotificationGranted instead.
     */
    NOTIFICATION(listOfNotNull(Manifest.permission.POST_NOTIFICATIONS.fromSdkVersion(VERSION_CODES.TIRAMISU)), R.string.notification, R.string.notification_description);
}
