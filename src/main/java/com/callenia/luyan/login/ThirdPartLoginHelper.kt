/*
 * Tracks whether the protocol checkbox is ticked and supplies two data binding adapters for the
 * login screen. The checkbox adapter passes each change to a CheckAction, and the helper's
 * checkAction writes it to protocolsChecked, which only the helper can set. assertArguments
 * returns that flag and shows a tip when it is false. The text adapter builds the agreement text
 * with two clickable spans, one for each document title.
 */
package com.callenia.luyan.login

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.databinding.BindingAdapter
import com.callenia.android.baseextensions.extensions.formatStringWithSpan
import com.callenia.android.guruuicomponent.utils.ToastUtils
import com.callenia.luyan.R
import com.callenia.luyan.login.ThirdPartLoginHelper.Companion.CheckAction
import com.callenia.luyan.util.getClickableSpan

class ThirdPartLoginHelper {

    companion object {
        /**
         * A single-method interface, so a lambda can be bound to the onCheckChange attribute.
         */
        fun interface CheckAction {
            fun onAction(isChecked: Boolean)
        }
    }

    var protocolsChecked: Boolean = false
        private set
    val checkAction = CheckAction { isChecked ->
        protocolsChecked = isChecked
    }

    fun assertArguments(): Boolean {
        if (!protocolsChecked) {
            ToastUtils.showTips(R.string.text_read_and_check_protocols)
        }
        return protocolsChecked
    }
}

/**
 * This replaces any earlier checked-change listener on the box, so the bound action becomes its
 * only listener.
 */
@BindingAdapter("onCheckChange")
fun AppCompatCheckBox.onCheckStateChange(action: CheckAction) {
    setOnCheckedChangeListener { _, isChecked ->
        action.onAction(isChecked)
    }
}

@BindingAdapter("setupUserProtocol")
fun TextView.setupUserProtocol(clickable: Boolean) {
    linksClickable = clickable
    // Without LinkMovementMethod, taps would not reach the clickable spans.
    movementMethod = LinkMovementMethod.getInstance()
    // The two titles are passed in order. The lambda maps step 0 to the user agreement address and
    // any other step to the privacy policy address.
    text = R.string.license_login_tips.formatStringWithSpan(
        arrayListOf(
            context.getString(R.string.text_user_agreement),
            context.getString(R.string.text_privacy_policies)
        ),
        *arrayOf(
            { step: Int ->
                //protocols and policies urls
                val url = if (step == 0) "https://m.app.example/protocol/roadshow.html" else "https://www.app.example/privacypolicy"
                getClickableSpan(context, url)
            })
    )
}
