/*
 * Binding adapter that, when enabled, copies the TextView's text to the clipboard on click through
 * the privacy proxy, then shows a success tip.
 */
package com.callenia.android.guruuicomponent.textview

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.callenia.android.guruuicomponent.library.R
import com.callenia.android.guruuicomponent.utils.ToastUtils
import com.yl.lib.privacy_proxy.PrivacyProxyCall

/**
 * 点击复制自身内容，显示提示
 */
@BindingAdapter("enableClickCopySelf")
fun TextView.clickCopySelf(isEnabled: Boolean) {
    // False returns without clearing the listener, so a copy listener set by an earlier binding
    // stays active.
    if (!isEnabled) {
        return
    }

    setOnClickListener {
        // Text is read at click time, not at binding time.
        text?.let {
            PrivacyProxyCall.Proxy.setPrimaryClip(
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager,
                ClipData.newPlainText(null, text)
            )
            ToastUtils.showTips(R.string.tip_copy_success)
        }
    }
}
