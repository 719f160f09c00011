/*
 * Holds nullable callbacks and a share helper in a ViewModel, so they outlive configuration
 * changes; every field starts null until a caller sets it.
 */
package com.callenia.android.gurukit.permission

import androidx.lifecycle.ViewModel
import com.callenia.android.gurukit.utils.shareUtils.helper.ShareImageHelper

/**
 * 授权时的回调vm
 */
class PermissionCallbackVM : ViewModel() {
    var action: (() -> Unit)? = null
    var subAction: ((Any?) -> Unit)? = null
    var callback: (() -> Unit)? = null
    var subCallback: ((Any?) -> Unit)? = null
    var onDenied: (() -> Unit)? = null

    var shareImageCallback: (() -> Unit)? = null
    var shareImageHelper: ShareImageHelper? = null

    var notificationCallback: (() -> Unit)? = null
}
