/*
 * Extension helpers ask for runtime permissions through RequestPermissionActivity, then run an
 * album pick, camera capture or video pick from MediaChooseHelper, and offer dialogs that send a
 * denied user to this app's system settings page. The photo entry points show a two-item
 * PopupSheetMenu. Index 0 picks from the album and requests AccessAlbumImage only when
 * shouldRequestReadMediaPermission says so. Index 1 always requests Camera first. Results reach a
 * completion callback, mostly as a Result of path strings, from a coroutine in the activity's
 * lifecycleScope.
 */
package com.callenia.android.gurukit.utils.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.callenia.android.baseextensions.convenience.startActivityForResult
import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.utils.choosepic.MediaChooseHelper
import com.callenia.android.gurukit.utils.choosepic.MediaChooseOperation
import com.callenia.android.guruuicomponent.dialog.GlhBasicDialog
import com.callenia.android.guruuicomponent.dialog.TextViewDialog
import com.callenia.android.guruuicomponent.popup.PopupSheetMenu
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

fun FragmentActivity.requestPermission(permissionGroup: PermissionGroup, onGrant: () -> Unit, onDenied: (() -> Unit)? = null) {
    // The boolean from the contract picks the callback; on denial with a null onDenied nothing
    // runs, so callers get no signal at all.
    startActivityForResult(RequestPermissionActivity.getCallContract(this, permissionGroup)) { granted ->
        if (granted) {
            onGrant()
        } else {
            onDenied?.invoke()
        }
    }
}

/**
 * Keeps the receiver only up to versionCode inclusive: on SDK 33 with versionCode 32 it yields
 * null, on SDK 32 it returns the receiver unchanged.
 */
fun <T> T.maxSdkVersion(versionCode: Int): T? = if (Build.VERSION.SDK_INT > versionCode) null else this

/**
 * The mirror of maxSdkVersion, inclusive from versionCode upward: on SDK 32 with versionCode 33 it
 * yields null.
 */
fun <T> T.fromSdkVersion(versionCode: Int): T? = if (Build.VERSION.SDK_INT < versionCode) null else this

fun showTipsWhenDenied(activity: FragmentActivity, content: String, onCancel: (() -> Unit)? = null) {
    // The template receives content through String.format, so it needs a matching placeholder;
    // onCancel runs whatever flag onConfirm gets, and settings open only when that flag is true.
    TextViewDialog(activity, content = String.format(activity.getString(R.string.permission_request_template), content), onConfirm = {
        onCancel?.invoke()
        if (it) {
            gotoAppDetailIntent(activity)
        }
    }).apply {
        positiveButtonText = activity.getString(R.string.action_go_setting)
        // dialog界面返回时
        setOnCancelListener { onCancel?.invoke() }
        show()
    }
}

fun showTipsWhenDeniedV2(activity: FragmentActivity, title: String, content: String, onCancel: (GlhBasicDialog) -> Unit) {
    TextViewDialog.present(activity) {
        this.title = title
        message = content
        positiveActionName = activity.getString(R.string.action_go_setting)
        negativeActionName = activity.getString(R.string.action_not_now)
        gravity = Gravity.CENTER
        // The dialog goes to onCancel before settings open; since negativeAction is onCancel too,
        // both buttons call it.
        positiveAction = {
            onCancel(it)
            gotoAppDetailIntent(activity)
        }
        negativeAction = onCancel
    }
}

fun gotoAppDetailIntent(context: Context) {
    Intent().run {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package scheme URI points the details screen at this app's own package name.
        data = Uri.parse("package:" + context.packageName)
        context.startActivity(this)
    }
}

/**
 * Below API 33 (TIRAMISU) the storage text is returned, from 33 on the album text, following the
 * split of read-media permissions in that release.
 */
fun ComponentActivity.storageTips(@StringRes albumResId: Int, @StringRes storageResId: Int): Int =
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) storageResId else albumResId


/**
 * Each triple is a label resource, a permission group and its launcher; tapping item i launches
 * list[i].third with list[i].second, so list order is menu order.
 */
private fun FragmentActivity.showChoosePhotoDialog(list: List<Triple<Int, PermissionGroup, ActivityResultLauncher<PermissionGroup>>>) {
    PopupSheetMenu(this, list.map { PopupSheetMenu.MenuItemModel(getString(it.first)) }) {
        list[it].run {
            third.launch(second)
        }
    }.show()
}

fun FragmentActivity.getAvatarPathResultCallback(isCircleAvatar: Boolean = true, completion: (Result<List<String>>) -> Unit) {
    PopupSheetMenu(this, listOf(PopupSheetMenu.MenuItemModel(getString(R.string.label_choose_local_picture)), PopupSheetMenu.MenuItemModel(getString(R.string.label_take_photos)))) {
        when (it) {
            0 -> {
                val launchPicker: () -> Unit = {
                    lifecycleScope.launch {
                        completion(MediaChooseHelper(this@getAvatarPathResultCallback).pickAvatarPath(isCircleAvatar))
                    }
                }
                // The permission prompt appears only when the helper reports it is needed;
                // otherwise the picker starts at once.
                if (MediaChooseHelper.shouldRequestReadMediaPermission(this, MediaChooseOperation.PICK_AVATAR)) {
                    requestPermission(PermissionGroup.AccessAlbumImage, launchPicker)
                } else {
                    launchPicker()
                }
            }
            1 -> {
                // No onDenied is passed, so a denied camera request leaves completion uncalled.
                requestPermission(PermissionGroup.Camera, {
                    lifecycleScope.launch {
                        completion(MediaChooseHelper(this@getAvatarPathResultCallback).takeImagePath(true, isCircleAvatar))
                    }
                })
            }
            else -> Unit
        }
    }.show()
}

/**
 * registerForActivityResult must run before the activity reaches STARTED; a denial maps to
 * Result.failure("Permission Denied"), while success runs successAction in a new MainScope not
 * bound to the activity lifecycle.
 */
private fun FragmentActivity.getTickAvatarPathLauncher(completion: (Result<List<String>>) -> Unit, successAction: suspend () -> Result<List<String>>): ActivityResultLauncher<PermissionGroup> = registerForActivityResult(RequestPermissionActivity.contrast) { grantedCamera ->
    if (grantedCamera) {
        MainScope().launch {
            completion(successAction())
        }
    } else {
        completion(Result.failure(Exception("Permission Denied")))
    }
}

/**
 * 选取相册中的路径，内部依据需要申请权限，并在Completion回调
 */
fun FragmentActivity.pickPhotoPathCallback(albumSelectFilter: ((LocalMedia) -> Boolean)? = null, completion: (List<String>) -> Unit) {
    // Failures are dropped here, so completion fires only with a successful path list.
    pickPhotoPathResultCallback(albumSelectFilter) {
        it.onSuccess { paths ->
            completion(paths)
        }
    }
}

fun FragmentActivity.pickPhotoPathResultCallback(albumSelectFilter: ((LocalMedia) -> Boolean)? = null, count: Int = 1, completion: (Result<List<String>>) -> Unit) {
    PopupSheetMenu(this, listOf(PopupSheetMenu.MenuItemModel(getString(R.string.label_choose_local_picture)), PopupSheetMenu.MenuItemModel(getString(R.string.label_take_photos)))) {
        when (it) {
            0 -> {
                val launchPicker: () -> Unit = {
                    lifecycleScope.launch {
                        // count and the filter go straight to pickImagePath; count defaults to 1.
                        completion(MediaChooseHelper(this@pickPhotoPathResultCallback).pickImagePath(count, albumSelectFilter))
                    }
                }
                if (MediaChooseHelper.shouldRequestReadMediaPermission(this, MediaChooseOperation.PICK_IMAGE)) {
                    requestPermission(PermissionGroup.AccessAlbumImage, launchPicker)
                } else {
                    launchPicker()
                }
            }
            1 -> {
                requestPermission(PermissionGroup.Camera, {
                    lifecycleScope.launch {
                        // takeImagePath uses its defaults here, unlike the avatar variant, which
                        // passes true and isCircleAvatar.
                        completion(MediaChooseHelper(this@pickPhotoPathResultCallback).takeImagePath())
                    }
                })
            }
            else -> Unit
        }
    }.show()
}


fun FragmentActivity.pickShortVideoMediaCallback(completion: (String?, String?) -> Unit) {
    val successAction: () -> Unit = { MediaChooseHelper(this).pickShortVideoMedia(completion) }
    // The check uses the PICK_SHORT_VIDEO operation but requests the AccessAlbumImage group; on
    // denial completion is never invoked.
    if (MediaChooseHelper.shouldRequestReadMediaPermission(this, MediaChooseOperation.PICK_SHORT_VIDEO)) {
        requestPermission(PermissionGroup.AccessAlbumImage, successAction)
    } else {
        successAction()
    }
}
