/*
 * Supplies ranges of a stock ranking list to the LinearRangeDataLooper base, querying with the
 * current sort column, sort direction and industry filter. request builds a GetStockRankList call,
 * sends it with Fuel, decodes the raw bytes into a BaseResponse, reports the unwrapped outcome to
 * GuruNetworkErrorNotifier, and returns the payload through a suspended coroutine. sort and
 * switchIndustry change the shared query fields first and only then call requestData, so the next
 * fetch sees the new values.
 */
package com.callenia.android.gurukit.utils.windowdatalooper

import androidx.lifecycle.LifecycleOwner
import com.callenia.android.gurunetwork.checkstock.GetStockRankList
import com.callenia.android.gurunetwork.checkstock.model.StockRankDataModel
import com.callenia.android.gurunetwork.feedsflowmodel.GuruJson
import com.callenia.android.gurunetwork.fuel.prepareBody
import com.callenia.android.gurunetwork.fuel.universalRequest
import com.callenia.android.gurunetwork.networking.API
import com.callenia.android.gurunetwork.networking.BaseResponse
import com.callenia.android.gurunetwork.networking.GuruNetworkErrorNotifier
import com.callenia.android.gurunetwork.networking.GuruRequestError
import com.callenia.android.gurunetwork.result.getOrNull
import com.callenia.android.gurunetwork.webapi.model.StockSortProperty
import com.callenia.android.guruuicomponent.sorttable.model.SortType
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.serializer
import java.io.ByteArrayInputStream
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class StockRankListLooper(
    lifecycleOwner: LifecycleOwner,
    private var industryCode: String? = null,
    private var sortBy: StockSortProperty = StockSortProperty.SCORE
) : LinearRangeDataLooper<StockRankDataModel?>(lifecycleOwner) {
    override fun getPeriod(): Long = 3_000

    /**
     * Starts descending, and only sort changes it; its enum name is lowercased for the request, so
     * DESC is sent as "desc".
     */
    private var order: SortType = SortType.DESC

    override suspend fun request(rangeStart: Int?, rangeEnd: Int?): StockRankDataModel? {
        // Built fresh on each call so it captures the sortBy, order and industryCode in effect at
        // that moment; null range bounds are passed through unchanged.
        val target: API<*> = GetStockRankList(
            sortBy, order.name.lowercase(Locale.ENGLISH), rangeStart, rangeEnd, industryCode
        )
        val result: Result<StockRankDataModel, Exception> = withContext(Dispatchers.IO) {
            // suspendCoroutine turns Fuel's callback into a suspend result; the continuation is
            // resumed only through completion, once per response callback.
            suspendCoroutine { continuation ->
                val completion: (Result<StockRankDataModel, Exception>) -> Unit = {
                    continuation.resume(it)
                }
                val unwrapHandler: (Result<BaseResponse<StockRankDataModel>, GuruRequestError>) -> Unit = {
                    completion(unwrap(it))
                }
                // Reports the unwrapped outcome, then passes the raw response on
                val notifyingHandler: (Result<BaseResponse<StockRankDataModel>, GuruRequestError>) -> Unit =
                    { baseResult ->
                        GuruNetworkErrorNotifier.handle(unwrap(baseResult))
                        unwrapHandler(baseResult)
                    }
                // The response lambda runs decode and then notifyingHandler, so unwrap runs twice
                // per response: once for the notifier and once for the returned result.
                Fuel.universalRequest(target)
                    .prepareBody(target)
                    .response { _, _, bytesResult -> notifyingHandler(decode(bytesResult)) }
            }
        }
        // Errors have already gone to GuruNetworkErrorNotifier above; only the payload side of the
        // Result is returned here.
        return result.getOrNull()
    }

    // Parses the raw response body into a BaseResponse
    private fun decode(
        result: Result<ByteArray, FuelError>
    ): Result<BaseResponse<StockRankDataModel>, GuruRequestError> =
        when (result) {
            is Result.Success -> try {
                val response = ByteArrayInputStream(result.value).use { stream ->
                    val format = GuruJson.format
                    // The body is read as UTF-8 text before parsing; an empty or malformed body
                    // makes decodeFromString throw, which becomes a Serialization error below.
                    val text = stream.bufferedReader(Charsets.UTF_8).readText()
                    // The payload serializer is looked up in the format's serializers module and
                    // wrapped in BaseResponse's generic serializer.
                    format.decodeFromString(
                        BaseResponse.serializer(format.serializersModule.serializer<StockRankDataModel>()),
                        text
                    )
                }
                Result.success(response)
            } catch (e: Throwable) {
                // Catching Throwable means read failures are also reported as Serialization errors
                // instead of escaping the Fuel callback.
                Result.error(GuruRequestError.Serialization(e))
            }
            is Result.Failure -> Result.error(GuruRequestError.Network(result.error))
        }

    // Extracts the payload, turning non-200 status codes and empty results into errors
    private fun unwrap(
        baseResult: Result<BaseResponse<StockRankDataModel>, GuruRequestError>
    ): Result<StockRankDataModel, Exception> =
        try {
            when (baseResult) {
                is Result.Success -> {
                    val response = baseResult.value
                    try {
                        // Example: statusCode 200 with a null result gives Empty, while statusCode
                        // 500 gives Business(500, message) even when a result is present.
                        if (response.statusCode == 200) {
                            response.result?.let { Result.success(it) }
                                ?: Result.error(GuruRequestError.Empty())
                        } else {
                            Result.error(GuruRequestError.Business(response.statusCode, response.message))
                        }
                    } catch (e: Throwable) {
                        Result.error(GuruRequestError.Serialization(e))
                    }
                }
                is Result.Failure -> Result.Failure(baseResult.error)
            }
        } catch (e: Exception) {
            Result.error(e)
        }

    /**
     * Both sort fields are set before the request (or, with looping on, the loop restart), so the
     * next request uses the new column and direction together.
     */
    fun sort(sortBy: StockSortProperty, sortType: SortType) {
        this.sortBy = sortBy
        this.order = sortType
        requestData()
    }

    fun switchIndustry(industryCode: String?) {
        // A null code is stored and passed to GetStockRankList unchanged; requestData then fetches
        // with it.
        this.industryCode = industryCode
        requestData()
    }
}
