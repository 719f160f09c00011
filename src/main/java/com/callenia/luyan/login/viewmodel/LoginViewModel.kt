/*
 * Sends a phone-number login request and publishes the result through loginInfo. login launches in
 * viewModelScope and, on the IO dispatcher, turns Fuel's response callback into a suspended call.
 * The raw bytes are decoded into a BaseResponse envelope, which unwrapResponse turns into the
 * model or an error. Each decoded result goes to the global error notifier before the coroutine
 * resumes. After that, loginInfo gets the model, or null together with a toast.
 */
package com.callenia.luyan.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.callenia.android.gurunetwork.feedsflowmodel.GuruJson
import com.callenia.android.gurunetwork.fuel.prepareBody
import com.callenia.android.gurunetwork.fuel.universalRequest
import com.callenia.android.gurunetwork.networking.API
import com.callenia.android.gurunetwork.networking.BaseResponse
import com.callenia.android.gurunetwork.networking.GuruNetworkErrorNotifier
import com.callenia.android.gurunetwork.networking.GuruRequestError
import com.callenia.android.gurunetwork.roadshowapi.RoadshowAPI
import com.callenia.android.gurunetwork.roadshowapi.model.LoginModel
import com.callenia.android.guruuicomponent.utils.ToastUtils
import com.callenia.luyan.util.ToastUtil
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.serializer

class LoginViewModel : ViewModel() {

    /**
     * Holds the model after a successful login and null after any failure, so observers must treat
     * null as a failed attempt.
     */
    val loginInfo = MutableLiveData<LoginModel?>()

    fun login(countryCode: String, phoneCode: String, phoneNumber: String) {
        viewModelScope.launch {
            // The same target both builds the request and prepares its body, so those two steps
            // always describe one request.
            val target: API<LoginModel> = RoadshowAPI.UserLogin(countryCode, phoneCode, phoneNumber)
            val loginResult = withContext(Dispatchers.IO) {
                // The coroutine stays suspended until the callback resumes it through onResult.
                // Each branch of the callback reaches onNotified once, which keeps resume to a
                // single call.
                suspendCoroutine<Result<LoginModel, GuruRequestError>> { continuation ->
                    val onResult: (Result<LoginModel, GuruRequestError>) -> Unit = { continuation.resume(it) }
                    // This unwraps the envelope a second time, because onNotified unwraps it only
                    // for the notifier and passes the raw envelope on unchanged.
                    val onResponse: (Result<BaseResponse<LoginModel>, GuruRequestError>) -> Unit = {
                        onResult(unwrapResponse(it))
                    }
                    // Reports errors globally, then passes the raw response on
                    val onNotified: (Result<BaseResponse<LoginModel>, GuruRequestError>) -> Unit = { baseResult ->
                        GuruNetworkErrorNotifier.handle(unwrapResponse(baseResult))
                        onResponse(baseResult)
                    }
                    Fuel.universalRequest(target).prepareBody(target).response { _, _, result ->
                        val decoded: Result<BaseResponse<LoginModel>, GuruRequestError> = when (result) {
                            is Result.Success -> {
                                try {
                                    // use closes the stream even when reading or decoding throws.
                                    val response = ByteArrayInputStream(result.value).use { stream ->
                                        val format = GuruJson.format
                                        val text = InputStreamReader(stream, Charsets.UTF_8).buffered().readText()
                                        // The envelope serializer is built from the LoginModel
                                        // serializer found in the format's serializers module, so
                                        // serializers registered there apply to the payload.
                                        format.decodeFromString(
                                                BaseResponse.serializer(format.serializersModule.serializer<LoginModel>()),
                                                text
                                        )
                                    }
                                    Result.success(response)
                                } catch (e: Throwable) {
                                    // A decoding failure, such as malformed JSON, becomes a
                                    // Serialization error and takes the same path as every other
                                    // result.
                                    Result.error(GuruRequestError.Serialization(e))
                                }
                            }

                            is Result.Failure -> Result.error(GuruRequestError.Network(result.error))
                        }
                        // Success and failure both end here: the notifier sees the unwrapped
                        // result, then the coroutine resumes.
                        onNotified(decoded)
                    }
                }
            }
            when (loginResult) {
                is Result.Success -> {
                    // After withContext the code runs again on viewModelScope's main dispatcher,
                    // so value can be set directly without postValue.
                    loginInfo.value = loginResult.value
                }

                is Result.Failure -> {
                    loginInfo.value = null
                    val networkError = loginResult.error
                    // Only Business errors carry a message from the server. Network, Serialization
                    // and Empty errors all show the fixed network-error toast.
                    if (networkError is GuruRequestError.Business) {
                        ToastUtils.showTips(networkError.message)
                    } else {
                        ToastUtil.showErrorToast("网络异常，获取验证码失败")
                    }
                }
            }
        }
    }

    // Turns the server envelope into the model, or a business/empty/serialization error
    private fun unwrapResponse(response: Result<BaseResponse<LoginModel>, GuruRequestError>): Result<LoginModel, GuruRequestError> {
        return try {
            when (response) {
                is Result.Success -> {
                    val value = response.value
                    try {
                        // For example, statusCode 200 with a null result gives Empty, and
                        // statusCode 401 with message "x" gives Business(401, "x").
                        if (value.statusCode == 200) {
                            val model = value.result
                            if (model != null) {
                                Result.success(model)
                            } else {
                                Result.error(GuruRequestError.Empty())
                            }
                        } else {
                            Result.error(GuruRequestError.Business(value.statusCode, value.message))
                        }
                    } catch (e: Throwable) {
                        Result.error(GuruRequestError.Serialization(e))
                    }
                }

                is Result.Failure -> Result.Failure(response.error)
            }
        } catch (e: Exception) {
            // The cast changes only the static type, so this Failure still holds the caught
            // Exception.
            @Suppress("UNCHECKED_CAST")
            Result.error(e) as Result<LoginModel, GuruRequestError>
        }
    }

}
