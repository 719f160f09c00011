/*
 * Fetches a road show message for a given rid, optType and aidExt and publishes it through
 * messageModel. The raw bytes from Fuel are read as UTF-8 text and decoded with GuruJson into a
 * RoadshowResponse. handler then maps errCode and data to a success or a GuruRequestError, and
 * completion posts either the value or null. Every failure path ends with messageModel set to
 * null, so observers see null instead of the previous message.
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
import com.callenia.android.gurunetwork.roadshowapi.RoadshowAPI
import com.callenia.android.gurunetwork.roadshowapi.model.RoadShowCommentBean
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result

import java.io.ByteArrayInputStream

import kotlinx.serialization.serializer

class RoadShowMsgViewModel : ViewModel(){

    /**
     * Holds the latest message, or null after any failed request.
     */
    val messageModel = MutableLiveData<RoadShowCommentBean>()

    fun requestData(rid:Int,optType:Int,aidExt:String){
        val api: API<RoadShowCommentBean> = RoadshowAPI.RoadShowMessage(rid,optType,aidExt)
        val completion: (Result<RoadShowCommentBean, Exception>) -> Unit = { result ->
            when(result){
                is Result.Success -> messageModel.value = result.value
                is Result.Failure -> {
                    // Every error type falls into the else branch, so Business, Empty, Network and
                    // Serialization errors all clear the value alike.
                    when(result.error){
                        else -> {
                            messageModel.value = null
                        }
                    }
                }
            }
        }
        // 将路演接口的响应按 errCode 转换为业务结果
        val handler: (Result<RoadshowResponse<RoadShowCommentBean>, GuruRequestError>) -> Unit = { baseResult ->
            val result: Result<RoadShowCommentBean, Exception> = try {
                when (baseResult) {
                    is Result.Success -> {
                        val value = baseResult.value
                        try {
                            // errCode 0 with data gives success, and errCode 0 with null data
                            // gives Empty; for example, errCode 5 becomes Business(5, errMsg).
                            if (value.errCode == 0) {
                                value.data?.let { Result.success(it) }
                                    ?: Result.error(GuruRequestError.Empty())
                            } else {
                                Result.error(GuruRequestError.Business(value.errCode, value.errMsg))
                            }
                        } catch (e: Throwable) {
                            // Anything thrown while reading the response fields is reported as a
                            // Serialization error instead of escaping the callback.
                            Result.error(GuruRequestError.Serialization(e))
                        }
                    }
                    is Result.Failure -> Result.Failure(baseResult.error)
                }
            } catch (e: Exception) {
                // Outer guard: any exception still escaping the mapping is passed on unchanged as
                // the failure.
                Result.error(e)
            }
            completion(result)
        }
        Fuel.universalRequest(api).prepareBody(api)
            .response { _: Request, _: Response, result: Result<ByteArray, FuelError> ->
                val response: Result<RoadshowResponse<RoadShowCommentBean>, GuruRequestError> = when (result) {
                    is Result.Success -> {
                        try {
                            // use closes the stream after the whole body has been read as UTF-8
                            // text.
                            val data = ByteArrayInputStream(result.value).use { stream ->
                                val format = GuruJson.format
                                val text = stream.bufferedReader(Charsets.UTF_8).readText()
                                // The RoadshowResponse serializer is built from the module's
                                // RoadShowCommentBean serializer, so the generic data field is
                                // decoded with it.
                                format.decodeFromString(
                                    RoadshowResponse.serializer(format.serializersModule.serializer<RoadShowCommentBean>()),
                                    text
                                )
                            }
                            Result.success(data)
                        } catch (e: Throwable) {
                            // Malformed or mismatched JSON is wrapped as a Serialization error,
                            // while transport failures become Network errors.
                            Result.error(GuruRequestError.Serialization(e))
                        }
                    }
                    is Result.Failure -> Result.error(GuruRequestError.Network(result.error))
                }
                // Both decode outcomes go through handler, which turns them into the final result
                // passed to completion.
                handler(response)
            }
    }
}
