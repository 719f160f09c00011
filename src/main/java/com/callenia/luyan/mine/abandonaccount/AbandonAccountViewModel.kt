/*
 * Holds the state of the account-abandon flow and sends the abandon request with a captcha. Each
 * Step pairs a button label with the page URL for that stage, and currentStep and countryCode are
 * LiveData the screens share.
 */
package com.callenia.luyan.mine.abandonaccount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.callenia.android.gurunetwork.networking.GuruRequest
import com.callenia.android.gurunetwork.networking.GuruRequestError
import com.callenia.android.gurunetwork.networking.awaitIgnoreResult
import com.callenia.android.gurunetwork.roadshowapi.RoadshowAPI
import com.callenia.android.guruuicomponent.utils.ToastUtils
import com.callenia.luyan.R
import com.callenia.luyan.app.App
import com.github.kittinunf.result.Result

class AbandonAccountViewModel : ViewModel() {


    /**
     * Labels are read through App.instance when the enum is first used, so the application must
     * exist by then.
     */
    enum class Step(val actionName: String, val contentUrl: String) {
        STEP_1(
            App.instance.getString(R.string.action_agree_and_continue_abandon),
            "https://hybrid.roadshow.example/hly-account-cancel"
        ),
        STEP_2(
            App.instance.getString(R.string.action_confirm_abandon_account),
            "https://hybrid.roadshow.example/hly-account-cancel/confirm"
        )
    }


    val currentStep = MutableLiveData<Step>()
    val countryCode = MutableLiveData<String>()


    /**
     * return (200, null) on success, (error code, message) if verification failed, else null
     */
    suspend fun gotoAbandonAccount(captcha: String): Pair<Int, String?>? {
        // Only success or failure matters here; the body is ignored, and 200 is a fixed marker
        // rather than a server value.
        return when (val result = GuruRequest.awaitIgnoreResult(RoadshowAPI.AbandonAccount(captcha))) {
            is Result.Success -> {
                Pair(200, null)
            }
            is Result.Failure -> {
                val error = result.error
                if (error is GuruRequestError.Business) {
                    // Code 1010 returns its code with a local message for the caller to show. Any
                    // other business error toasts the server message and returns null, and
                    // non-business errors return null with no toast.
                    when (error.code) {
                        1010 -> {
                            Pair(error.code, App.instance.getString(R.string.text_verify_failed_describe))
                        }
                        else -> {
                            ToastUtils.showTips(error.message)
                            null
                        }
                    }
                } else {
                    null
                }
            }
        }
    }


}
