package com.callenia.android.gurukit.permission

/**
 * An activity that keeps a [PermissionCallbackVM], so the dialogs and fragments it hosts can hand
 * their permission-gated action to it (MainActivity, CompanyDetailV2Activity; read by the share
 * dialogs' SAVE_IMAGE).
 */
interface IPermissionVM {
    val permissionVM: PermissionCallbackVM?
}
