/*
 * Fetches the viewers of one roadshow over the network and publishes the list through
 * viewerLiveData. requestData builds the API target and sends it through Fuel with a Gson
 * deserializer. It sorts the outcome into success, business error or network error, and passes
 * every outcome to one completion lambda that updates the LiveData.
 */
package com.callenia.luyan.luyan.viewer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.result.Result
import com.callenia.android.gurunetwork.fuel.prepareBody
import com.callenia.android.gurunetwork.fuel.universalRequest
import com.callenia.android.gurunetwork.networking.BaseResponse
import com.callenia.android.gurunetwork.networking.GuruRequestError
import com.callenia.android.gurunetwork.networking.TargetType
import com.callenia.android.gurunetwork.result.getOrNull
import com.callenia.android.gurunetwork.roadshowapi.RoadshowAPI
import com.callenia.android.gurunetwork.roadshowapi.model.RoadShowViewer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Reader

class ViewerVM : ViewModel() {

    /**
     * Set by requestData's completion lambda from the result field of the parsed response body;
     * observers see only this list, not which error occurred.
     */
    val viewerLiveData = MutableLiveData<List<RoadShowViewer?>?>()

    fun requestData(sid: Int) {
        val target: TargetType = RoadshowAPI.GetRoadShowViewer(sid)
        // Single sink for all three outcomes below; it keeps only the result payload, so a
        // business or network error reaches the LiveData only as whatever getOrNull yields for it.
        val completion: (Result<BaseResponse<List<RoadShowViewer>>, Exception>) -> Unit = {
            viewerLiveData.value = it.getOrNull()?.result
        }
        val gson = Gson()
        Fuel.universalRequest(target)
            .prepareBody(target)
            .response(object : ResponseDeserializable<BaseResponse<List<RoadShowViewer>>> {
                // The anonymous TypeToken subclass keeps the full generic type
                // BaseResponse<List<RoadShowViewer>>; a plain class token would lose the list
                // element type to erasure, and Gson would then fill the list with maps instead of
                // RoadShowViewer objects.
                override fun deserialize(reader: Reader): BaseResponse<List<RoadShowViewer>>? =
                    gson.fromJson(reader, object : TypeToken<BaseResponse<List<RoadShowViewer>>>() {}.type)
            }) { _: Request, _: Response, result: Result<BaseResponse<List<RoadShowViewer>>, FuelError> ->
                when (result) {
                    is Result.Success -> {
                        // statusCode is read from the deserialized body, not from the HTTP
                        // response, so a transport-level success whose body carries, say, 500
                        // still goes down the business-error branch.
                        if (result.value.statusCode == 200) {
                            completion(Result.success(result.value))
                        } else {
                            // Non-200 status is reported as a business error; a failure while reporting it becomes a serialization error
                            runCatching {
                                completion(Result.error(GuruRequestError.Business(result.value.statusCode, result.value.message)))
                            }.exceptionOrNull()?.let {
                                completion(Result.error(GuruRequestError.Serialization(it)))
                            }
                        }
                    }
                    is Result.Failure -> completion(Result.error(GuruRequestError.Network(result.getException())))
                }
            }
    }

}
