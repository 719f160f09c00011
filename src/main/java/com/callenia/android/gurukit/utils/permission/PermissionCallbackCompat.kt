/*
 * Builds deferred permission requests: each function returns a lambda that calls requestPermission
 * with a fixed PermissionGroup and the given grant and deny handlers, and only does so when the
 * lambda is invoked. requestPermissionCallback is the common builder. The storage, camera, video
 * and contact variants only pick LegacyStorage, Camera, RecordVideo or Contact and forward their
 * handlers. Because the request runs at invocation time, a returned lambda can be kept and fired
 * more than once.
 */
package com.callenia.android.gurukit.utils.permission

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity

/**
 * requires PermissionGroup.LegacyStorage
 */
fun FragmentActivity.getStorageResultCallback(onGrant: () -> Unit): () -> Unit {
    return requestPermissionCallback(PermissionGroup.LegacyStorage, onGrant = onGrant)
}

fun FragmentActivity.getStorageResultCallback(onGrant: () -> Unit, onDenied: () -> Unit): () -> Unit {
    return requestPermissionCallback(PermissionGroup.LegacyStorage, onGrant = onGrant, onDenied = onDenied)
}

fun FragmentActivity.getStorageResultCallback(@StringRes explainResId: Int, onGrant: () -> Unit, onDenied: (() -> Unit)? = null): () -> Unit {
    return requestPermissionCallback(PermissionGroup.LegacyStorage, onGrant = onGrant, onDenied = onDenied)
}

/**
 * requires PermissionGroup.Camera
 */
fun FragmentActivity.requestCameraCallback(onGrant: () -> Unit, onDenied: (() -> Unit)? = null): () -> Unit {
    return requestPermissionCallback(PermissionGroup.Camera, onGrant = onGrant, onDenied = onDenied)
}

/**
 * requires PermissionGroup.RecordVideo
 */
fun FragmentActivity.requestVideoCallback(onGrant: () -> Unit, onDenied: () -> Unit): () -> Unit {
    return requestPermissionCallback(PermissionGroup.RecordVideo, onGrant = onGrant, onDenied = onDenied)
}

/**
 * requires PermissionGroup.Contact
 */
fun FragmentActivity.requestContactCallback(onGrant: () -> Unit, onDenied: (() -> Unit)? = null): () -> Unit {
    return requestPermissionCallback(PermissionGroup.Contact, onGrant = onGrant, onDenied = onDenied)
}

fun FragmentActivity.requestContactCallback(@StringRes explainResId: Int, onGrant: () -> Unit, onDenied: (() -> Unit)? = null): () -> Unit {
    return requestPermissionCallback(PermissionGroup.Contact, onGrant = onGrant, onDenied = onDenied)
}

/**
 * The returned lambda ignores its argument and, on each call, runs pickPhotoPathCallback with null
 * as the first argument.
 */
fun FragmentActivity.pickPhotoPathLegacyCallback(completion: (List<String>) -> Unit): (Any?) -> Unit {
    return { pickPhotoPathCallback(null, completion) }
}

/**
 * Captures the group and handlers without requesting anything; every invocation of the result
 * starts a fresh requestPermission call.
 */
fun FragmentActivity.requestPermissionCallback(permissionGroup: PermissionGroup, onGrant: () -> Unit, onDenied: (() -> Unit)? = null): () -> Unit {
    return { requestPermission(permissionGroup = permissionGroup, onGrant = onGrant, onDenied = onDenied) }
}
