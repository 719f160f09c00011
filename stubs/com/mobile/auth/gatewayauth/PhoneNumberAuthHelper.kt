// Stands in for Aliyun number auth (com.mobile.auth.gatewayauth), a vendor aar no registry serves:
// there is no carrier gateway here, so every check and token request answers that one-tap login is
// not available (code 600008), through the listener the caller set.
package com.mobile.auth.gatewayauth

import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

interface TokenResultListener {
    fun onTokenSuccess(result: String)
    fun onTokenFailed(result: String)
}

interface PreLoginResultListener {
    fun onTokenSuccess(result: String)
    fun onTokenFailed(result: String, error: String)
}

fun interface AuthUIControlClickListener {
    fun onClick(code: String, context: Context, jsonString: String)
}

class PhoneNumberAuthHelper private constructor(private var listener: TokenResultListener?) {
    class Reporter {
        fun setLoggerEnable(enable: Boolean) {}
    }

    val reporter = Reporter()
    private val handler = Handler(Looper.getMainLooper())
    private var uiConfig: AuthUIConfig? = null
    private var sdkInfo: String? = null

    /**
     * The key is kept but never checked, while the real helper needs a valid one before the
     * gateway answers.
     */
    fun setAuthSDKInfo(info: String?) { sdkInfo = info }

    fun setAuthListener(listener: TokenResultListener?) { this.listener = listener }

    /**
     * The listener is dropped here, while the real helper calls it when a control on its auth page
     * is clicked; this stub never shows that page.
     */
    fun setUIClickListener(listener: AuthUIControlClickListener?) {}

    fun setAuthUIConfig(config: AuthUIConfig?) { uiConfig = config }

    fun removeAuthRegisterXmlConfig() {}

    fun removeAuthRegisterViewConfig() {}

    fun checkEnvAvailable(type: Int) = unavailable()

    fun accelerateLoginPage(timeout: Int, listener: PreLoginResultListener) {
        handler.post { listener.onTokenFailed(NOT_AVAILABLE, "no carrier gateway") }
    }

    fun getLoginToken(context: Context, timeout: Int) = unavailable()

    fun hideLoginLoading() {}

    fun quitLoginPage() {}

    private fun unavailable() {
        val target = listener ?: return
        handler.post { target.onTokenFailed(NOT_AVAILABLE) }
    }

    companion object {
        private val NOT_AVAILABLE = JSONObject().put("code", "600008").put("msg", "移动网络未开启或不支持一键登录").toString()
        private var instance: PhoneNumberAuthHelper? = null

        @JvmStatic
        fun getInstance(context: Context, listener: TokenResultListener?): PhoneNumberAuthHelper =
            (instance ?: PhoneNumberAuthHelper(listener).also { instance = it }).also { it.listener = listener }
    }
}
