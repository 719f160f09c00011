/*
 * Sends a request that turns a roadshow notification on or off and publishes the outcome through
 * notifyResult. requestNotify picks the endpoint from the flag and builds a Fuel request from it.
 * Gson parses the reply into RoadshowResponse<Any>, and the reply is mapped to a Result carrying a
 * GuruRequestError. completion turns that Result into the LiveData value: true when errCode is 0,
 * and null for business, serialization or network failures.
 */
package com.callenia.luyan.luyan.roadshowvideo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.callenia.android.gurunetwork.fuel.prepareBody
import com.callenia.android.gurunetwork.fuel.universalRequest
import com.callenia.android.gurunetwork.networking.GuruRequestError
import com.callenia.android.gurunetwork.networking.RoadshowResponse
import com.callenia.android.gurunetwork.roadshowapi.RoadshowAPI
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

class RoadShowNotifyViewModel : ViewModel() {


    /**
     * Observers see true after a successful call and null after any failed one.
     */
    val notifyResult = MutableLiveData<Boolean>()

    fun requestNotify(isNotify: Boolean, cid: Int, rid: Int) {

        // Both endpoints carry the same cid and rid, so only the flag decides between subscribing
        // and cancelling.
        val roadshowAPI = when (isNotify) {
            true -> {
                RoadshowAPI.RoadShowNotify(cid, rid)
            }
            false -> {
                RoadshowAPI.RoadShowCancelNotify(cid, rid)
            }
        }
        // completion gets Success only when errCode is 0, so the comparison here always yields
        // true.
        val completion: (Result<RoadshowResponse<Any>, GuruRequestError>) -> Unit = {
            if (it is Result.Success) {
                notifyResult.value = it.value.errCode == 0
            } else if (it is Result.Failure) {
                notifyResult.value = null
            }
        }
        val gson = Gson()
        // The same RoadshowAPI value supplies the request target and, through prepareBody, its
        // body.
        Fuel.universalRequest(roadshowAPI)
            .prepareBody(roadshowAPI)
            .response(object : ResponseDeserializable<RoadshowResponse<Any>> {
                // The anonymous TypeToken subclass keeps the generic argument, so Gson gets the
                // full RoadshowResponse<Any> type rather than a raw class.
                override fun deserialize(reader: Reader): RoadshowResponse<Any>? =
                    gson.fromJson(reader, object : TypeToken<RoadshowResponse<Any>>() {}.type)
            }) { _: Request, _: Response, result: Result<RoadshowResponse<Any>, FuelError> ->
                when (result) {
                    is Result.Success -> {
                        if (result.value.errCode == 0) {
                            completion(Result.success(result.value))
                        } else {
                            // A non-zero errCode is reported as a business error
                            runCatching {
                                completion(
                                    Result.error(
                                        GuruRequestError.Business(result.value.errCode, result.value.errMsg)
                                    )
                                )
                            }.onFailure {
                                completion(Result.error(GuruRequestError.Serialization(it)))
                            }
                        }
                    }
                    is Result.Failure -> {
                        // Any FuelError, including transport failures, is wrapped as a Network
                        // error.
                        completion(Result.error(GuruRequestError.Network(result.getException())))
                    }
                }
            }
    }
}
