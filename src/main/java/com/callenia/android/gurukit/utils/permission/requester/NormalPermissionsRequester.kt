/*
 * Decides whether a list of runtime permissions needs asking and, if it does, asks the system
 * through the RequestMultiplePermissions contract. launch checks, in order, for an empty list,
 * permissions already held, and a rationale case with a handler, and otherwise makes a direct
 * request. The shared requestFun then sends the result map to the grant, denial or never-ask-again
 * callback.
 */
package com.callenia.android.gurukit.utils.permission.requester

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.callenia.android.baseextensions.convenience.generateActivityResultContract
import com.callenia.android.baseextensions.convenience.startActivityForResult
import com.callenia.android.gurukit.utils.permission.PermissionRequestUtil

internal class NormalPermissionsRequester(
    private val permissions: List<String>,
    private val activity: FragmentActivity,
    private val onShowRationale: ((OnShowRationaleInterceptor) -> Unit)?,
    private val onPermissionDenied: (() -> Unit)?,
    private val requiresPermission: () -> Unit,
    private val onNeverAskAgain: (() -> Unit)?
) : PermissionsRequester {

    /**
     * An empty result map also passes the all check, so it takes the grant branch.
     */
    private val requestFun = {
        activity.requestPermission(permissions.toList()) { new ->
            when {
                // 权限都通过
                new.values.all { it } -> {
                    requiresPermission()
                }
                // 部分拒绝
                else -> {
                    // After a denial, a false rationale answer for the list is read as never ask
                    // again. For example, a refusal with that box ticked goes to onNeverAskAgain,
                    // not onPermissionDenied.
                    if (!with(PermissionRequestUtil) { activity.shouldShowRequestPermissionRationale(permissions) }) {
                        onNeverAskAgain?.invoke()
                    } else {
                        onPermissionDenied?.invoke()
                    }
                }
            }
        }
    }

    override fun launch() {
        when {
            // This check is needed because the requestPermission extension returns without calling
            // back on an empty list. Without it, an empty request would never reach
            // requiresPermission.
            permissions.isEmpty() -> {
                requiresPermission()
            }

            // 先判断有无权限，没权限在看要不要提示
            with(PermissionRequestUtil) { activity.hasSelfPermissions(permissions) } -> {
                requiresPermission()
            }

            // 需要弹窗提示，才弹，否则直接请求
            with(PermissionRequestUtil) { activity.shouldShowRequestPermissionRationale(permissions) }
                    && this.onShowRationale != null -> {
                // The interceptor lets the rationale handler either call proceed to run requestFun
                // or call cancel to report denial.
                val interceptor = OnShowRationaleInterceptor(requestFun, this.onPermissionDenied)
                this.onShowRationale.invoke(interceptor)
            }

            else -> {
                requestFun()
            }
        }
    }

    fun FragmentActivity.requestPermission(
        permissions: List<String>,
        callback: (Map<String, Boolean>) -> Unit
    ) {
        if (permissions.isEmpty()) return
        val contracts = ActivityResultContracts.RequestMultiplePermissions()
        startActivityForResult(
            generateActivityResultContract(
                contracts.createIntent(
                    this,
                    permissions.toTypedArray()
                )
            ) { resultCode, intent ->
                contracts.parseResult(resultCode, intent)
            }
        ) {
            callback(it)
        }
    }
}
