package com.callenia.android.gurukit.permission

/**
 * A screen that keeps its permission callbacks in a [PermissionCallbackVM], so dialogs shown over
 * it can set the action to run and invoke the stored permission request.
 */
interface IPermissionVM {
    val permissionVM: PermissionCallbackVM?
}
