/*
 * Follows or unfollows a company. doMarkAction picks the subscribe or unsubscribe request from the
 * current isFocus value, sends it with Fuel and parses the reply with Gson. The raw Fuel result is
 * turned into a Result of RoadshowResponse or GuruRequestError. The completion closure then flips
 * isFocus on success or shows an error toast on failure, so isFocus changes only after the server
 * accepts the request.
 */
package com.callenia.luyan.luyan.model

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.callenia.android.gurunetwork.fuel.prepareBody
import com.callenia.android.gurunetwork.fuel.universalRequest
import com.callenia.android.gurunetwork.networking.GuruRequestError
import com.callenia.android.gurunetwork.networking.RoadshowResponse
import com.callenia.android.gurunetwork.roadshowapi.RoadshowLegacyAPI
import com.callenia.luyan.util.ToastUtil
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.Reader

class CompanyFocusViewModel : ViewModel() {
    val isFocus = ObservableField(false)

    fun doMarkAction(cid: Int) {
        // A null value counts as not followed, so it sends a subscribe.
        val api = if (isFocus.get() == true)
            RoadshowLegacyAPI.UnsubscribeCompany(cid)
        else
            RoadshowLegacyAPI.SubscribeCompany(cid)
        val completion: (Result<RoadshowResponse<Any>, GuruRequestError>) -> Unit = { result ->
            result.fold(
                {
                    //刷新数据源
                    isFocus.set(isFocus.get() == false)
                },
                {
                    // On failure isFocus has not changed, so its current value names the action
                    // that failed: true means unfollowing failed.
                    ToastUtil.showErrorToast(String.format("网络异常，%s失败", if (isFocus.get() == true) "取消关注" else "关注"))
                }
            )
        }
        val gson = Gson()
        Fuel.universalRequest(api).prepareBody(api).response(
                object : ResponseDeserializable<RoadshowResponse<Any>> {
                    override fun deserialize(reader: Reader): RoadshowResponse<Any>? =
                            gson.fromJson(reader, object : TypeToken<RoadshowResponse<Any>>() {}.type)
                }
        ) { _: Request, _: Response, result: Result<RoadshowResponse<Any>, FuelError> ->
            when (result) {
                is Result.Success -> {
                    // An errCode of 0 is the only success; any other code becomes a Business error
                    // that carries the server's code and message.
                    if (result.value.errCode == 0) {
                        completion(Result.success(result.value))
                    } else {
                        // a business error code from the server is reported as a failure
                        runCatching {
                            // If the completion throws while handling the business error, the
                            // throwable is reported once more as a Serialization error.
                            completion(Result.error(GuruRequestError.Business(result.value.errCode, result.value.errMsg)))
                        }.onFailure {
                            completion(Result.error(GuruRequestError.Serialization(it)))
                        }
                    }
                }
                is Result.Failure -> completion(Result.error(GuruRequestError.Network(result.getException())))
            }
        }
    }

}
