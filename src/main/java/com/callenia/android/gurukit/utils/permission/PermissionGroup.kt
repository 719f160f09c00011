/*
 * Defines named sets of Android runtime permissions, each carrying four string resources for the
 * title and text of a settings tip and of an explanation. Each entry is a singleton object over
 * the abstract base, and build makes unnamed groups from any array. Entries wrapped in
 * maxSdkVersion or fromSdkVersion sit in a nullable array, and flags keeps only the non-null ones,
 * so the permissions a group asks for can depend on the device. Several groups also pick album or
 * storage wording by whether the device runs API 33 (TIRAMISU) or later.
 */
package com.callenia.android.gurukit.utils.permission

import android.Manifest
import android.Manifest.permission.CAMERA
import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_CALENDAR
import android.Manifest.permission.WRITE_CONTACTS
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.os.Build
import androidx.annotation.StringRes
import com.callenia.android.gurukit.R

/**
 * Resource ids and flags are fixed when each object is first initialized; Build.VERSION.SDK_INT
 * does not change while the app runs, so the SDK checks are in effect settled once per process.
 */
abstract class PermissionGroup(permission: Array<String?>, @StringRes val tipTitleResId: Int, @StringRes val tipsResId: Int, @StringRes val explainTitleResId: Int,@StringRes val explainResId: Int) {

    /**
     * Nulls are filtered out, so flags can be shorter than the constructor array, or empty when
     * every entry is null.
     */
    val flags: List<String> = permission.filterNotNull()

    /**
     * Both media permissions are listed without SDK filters, so both always end up in flags.
     */
    object AccessAlbum : PermissionGroup(arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO
    ), R.string.open_access_album_permission, R.string.permission_access_album, R.string.access_album_usage_title, R.string.access_album_usage_explain)

    object Camera : PermissionGroup(arrayOf(Manifest.permission.CAMERA), R.string.open_camera_permission, R.string.open_camera_permission_tip, R.string.open_camera_permission_tip_title, R.string.camera_permission_usage_description)

    /**
     * Holds the same permission entries as LegacyStorage but switches its four texts to album
     * wording from API 33 on.
     */
    object AccessAlbumImage : PermissionGroup(arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE.maxSdkVersion(Build.VERSION_CODES.S_V2),
        Manifest.permission.WRITE_EXTERNAL_STORAGE.maxSdkVersion(Build.VERSION_CODES.Q),
        Manifest.permission.READ_MEDIA_IMAGES.fromSdkVersion(Build.VERSION_CODES.TIRAMISU)
    ), if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) R.string.open_access_album_permission else R.string.open_storage_permission,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) R.string.permission_access_album else R.string.permission_storage,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) R.string.access_album_usage_title else R.string.storage_permission_usage_title,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) R.string.access_album_usage_explain else R.string.storage_permission_usage_explain)

    /**
     * READ_MEDIA_IMAGES added in API 33
     */
    object LegacyStorage : PermissionGroup(arrayOf(
        READ_EXTERNAL_STORAGE.maxSdkVersion(Build.VERSION_CODES.S_V2),
        WRITE_EXTERNAL_STORAGE.maxSdkVersion(Build.VERSION_CODES.Q),
        READ_MEDIA_IMAGES.fromSdkVersion(Build.VERSION_CODES.TIRAMISU)
    ), R.string.open_storage_permission, R.string.permission_storage, R.string.storage_permission_usage_title, R.string.storage_permission_usage_explain)

    /**
     * Only the write storage entry is listed, so flags has at most one element.
     */
    object SaveMedia : PermissionGroup(arrayOf(
        WRITE_EXTERNAL_STORAGE.maxSdkVersion(Build.VERSION_CODES.Q),
    ), if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) R.string.open_access_album_permission else R.string.open_storage_permission,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) R.string.permission_access_album else R.string.permission_storage,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) R.string.access_album_usage_title else R.string.storage_permission_usage_title,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) R.string.access_album_usage_explain else R.string.storage_permission_usage_explain)

    /**
     * CAMERA and RECORD_AUDIO are always included, while the storage entries carry SDK limits; the
     * explanation texts are the microphone ones on every SDK level.
     */
    object RecordVideo : PermissionGroup(arrayOf(
        CAMERA,
        RECORD_AUDIO,
        READ_EXTERNAL_STORAGE.maxSdkVersion(Build.VERSION_CODES.S_V2),
        WRITE_EXTERNAL_STORAGE.maxSdkVersion(Build.VERSION_CODES.Q)
    ), if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) R.string.open_record_video_permission else R.string.open_record_video_with_storage_permission,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) R.string.permission_record_video else R.string.permission_choose_video,
        R.string.permission_microphone_title,
        R.string.permission_microphone_explain)

    object PostNotification : PermissionGroup(arrayOf(POST_NOTIFICATIONS.fromSdkVersion(Build.VERSION_CODES.TIRAMISU)),R.string.open_notification_permission, R.string.text_post_notification_permission, R.string.notification_permission_usage_title, R.string.notification_permission_usage_explain)

    object Calendar : PermissionGroup(arrayOf(WRITE_CALENDAR, READ_CALENDAR), R.string.open_calendar_permission, R.string.permission_modify_calender, R.string.calendar_permission_title, R.string.calendar_permission_explain)

    object Contact : PermissionGroup(arrayOf(WRITE_CONTACTS), R.string.open_contact_permission, R.string.contact_permission, R.string.contact_permission_title, R.string.contact_permission_explain)
    companion object {
        // Parameters come in a different order than the constructor's: build(p, a, b, c, d)
        // creates a group with tipsResId a, explainTitleResId b, explainResId c and tipTitleResId
        // d.
        fun build(permission: Array<String?>, tipsResId: Int, explainTitleResId: Int, explainResId: Int, tipTitleResId: Int): PermissionGroup = object : PermissionGroup(permission, tipTitleResId, tipsResId, explainTitleResId, explainResId){}
    }
}
