/*
 * Fetches roadshow data over Fuel and publishes each outcome into one of the LiveData holders
 * below. Each public request method goes through one of two private helpers. rsRequest decodes the
 * body with Gson and hands back the whole RoadshowResponse wrapper. rsCallback decodes with
 * kotlinx.serialization through GuruJson.format and hands back only the data payload. Both helpers
 * report a non-zero errCode as a Business error and a transport failure as a Network error. On
 * failure the callers write null, or false for msgSendResult, so observers must treat null as "no
 * result".
 */
package com.callenia.luyan.luyan.roadshowvideo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.callenia.android.gurunetwork.feedsflowmodel.GuruJson
import com.callenia.android.gurunetwork.fuel.prepareBody
import com.callenia.android.gurunetwork.fuel.universalRequest
import com.callenia.android.gurunetwork.networking.API
import com.callenia.android.gurunetwork.networking.GuruRequestError
import com.callenia.android.gurunetwork.networking.RoadshowResponse
import com.callenia.android.gurunetwork.networking.TargetType
import com.callenia.android.gurunetwork.roadshowapi.RoadshowAPI
import com.callenia.android.gurunetwork.roadshowapi.model.HistoryRoadShow
import com.callenia.android.gurunetwork.roadshowapi.model.InviteCodeModel
import com.callenia.android.gurunetwork.roadshowapi.model.RoadShowShareModel
import com.callenia.luyan.luyan.model.RoadShowInfoResponseBean
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.ByteArrayInputStream
import java.io.Reader
import kotlinx.serialization.serializer

class RoadShowVideoViewModel: ViewModel() {
    /**
     * These holders are written only by the request methods below, and a failed request overwrites
     * any earlier value instead of keeping it.
     */
    val roadShowInfo = MutableLiveData<RoadShowInfoResponseBean>()
    val inviteCodeResult = MutableLiveData<InviteCodeModel>()
    val msgSendResult = MutableLiveData<Boolean>()
    val historyRoadShows = MutableLiveData<HistoryRoadShow>()
    val shareInfo = MutableLiveData<RoadShowShareModel>()

    fun requestRoadShowData(sid: Int) {
        rsRequest<RoadShowInfoResponseBean>(RoadshowAPI.GetRoadShowInfo(sid)) {
            when (it) {
                is Result.Success -> {
                    // rsRequest checks errCode but not data, so a successful response with no data
                    // also posts null here.
                    roadShowInfo.value = it.value.data
                }
                is Result.Failure -> {
                    roadShowInfo.value = null
                }
            }
        }
    }

    fun checkInviteCode(sid: Int, inviteCode: String) {
        // Because rsCallback unwraps the payload, it.value is already the invite code model, and a
        // response with errCode 0 but no data arrives as a Failure carrying an Empty error.
        return rsCallback(RoadshowAPI.CheckInviteCode(sid, inviteCode)) {
            when(it) {
                is Result.Success -> {
                    inviteCodeResult.value = it.value
                }
                is Result.Failure -> {
                    inviteCodeResult.value = null
                }
            }
        }
    }
    fun sendRoadShowMessage(sid: Int, content: String) {
        return rsRequest<Any>(RoadshowAPI.SendRoadShowMessage(sid, content)) {
            when (it) {
                is Result.Success -> {
                    // rsRequest delivers Success only when errCode is 0, so a business rejection
                    // such as errCode 500 reaches the Failure branch and posts false.
                    msgSendResult.value = it.value.errCode == 0
                }
                is Result.Failure -> {
                    msgSendResult.value = false
                }
            }
        }
    }

    fun requestHistoryRoadShows(cid: Int, aidFilter: String) {
        // aidFilter is passed to the API unchanged.
        rsCallback(RoadshowAPI.HistoryRoadShows(cid, aidFilter)) {
            when(it) {
                is Result.Success -> {
                    historyRoadShows.value = it.value
                }
                is Result.Failure -> {
                    historyRoadShows.value = null
                }
            }
        }
    }

    fun requestShareInfo(cid: Int) {
        rsCallback(RoadshowAPI.RoadShowShare(cid)) {
            when(it) {
                is Result.Success -> {
                    shareInfo.value = it.value
                }
                is Result.Failure -> {
                    shareInfo.value = null
                }
            }
        }
    }

    // Parses the body with Gson; a non-zero errCode becomes a business error.
    private inline fun <reified T : Any> rsRequest(
        api: TargetType,
        crossinline completion: (Result<RoadshowResponse<T>, GuruRequestError>) -> Unit
    ) {
        // The request is built and given its body from the same api object before the response is
        // read.
        val request = Fuel.universalRequest(api).prepareBody(api)
        val gson = Gson()
        request.response(object : ResponseDeserializable<RoadshowResponse<T>> {
            // Because the function is inline with a reified T, the anonymous TypeToken carries the
            // caller's concrete T, so Gson builds the data field with its real type.
            override fun deserialize(reader: Reader): RoadshowResponse<T>? =
                gson.fromJson(reader, object : TypeToken<RoadshowResponse<T>>() {}.type)
        }) { _, _, result ->
            when (result) {
                is Result.Success -> {
                    // For errCode 0 the whole wrapper, including errMsg and data, goes to the
                    // caller.
                    if (result.value.errCode == 0) {
                        completion(Result.success(result.value))
                    } else {
                        // If the completion throws while handling the Business error, it is called
                        // a second time with a Serialization error wrapping that exception. For
                        // example, errCode 401 first produces Business(401, errMsg).
                        runCatching {
                            completion(Result.error(GuruRequestError.Business(result.value.errCode, result.value.errMsg)))
                        }.onFailure {
                            completion(Result.error(GuruRequestError.Serialization(it)))
                        }
                    }
                }
                is Result.Failure -> {
                    // Any Fuel failure, including one raised while deserializing, is reported as
                    // Network.
                    completion(Result.error(GuruRequestError.Network(result.error)))
                }
            }
        }
    }

    // Parses the body with kotlinx.serialization and unwraps the response data.
    private inline fun <reified T : Any> rsCallback(
        api: API<T>,
        crossinline completion: (Result<T, Exception>) -> Unit
    ) {
        // Maps the decoded wrapper to the payload. errCode 0 with data gives Success(data),
        // errCode 0 without data gives Empty, any other code gives Business, and a decode failure
        // passes through unchanged.
        val handler: (Result<RoadshowResponse<T>, GuruRequestError>) -> Unit = { baseResult ->
            val result: Result<T, Exception> = try {
                when (baseResult) {
                    is Result.Success -> {
                        val value = baseResult.value
                        try {
                            if (value.errCode == 0) {
                                value.data?.let { Result.success(it) } ?: Result.error(GuruRequestError.Empty())
                            } else {
                                Result.error(GuruRequestError.Business(value.errCode, value.errMsg))
                            }
                        } catch (e: Throwable) {
                            Result.error(GuruRequestError.Serialization(e))
                        }
                    }
                    is Result.Failure -> Result.Failure(baseResult.error)
                }
            } catch (e: Exception) {
                // Any exception thrown while mapping becomes a failure, so completion is still
                // called.
                Result.error(e)
            }
            completion(result)
        }
        // Without a deserializer, Fuel's result carries the raw body bytes.
        Fuel.universalRequest(api).prepareBody(api).response { _, _, result ->
            val parsed: Result<RoadshowResponse<T>, GuruRequestError> = when (result) {
                is Result.Success -> {
                    try {
                        val response = ByteArrayInputStream(result.value).use { stream ->
                            val format = GuruJson.format
                            // The bytes are read as UTF-8 text before decoding.
                            val text = stream.bufferedReader(Charsets.UTF_8).readText()
                            // The wrapper's serializer is built around the module's serializer for
                            // the reified T, so data decodes as the caller's type.
                            format.decodeFromString(
                                RoadshowResponse.serializer(format.serializersModule.serializer<T>()),
                                text
                            )
                        }
                        Result.success(response)
                    } catch (e: Throwable) {
                        // Malformed JSON, or a shape that does not match T, becomes a
                        // Serialization error rather than an exception.
                        Result.error(GuruRequestError.Serialization(e))
                    }
                }
                is Result.Failure -> Result.error(GuruRequestError.Network(result.error))
            }
            // Both the decoded and the failed branches go through the same handler.
            handler(parsed)
        }
    }
}
