/*
 * Gives a rationale handler two choices: proceed runs the pending permission request, and cancel
 * runs the denial callback if one was given.
 */
package com.callenia.android.gurukit.utils.permission.requester

/**
 * 拦截器
 */
public class OnShowRationaleInterceptor internal constructor(
    private val requestPermission: () -> Unit,
    private val permissionDenied: (() -> Unit)?
) {

    // 请求权限
    public fun proceed() {
        requestPermission()
    }

    // 权限拒绝
    public fun cancel() {
        permissionDenied?.invoke()
    }
}
