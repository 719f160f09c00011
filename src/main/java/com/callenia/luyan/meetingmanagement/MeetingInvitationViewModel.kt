/*
 * Loads the institutions already invited to a roadshow and publishes them to the UI and to shared
 * search state. refresh needs roadshowID to be set first. It builds a RoadshowAPI target, sends it
 * with Fuel and parses the body with Gson, then funnels every outcome through a local completion
 * lambda. On success that lambda fills the adapter, updates invitedCountLiveData and replaces
 * SearchViewModel.invitedIDs, so search screens know who is already invited. Network, business and
 * parse failures reach the same lambda as GuruRequestError values.
 */
package com.callenia.luyan.meetingmanagement

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.callenia.android.gurunetwork.fuel.prepareBody
import com.callenia.android.gurunetwork.fuel.universalRequest
import com.callenia.android.gurunetwork.networking.BaseResponse
import com.callenia.android.gurunetwork.networking.GuruRequestError
import com.callenia.android.gurunetwork.networking.TargetType
import com.callenia.android.gurunetwork.roadshowapi.RoadshowAPI
import com.callenia.android.gurunetwork.roadshowapi.model.Institution
import com.callenia.luyan.search.SearchActivity
import com.callenia.luyan.search.SearchViewModel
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

class MeetingInvitationViewModel : ViewModel() {


    /**
     * Must be set before refresh; while it is null, refresh does nothing at all.
     */
    var roadshowID : Int? = null

    val adapter = SearchViewModel.Adapter()

    /**
     * Starts at 0 and is set to the number of rows shown after each successful load.
     */
    val invitedCountLiveData = MutableLiveData(0)

    fun refresh() {
        roadshowID?.let {
            val target: TargetType = RoadshowAPI.GetRoadshowInvatedInstitutionList(it)
            // Single sink for every outcome, so success handling lives in one place whichever
            // branch below produced the result.
            val completion: (Result<BaseResponse<List<Institution>>, GuruRequestError>) -> Unit = {
                when (it) {
                    is Result.Failure -> {
                        // TODO: 处理错误
                        it.error
                    }
                    is Result.Success -> {
                        // Each institution becomes a row tagged with the COMPANY type ordinal. A
                        // null result gives an empty list, so the adapter is cleared and the count
                        // becomes 0.
                        val data = (it.value.result?.map { institution ->
                            SearchViewModel.Container(SearchActivity.Type.COMPANY.ordinal, institution)
                        } ?: listOf())
                        adapter.setNewData(data)

                        invitedCountLiveData.value = data.size

                        // Replaced as a whole on each success. Institutions with a null id are
                        // dropped, so this can be shorter than the row count: 3 rows with one null
                        // id give 2 ids.
                        SearchViewModel.invitedIDs = it.value.result?.mapNotNull { institution ->
                            institution.id
                        }?.toMutableList() ?: mutableListOf()
                    }
                }
            }
            val gson = Gson()
            Fuel.universalRequest(target).prepareBody(target)
                .response(object : ResponseDeserializable<BaseResponse<List<Institution>>> {
                    // Parses the whole response body as BaseResponse<List<Institution>>
                    override fun deserialize(reader: Reader): BaseResponse<List<Institution>>? =
                        gson.fromJson(reader, object : TypeToken<BaseResponse<List<Institution>>>() {}.type)
                }) { _: Request, _: Response, result: Result<BaseResponse<List<Institution>>, FuelError> ->
                    when (result) {
                        is Result.Success -> {
                            // A transport-level success can still carry a failing statusCode in
                            // the body, and only 200 is treated as success.
                            if (result.value.statusCode == 200) {
                                completion(Result.success(result.value))
                            } else {
                                // A non-200 status code is reported as a business error
                                runCatching {
                                    // If completion throws while handling the business error, it
                                    // is called a second time with a Serialization error that
                                    // wraps that exception.
                                    completion(
                                        Result.error(
                                            GuruRequestError.Business(result.value.statusCode, result.value.message)
                                        )
                                    )
                                }.exceptionOrNull()?.let { e ->
                                    completion(Result.error(GuruRequestError.Serialization(e)))
                                }
                            }
                        }
                        is Result.Failure -> {
                            // Transport failures and Gson parse failures reported by Fuel both
                            // arrive here.
                            completion(Result.error(GuruRequestError.Network(result.getException())))
                        }
                    }
                }
        }

    }

}
