/*
 * Loads the stock industry filter list over the network and exposes it, together with a current
 * selection, as LiveData. getIndustries sends the request through Fuel and decodes the body as
 * JSON into a BaseResponse. toBusinessResult then reduces that to either the payload or an error.
 * The outcome is reported to GuruNetworkErrorNotifier, and on success the list is stored in
 * industries. Each new list then resets selectingIndustry to its first entry through the mediator
 * source registered in init.
 */
package com.callenia.android.gurukit.stockcheck.ranklist

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.callenia.android.baseextensions.extensions.postIfChanged
import com.callenia.android.gurunetwork.checkstock.GetStockIndustryFilters
import com.callenia.android.gurunetwork.checkstock.model.StockIndustryFilterModel
import com.callenia.android.gurunetwork.feedsflowmodel.GuruJson
import com.callenia.android.gurunetwork.fuel.prepareBody
import com.callenia.android.gurunetwork.fuel.universalRequest
import com.callenia.android.gurunetwork.networking.BaseResponse
import com.callenia.android.gurunetwork.networking.GuruNetworkErrorNotifier
import com.callenia.android.gurunetwork.networking.GuruRequestError
import com.callenia.android.gurunetwork.networking.TargetType
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import com.github.kittinunf.result.success
import kotlinx.serialization.serializer
import java.io.ByteArrayInputStream

class StockRankListViewModel : ViewModel() {
    val selectingIndustry = MediatorLiveData<StockIndustryFilterModel>()
    val industries = MutableLiveData<List<StockIndustryFilterModel>>()

    init {
        // A null list is ignored and leaves the selection as it was. An empty list gives
        // firstOrNull() null, which is passed on as the new selection.
        selectingIndustry.addSource(industries) {
            if (it != null) {
                selectingIndustry.postIfChanged(it.firstOrNull())
            }
        }
    }

    /**
     * Nothing in init starts this request, so industries stays empty until a caller invokes it.
     */
    fun getIndustries() {
        val type: TargetType = GetStockIndustryFilters()
        Fuel.universalRequest(type)
            .prepareBody(type)
            .response { _, _, result ->
                // Decode the raw body into a BaseResponse wrapping the industry list
                val decoded: Result<BaseResponse<List<StockIndustryFilterModel>>, GuruRequestError> = when (result) {
                    is Result.Success -> try {
                        // The whole body is read as UTF-8 text before parsing. Any throwable from
                        // reading or decoding is caught below and becomes a Serialization error.
                        ByteArrayInputStream(result.value).use { stream ->
                            val format = GuruJson.format
                            val text = stream.reader(Charsets.UTF_8).buffered().readText()
                            Result.success(
                                format.decodeFromString(
                                    BaseResponse.serializer(
                                        format.serializersModule.serializer<List<StockIndustryFilterModel>>()
                                    ),
                                    text
                                )
                            )
                        }
                    } catch (e: Throwable) {
                        Result.error(GuruRequestError.Serialization(e))
                    }
                    is Result.Failure -> Result.error(GuruRequestError.Network(result.error))
                }

                // The notifier gets the same business result that the success path uses, so a
                // transport failure, an empty payload or a non-200 status is reported before any
                // list is applied.
                GuruNetworkErrorNotifier.handle(toBusinessResult(decoded))

                // Only a 200 response with a non-null result reaches this block. Replacing
                // industries then triggers the selection reset set up in init.
                toBusinessResult(decoded).success { list ->
                    industries.value = list
                }
            }
    }

    // Maps a decoded response to its payload, or to an error for empty, non-200 or unreadable responses
    private fun <T : Any> toBusinessResult(
        response: Result<BaseResponse<T>, GuruRequestError>
    ): Result<T, Exception> = try {
        // Transport and decode failures pass through unchanged as Failure; only a decoded body is
        // inspected.
        when (response) {
            is Result.Success -> {
                val value = response.value
                try {
                    // Example: status 200 with a list gives that list, status 200 with a null
                    // result gives Empty, and status 500 gives Business(500, message).
                    if (value.statusCode == 200) {
                        value.result?.let { Result.success(it) } ?: Result.error(GuruRequestError.Empty())
                    } else {
                        Result.error(GuruRequestError.Business(value.statusCode, value.message))
                    }
                } catch (e: Throwable) {
                    // Any throwable raised while reading the decoded fields is wrapped as a
                    // Serialization error.
                    Result.error(GuruRequestError.Serialization(e))
                }
            }
            is Result.Failure -> Result.Failure(response.error)
        }
    } catch (e: Exception) {
        Result.error(e)
    }
}
