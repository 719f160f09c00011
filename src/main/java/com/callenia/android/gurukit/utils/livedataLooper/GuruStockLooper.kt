/*
 * Keeps cached LiveData of stock quotes keyed by symbol, on top of CacheLiveDataLooper. It
 * supplies a 3 s period and a 10 s invalidate timeout. Keys are upper-cased on register and
 * lookup. request posts the keys to HQAPI.GetStockData through Fuel and decodes the bytes into a
 * BaseResponse of GuruStock. Failures become GuruRequestError values and are passed to the error
 * notifier, and each returned stock goes to update.
 */
package com.callenia.android.gurukit.utils.livedataLooper

import androidx.lifecycle.MutableLiveData

import com.callenia.android.gurunetwork.fuel.prepareBody
import com.callenia.android.gurunetwork.fuel.universalRequest
import com.callenia.android.gurunetwork.feedsflowmodel.GuruJson
import com.callenia.android.gurunetwork.genericmodel.GuruStock
import com.callenia.android.gurunetwork.hqapi.HQAPI
import com.callenia.android.gurunetwork.networking.BaseResponse
import com.callenia.android.gurunetwork.networking.GuruNetworkErrorNotifier
import com.callenia.android.gurunetwork.networking.GuruRequestError
import com.callenia.android.gurunetwork.networking.TargetType
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import com.github.kittinunf.result.success

import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.util.Locale

import kotlin.collections.List
import kotlin.io.buffered
import kotlin.io.readText
import kotlin.io.use
import kotlin.text.Charsets

import kotlinx.serialization.serializer

object GuruStockLooper : CacheLiveDataLooper<String, GuruStock>() {
    /**
     * 10 * 1000 = 10000, which is the value getInvalidateTimeout returns; period is 3 * 1000 =
     * 3000.
     */
    private val invalidateTimeout: Long = 10 * 1000L
    private val period: Long = 3 * 1000L

    override fun getInvalidateTimeout(): Long {
        return invalidateTimeout
    }

    override fun getPeriod(): Long {
        return period
    }

    override fun register(key: String): MutableLiveData<GuruStock> {
        // Locale.ROOT upper-casing maps "hk00700" and "HK00700" to one entry and avoids
        // locale-specific case rules such as Turkish dotted and dotless i.
        return super.register(key.uppercase(Locale.ROOT))
    }

    override fun register(keys: List<String>) {
        val uppercaseKeys = keys.map {
            it.uppercase(Locale.ROOT)
        }
        super.register(uppercaseKeys)
    }

    override fun getLiveData(key: String): MutableLiveData<GuruStock>? {
        // Lookups must normalise keys the same way register does, or a lower-case key would miss
        // its entry.
        return super.getLiveData(key.uppercase(Locale.ROOT))
    }

    override fun request(keys: List<String>) {
        // 具体请求代码
        // Maps a decoded response to its payload: status 200 with a result succeeds,
        // otherwise the matching GuruRequestError is produced.
        fun Result<BaseResponse<List<GuruStock>>, GuruRequestError>.unwrap(): Result<List<GuruStock>, Exception> {
            return try {
                when (this) {
                    is Result.Success -> {
                        val response = value
                        try {
                            if (response.statusCode == 200) {
                                // A 200 with a null result is reported as Empty rather than as an
                                // empty success.
                                response.result?.let { Result.success(it) }
                                    ?: Result.error(GuruRequestError.Empty())
                            } else {
                                // Any non-200 status carries its code and message as a Business
                                // error.
                                Result.error(GuruRequestError.Business(response.statusCode, response.message))
                            }
                        } catch (e: Throwable) {
                            Result.error(GuruRequestError.Serialization(e))
                        }
                    }
                    is Result.Failure -> Result.Failure(error)
                }
            } catch (e: Exception) {
                // A Failure passes its GuruRequestError through unchanged; this outer catch only
                // wraps exceptions raised while unwrapping.
                Result.error(e)
            }
        }

        val completion: (Result<List<GuruStock>, Exception>) -> Unit = {
            it.success { list ->
                for (stock in list) {
                    // For market HK and code 00700 the key is "HK00700". A null market gives a
                    // "null" prefix, and update receives the key without upper-casing.
                    val key = "${stock.market?.name}${stock.code}"
                    update(key, stock)
                }
            }
        }
        // unwrap runs twice on the same result, once for the notifier and once for completion, so
        // each gets its own Result.
        val handler: (Result<BaseResponse<List<GuruStock>>, GuruRequestError>) -> Unit = { baseResult ->
            GuruNetworkErrorNotifier.handle(baseResult.unwrap())
            completion(baseResult.unwrap())
        }

        val target: TargetType = HQAPI.GetStockData(keys)
        Fuel.universalRequest(target).prepareBody(target).response { _, _, result ->
            val baseResult: Result<BaseResponse<List<GuruStock>>, GuruRequestError> = when (result) {
                is Result.Success -> try {
                    val response = ByteArrayInputStream(result.value).use { stream ->
                        val format = GuruJson.format
                        // The whole body is read as UTF-8 text before JSON decoding.
                        val text = InputStreamReader(stream, Charsets.UTF_8).buffered().readText()
                        format.decodeFromString(
                            BaseResponse.serializer(format.serializersModule.serializer<List<GuruStock>>()),
                            text
                        )
                    }
                    Result.success(response)
                } catch (e: Throwable) {
                    // Any decoding throwable becomes a Serialization error instead of escaping the
                    // Fuel callback.
                    Result.error(GuruRequestError.Serialization(e))
                }
                is Result.Failure -> Result.error(GuruRequestError.Network(result.error))
            }
            // Transport failures reach the handler as Network errors, so notifier and completion
            // see every outcome.
            handler(baseResult)
        }
    }
}
