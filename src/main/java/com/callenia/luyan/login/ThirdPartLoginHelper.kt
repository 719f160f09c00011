package com.callenia.luyan.login

import com.callenia.android.guruuicomponent.utils.ToastUtils
import com.callenia.luyan.R

class ThirdPartLoginHelper {

    companion object {
        fun interface CheckAction {
            fun onAction(isChecked: Boolean)
        }
    }

    /**
     * Only changes through checkAction, so it mirrors the checkbox.
     */
    var protocolsChecked: Boolean = false
        private set
    val checkAction = CheckAction { isChecked ->
        protocolsChecked = isChecked
    }

    /**
     * Shows the tip itself when unchecked, so callers can just return on false.
     */
    fun assertArguments(): Boolean {
        if (!protocolsChecked) {
            ToastUtils.showTips(R.string.text_read_and_check_protocols)
        }
        return protocolsChecked
    }
}
