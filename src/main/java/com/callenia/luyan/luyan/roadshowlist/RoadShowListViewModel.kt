/*
 * Loads road show entries for a list screen into a FeedsFlowAdapter and exposes refresh completion
 * and an empty-state flag as LiveData. getData picks an endpoint by page type and sends it with
 * Fuel. Gson parses the body, and the outcome becomes either a success or a typed GuruRequestError
 * before the shared completion lambda updates the adapter. The page counter is the only state kept
 * between calls: a refresh resets it to 1 and each success advances it, so load-more calls depend
 * on an earlier refresh or success.
 */
package com.callenia.luyan.luyan.roadshowlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.callenia.android.gurunetwork.fuel.prepareBody
import com.callenia.android.gurunetwork.fuel.universalRequest
import com.callenia.android.gurunetwork.networking.BaseResponse
import com.callenia.android.gurunetwork.networking.GuruRequestError
import com.callenia.android.gurunetwork.roadshowapi.RoadshowAPI
import com.callenia.android.gurunetwork.roadshowapi.model.RoadShowModel
import com.callenia.luyan.home.feedsflow.FeedsFlowAdapter
import com.callenia.luyan.home.feedsflow.model.ContentModel
import com.callenia.luyan.home.feedsflow.util.FeedsFlowContentTransfer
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

class RoadShowListViewModel(val pageType: RoadShowListFragment.PageType) : ViewModel() {
    /**
     * Load-more is on for every page type except UPCOMING, whose request takes only a date and no
     * page number.
     */
    val enableLoadMore = (pageType != RoadShowListFragment.PageType.UPCOMING)
    /**
     * Read only when a non-UPCOMING request is built; a null value is passed to the API as is.
     */
    val keyword : MutableLiveData<String> = MutableLiveData<String>()
    val adapter: FeedsFlowAdapter = FeedsFlowAdapter()
    val refreshComplete: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val showPlaceHolder: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * Next page to request; for example, a refresh loads page 1 and leaves 2 for the next
     * load-more.
     */
    private var page: Int = 1

    /**
     * date is used only for UPCOMING; page and keyword are used only for the other types.
     */
    fun getData(isRefresh: Boolean, date: Long? = null) {
        if (isRefresh) {
            page = 1
        }
        val api = when (pageType) {
            RoadShowListFragment.PageType.UPCOMING -> {
                RoadshowAPI.GetUpComingRoadShows(date)
            }
            else -> {
                RoadshowAPI.GetRoadShows(page, keyword.value)
            }
        }
        // Runs for every outcome and first sets refreshComplete, so the caller can stop its
        // refresh indicator even on failure.
        val completion: (Result<BaseResponse<List<RoadShowModel>>, Exception>) -> Unit = {
            refreshComplete.value = true
            when (it) {
                is Result.Success -> {
                    // Raised before the list is checked, so an empty successful page still
                    // advances the counter.
                    page++

                    val result = it.value.result
                    val roadshowList = result?.map { item ->
                        ContentModel(
                            liveRoadshow = item
                        )
                    }
                    // A refresh replaces the adapter content while a load-more appends to it; if
                    // the transfer returns null, the adapter is left untouched.
                    FeedsFlowContentTransfer.contentToFeedsFlowAdapterEntity(roadshowList)?.let { entityList ->
                        when {
                            isRefresh -> {
                                adapter.setNewData(entityList)
                            }
                            else -> {
                                adapter.addData(entityList)
                            }
                        }
                    }

                    // 分页策略：接口返回为空则 loadMoreEnd
                    if (!it.value.result.isNullOrEmpty() ) {
                        adapter.loadMoreComplete()
                    } else {
                        adapter.loadMoreEnd()
                    }
                    // The placeholder reflects all adapter rows, so an empty load-more page keeps
                    // it hidden while earlier rows remain.
                    showPlaceHolder.value = adapter.data.isEmpty()
                }
                is Result.Failure -> {
                    // On failure load-more is only completed, not ended, so it can be retried;
                    // page stays unchanged.
                    adapter.loadMoreComplete()
                    showPlaceHolder.value = adapter.data.isEmpty()
                }
            }
        }
        // The anonymous TypeToken keeps the generic List<RoadShowModel> type so Gson can
        // deserialize the nested list.
        val gson = Gson()
        Fuel.universalRequest(api).prepareBody(api)
            .response(object : ResponseDeserializable<BaseResponse<List<RoadShowModel>>> {
                override fun deserialize(reader: Reader): BaseResponse<List<RoadShowModel>>? =
                    gson.fromJson(reader, object : TypeToken<BaseResponse<List<RoadShowModel>>>() {}.type)
            }) { _: Request, _: Response, result: Result<BaseResponse<List<RoadShowModel>>, FuelError> ->
                when (result) {
                    is Result.Success -> {
                        // Only statusCode 200 counts as success; any other code becomes a Business
                        // error carrying that code and the message.
                        if (result.value.statusCode == 200) {
                            completion(Result.success(result.value))
                        } else {
                            // 业务错误回调中抛出的异常按序列化错误回调
                            runCatching {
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
                        // Failures reported by Fuel arrive here and are wrapped as Network errors.
                        completion(Result.error(GuruRequestError.Network(result.error)))
                    }
                }
            }
    }
}
