package com.callenia.luyan.util.shareUtils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.yl.lib.privacy_proxy.PrivacyProxyCall

/**
 * Puts a text on the system clipboard (through the privacy proxy, as the app's other copies do).
 */
object CopyToClipBoardUtil {

    fun copy(text: String, context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        PrivacyProxyCall.Proxy.setPrimaryClip(clipboard, ClipData.newPlainText(null, text))
    }
}
