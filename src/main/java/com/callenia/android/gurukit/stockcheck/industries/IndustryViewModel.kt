/*
 * Fetches the stock industry filter list and shows it through an adapter. getIndustries sends the
 * request with Fuel, and decodeResponse parses the raw bytes into a BaseResponse, turning
 * transport and parse failures into GuruRequestError values. unwrapResponse then accepts only a
 * 200 status with a non-null result. Failures go to GuruNetworkErrorNotifier, and a successful
 * list replaces the adapter's data.
 */
package com.callenia.android.gurukit.stockcheck.industries

import androidx.lifecycle.ViewModel
import com.callenia.android.gurunetwork.checkstock.GetStockIndustryFilters
import com.callenia.android.gurunetwork.checkstock.model.StockIndustryFilterModel
import com.callenia.android.gurunetwork.feedsflowmodel.GuruJson
import com.callenia.android.gurunetwork.fuel.prepareBody
import com.callenia.android.gurunetwork.fuel.universalRequest
import com.callenia.android.gurunetwork.networking.API
import com.callenia.android.gurunetwork.networking.BaseResponse
import com.callenia.android.gurunetwork.networking.GuruNetworkErrorNotifier
import com.callenia.android.gurunetwork.networking.GuruRequestError
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import com.github.kittinunf.result.success
import kotlinx.serialization.serializer
import java.io.ByteArrayInputStream
import java.io.InputStreamReader

class IndustryViewModel : ViewModel() {

    /**
     * Created with the view model and filled only from the response callback in getIndustries.
     */
    val industryAdapter: IndustriesAdapter = IndustriesAdapter()



    fun getIndustries() {
        val target: API<*> = GetStockIndustryFilters()
        Fuel.universalRequest(target).prepareBody(target).response { _: Request, _: Response, result: Result<ByteArray, FuelError> ->
            val baseResult = decodeResponse(result)
            // Report failures first, then hand the unwrapped result to the adapter
            GuruNetworkErrorNotifier.handle(unwrapResponse(baseResult))
            // unwrapResponse runs again on the same decoded value, and only its success branch
            // touches the adapter, so a failed request leaves the current list in place.
            unwrapResponse(baseResult).success { list ->
                industryAdapter.setNewData(list)
            }
        }
    }

    private fun decodeResponse(
        result: Result<ByteArray, FuelError>
    ): Result<BaseResponse<List<StockIndustryFilterModel>>, GuruRequestError> =
        when (result) {
            is Result.Success -> try {
                val response = ByteArrayInputStream(result.value).use { stream ->
                    val format = GuruJson.format
                    // The whole body is read as UTF-8 text before JSON decoding.
                    val text = InputStreamReader(stream, Charsets.UTF_8).buffered().readText()
                    format.decodeFromString(
                        BaseResponse.serializer(format.serializersModule.serializer<List<StockIndustryFilterModel>>()),
                        text
                    )
                }
                Result.success(response)
            } catch (e: Throwable) {
                // Any decoding exception, such as malformed JSON or a field type mismatch, becomes
                // a Serialization error instead of escaping the Fuel callback.
                Result.error(GuruRequestError.Serialization(e))
            }
            is Result.Failure -> Result.error(GuruRequestError.Network(result.error))
        }

    private fun unwrapResponse(
        baseResult: Result<BaseResponse<List<StockIndustryFilterModel>>, GuruRequestError>
    ): Result<List<StockIndustryFilterModel>, Exception> =
        try {
            when (baseResult) {
                is Result.Success -> {
                    val value = baseResult.value
                    try {
                        // For example, status 200 with a null result gives Empty, and status 404
                        // gives Business(404, message) even when a result is present.
                        if (value.statusCode == 200) {
                            value.result?.let { Result.success(it) } ?: Result.error(GuruRequestError.Empty())
                        } else {
                            Result.error(GuruRequestError.Business(value.statusCode, value.message))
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
}
