/*
 * Holds the shared state for phone number auth: the SDK helper, the model, the callback and the
 * availability flag. init stores the model and callback, creates the helper with an env check
 * listener, disables the SDK logger, sets the secret and starts the env check. When that check
 * reports 600024, the carrier check decides availability and the login page is prefetched, while
 * any failure clears the flag. launch and launchForResult start NumberAuthActivity, which reads
 * these fields and swaps the helper's listener while it runs. init must come before launch;
 * otherwise the flag stays false and the activity closes at once.
 */
package com.callenia.android.gurukit.phonenumberauth

import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.callenia.android.baseextensions.convenience.safeCast
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.yl.lib.privacy_proxy.PrivacyTelephonyProxy

object NumberAuthManager {

    /**
     * onReceivedTokenForResult is invoked from the activity's lifecycleScope with the token and
     * promote. switchToAnotherLogin runs when the SDK page cannot be used or the user picks
     * another method.
     */
    interface NumberAuthClickCallback {
        suspend fun onReceivedTokenForResult(token: String, promote: String?): Boolean
        fun switchToAnotherLogin()
    }

    /**
     * Shared by the token request and the page prefetch.
     */
    const val TIMEOUT = 3000

    private const val CHINA_MCC = "460"

    var authCallback: NumberAuthClickCallback? = null

    var authModel: NumberAuthModel? = null

    /**
     * Stays false until the env check and the carrier check both pass. Each failure listener, and
     * the activity, reset it to false.
     */
    var sdkAvailable: Boolean = false

    private const val TAG = "number-auth"

    private var mPhoneNumberAuthHelper: PhoneNumberAuthHelper? = null

    /**
     * The env-check listener given to the SDK in init; the auth page hands it back when it closes.
     */
    internal var envCheckListener: TokenResultListener? = null

    val numberHelper: PhoneNumberAuthHelper?
        get() = mPhoneNumberAuthHelper

    /**
     * The zero transition is applied only when the context is an Activity.
     */
    fun launch(context: Context, promote: String? = null) {
        context.startActivity(NumberAuthActivity.getCallIntent(context, promote))
        @Suppress("DEPRECATION")
        (context as? Activity)?.overridePendingTransition(0, 0)
    }

    /**
     * The activity always sets RESULT_OK, so the result code alone does not tell success from
     * failure.
     */
    fun launchForResult(activity: FragmentActivity, requestCode: Int, promote: String? = null) {
        activity.startActivityForResult(NumberAuthActivity.getCallIntent(activity, promote), requestCode)
        @Suppress("DEPRECATION")
        activity.overridePendingTransition(0, 0)
    }

    @JvmStatic
    fun init(context: Context, dataModel: NumberAuthModel, callback: NumberAuthClickCallback) {
        authModel = dataModel
        authCallback = callback
        // The listener is also saved in envCheckListener so the activity can restore it on exit.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(context, object :
            TokenResultListener {
            override fun onTokenSuccess(result: String) {
                Log.i(TAG, "token result successful：$result")
                val ret = TokenRet.fromJson(result)
                // Only code 600024 updates availability; other success codes are just logged.
                if ("600024" == ret.code) {
                    sdkAvailable = isCarrierAvailable(context)
                    accelerateLoginPage()
                }
            }

            override fun onTokenFailed(result: String) {
                Log.e(TAG, "token result error: $result")
                sdkAvailable = false
            }

        }.also { envCheckListener = it })
        // Turns off the SDK's logger before the secret is set and the env check starts.
        mPhoneNumberAuthHelper?.reporter?.setLoggerEnable(false)
        mPhoneNumberAuthHelper?.setAuthSDKInfo(dataModel.secret)
        checkEnvAvailable()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun checkEnvAvailable() {
        // Once the flag is true, calls do nothing; a new check runs only after a failure has
        // cleared it.
        if (!sdkAvailable) {
            mPhoneNumberAuthHelper?.checkEnvAvailable(2)
        }
    }

    private fun accelerateLoginPage() {
        // Prefetches the login page after a passed env check. Success only logs, while failure
        // clears sdkAvailable.
        mPhoneNumberAuthHelper?.accelerateLoginPage(
            TIMEOUT,
            object : PreLoginResultListener {
                override fun onTokenSuccess(result: String) {
                    Log.d(TAG, "预取号成功: $result")
                }

                override fun onTokenFailed(result: String, error: String) {
                    Log.e(TAG, "预取号失败: $result, $error")
                    sdkAvailable = false
                }
            })
    }

    /**
     * The operator code starts with the three-digit MCC, so "46001" passes and "310260" fails. A
     * missing TelephonyManager or a null operator also returns false.
     */
    private fun isCarrierAvailable(context: Context): Boolean {
        val telephoneManager = context.getSystemService(Context.TELEPHONY_SERVICE).safeCast(
            TelephonyManager::class)
        val networkOperator = telephoneManager?.let { PrivacyTelephonyProxy.TelephonyProxy.getNetworkOperator(it) }
        return networkOperator?.startsWith(CHINA_MCC) == true
    }
}
