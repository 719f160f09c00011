/*
 * Runs the one-tap phone number login: it shows a loading layout, wires SDK click codes and, when
 * NumberAuthManager marks the SDK available, styles the SDK page and requests a token. When the
 * SDK is not available it closes and asks the callback for another login method. A successful
 * token goes with the "promote" extra to NumberAuthManager.authCallback in a coroutine. Failures
 * close the activity. Every exit passes through finish, which returns RESULT_OK, quits the SDK
 * page and gives the helper back its env check listener. All shared state lives in the
 * NumberAuthManager singleton.
 */
package com.callenia.android.gurukit.phonenumberauth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.callenia.android.baseextensions.tools.GuruSerialization
import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.databinding.ActivityNumberAuthBinding
import com.callenia.android.guruuicomponent.utils.ToastUtils
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import kotlinx.coroutines.launch

class NumberAuthActivity : AppCompatActivity() {

    private val binding by lazy { ActivityNumberAuthBinding.inflate(layoutInflater) }

    private val uiConfigHelper by lazy { AuthThemeConfig(this) }

    /**
     * Read lazily from the extra written by getCallIntent; null when the extra is absent.
     */
    internal val promote by lazy { intent?.getStringExtra(PROMOTE) }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        // The manager sets this flag asynchronously, so if the env check or carrier check has not
        // passed yet, the activity goes straight to the other login path.
        if (NumberAuthManager.sdkAvailable) {
            getLoginToken(NumberAuthManager.TIMEOUT)
        } else {
            // finish already quits the SDK page before the callback runs.
            finish()
            NumberAuthManager.authCallback?.switchToAnotherLogin()
        }
    }

    private fun initView() {
        // Only the three codes below are handled; any other click code is ignored.
        NumberAuthManager.numberHelper?.setUIClickListener { code, context, jsonObj ->
            when (code) {
                "700000" -> finish()
                "700001" -> {
                    // Here the callback runs before finish, the reverse of the order in onCreate.
                    NumberAuthManager.authCallback?.switchToAnotherLogin()
                    finish()
                }
                "700002" -> {
                    // The payload is parsed as a Gson Map. The tip shows unless isChecked is
                    // exactly Boolean true, so a null map or a missing key also shows it.
                    val map = GuruSerialization.gson.fromJson(jsonObj, Map::class.java)
                    if (map?.get("isChecked") != true) {
                        ToastUtils.showTips(R.string.text_read_and_check_protocols)
                    }
                }
            }
        }
    }

    private fun getLoginToken(timeout: Int) {
        // The page style must be installed before the helper's getLoginToken below opens the page.
        uiConfigHelper.configAuthPage()
        // Replaces the manager's env check listener on the shared helper; exitAuth puts it back.
        NumberAuthManager.numberHelper?.setAuthListener(object: TokenResultListener {
            override fun onTokenSuccess(result: String) {
                // The loading layout is hidden on every success callback, whatever its code.
                binding.loadingView.visibility = View.GONE
                val ret = TokenRet.fromJson(result)
                // Code 600001 is only logged and carries no token.
                if ("600001" == ret.code) {
                    Log.i(TAG, "唤起授权页成功：$result")
                }
                // Only code 600000 forwards a token.
                if ("600000" == ret.code) {
                    Log.i(TAG, "获取token成功")
                    onReceivedToken(ret.token)
                    // onReceivedToken just launches a coroutine, so this runs without waiting for
                    // the callback's result.
                    NumberAuthManager.numberHelper?.hideLoginLoading()
                }
            }

            override fun onTokenFailed(result: String) {
                Log.e(TAG, "getLoginToken error ：$result")
                binding.loadingView.visibility = View.GONE
                // Any failure code except 700000 switches login and clears sdkAvailable. Later
                // launches then skip the SDK until checkEnvAvailable succeeds again.
                if ("700000" != TokenRet.fromJson(result).code) {
                    NumberAuthManager.authCallback?.switchToAnotherLogin()
                    NumberAuthManager.sdkAvailable = false
                }
                // Every failure, including 700000, closes the activity.
                finish()
            }
        })
        NumberAuthManager.numberHelper?.getLoginToken(this, timeout)
    }

    private fun onReceivedToken(token: String?) {
        // For a null or blank token no callback is made; only a toast is shown and the activity
        // stays open.
        if (!token.isNullOrBlank()) {
            // lifecycleScope cancels the suspend callback if the activity is destroyed first.
            lifecycleScope.launch {
                NumberAuthManager.authCallback?.onReceivedTokenForResult(token, promote)
            }
        } else {
            ToastUtils.showTips(R.string.msg_login_fail)
        }
    }

    private fun exitAuth() {
        NumberAuthManager.numberHelper?.quitLoginPage()
        NumberAuthManager.numberHelper?.setAuthListener(NumberAuthManager.envCheckListener)
    }

    /**
     * Every exit path ends here, and the result is RESULT_OK whatever the outcome.
     */
    override fun finish() {
        setResult(RESULT_OK)
        super.finish()
        // Quits the SDK page and hands the listener back to the env check after finishing, so
        // later SDK callbacks no longer reach this activity.
        exitAuth()
        // Disables the exit animation, matching the zero transition used when the activity is
        // launched.
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
    }

    companion object {

        private const val TAG = "number-auth"
        private const val PROMOTE = "promote"

        /**
         * A null promote is still stored, so reading the extra gives null.
         */
        fun getCallIntent(context: Context, promote: String?): Intent {
            return Intent(context, NumberAuthActivity::class.java).apply {
                putExtra(PROMOTE, promote)
            }
        }
    }

}
