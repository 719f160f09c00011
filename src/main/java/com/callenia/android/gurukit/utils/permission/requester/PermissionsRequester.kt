package com.callenia.android.gurukit.utils.permission.requester

import androidx.fragment.app.FragmentActivity

/**
 * A prepared permission request; launch() checks and asks, then calls back once.
 */
interface PermissionsRequester {
    fun launch()
}

/**
 * Prepares a request of the given runtime permissions: onGrant when all are granted (at once or
 * after asking), onBeforeRequesting decides through its interceptor whether to ask when a
 * rationale is due, onShowRequestPermissionRationale on a denial that may be asked again and
 * onNeverAskAgain on a denial the system will not ask about again.
 */
fun FragmentActivity.requestPermission(
    vararg permissions: String,
    onBeforeRequesting: ((OnShowRationaleInterceptor) -> Unit)? = null,
    onShowRequestPermissionRationale: (() -> Unit)? = null,
    onNeverAskAgain: (() -> Unit)? = null,
    onGrant: () -> Unit
): PermissionsRequester = NormalPermissionsRequester(
    permissions.toList(), this, onBeforeRequesting, onShowRequestPermissionRationale, onGrant, onNeverAskAgain
)
