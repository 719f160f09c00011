/*
 * Keeps stock indicator settings in sync between the server and IndicatorConfigHelper, which holds
 * the shared config and its update timestamp. getIndicatorSettings fetches the remote settings on
 * the IO dispatcher and decodes the body into a model. It stores the model in the helper only if
 * the version matches the helper's VERSION and the timestamp is newer. When no model comes back
 * (network, decoding, status or empty-result errors), it falls back to uploadIndicatorSettings,
 * which pushes the local config for a logged-in user. isLoading is cleared at the end of each
 * fetch.
 */
package com.callenia.android.gurukit.stockdetail.indicatorsetting.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.callenia.android.baseextensions.convenience.CatchAllLogMode
import com.callenia.android.baseextensions.tools.GuruSerialization
import com.callenia.android.gurukit.stockdetail.indicatorsetting.helper.IndicatorConfigHelper
import com.callenia.android.gurunetwork.fuel.prepareBody
import com.callenia.android.gurunetwork.fuel.universalRequest
import com.callenia.android.gurunetwork.feedsflowmodel.GuruJson
import com.callenia.android.gurunetwork.networking.API
import com.callenia.android.gurunetwork.networking.BaseResponse
import com.callenia.android.gurunetwork.networking.GuruNetworkErrorNotifier
import com.callenia.android.gurunetwork.networking.GuruRequest
import com.callenia.android.gurunetwork.networking.GuruRequestError
import com.callenia.android.gurunetwork.networking.callbackIgnoreResult
import com.callenia.android.gurunetwork.result.getOrNull
import com.callenia.android.gurunetwork.webapi.WebAPI
import com.callenia.android.gurunetwork.webapi.model.StockIndicatorConfigModel
import com.callenia.android.gurunetwork.webapi.model.StockIndicatorDetailConfigModel
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import com.github.kittinunf.result.flatMap
import com.google.gson.reflect.TypeToken

import java.io.ByteArrayInputStream

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.io.readText
import kotlin.io.use
import kotlin.text.Charsets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.serializer

class IndicatorSettingsViewModel() : ViewModel() {

    /**
     * Set to false once a fetch completes, whether or not it produced a model; nothing in this
     * class sets it to true.
     */
    val isLoading = MutableLiveData<Boolean>()

    fun getIndicatorSettings(isLogin: Boolean) {
        // Turns a raw response into its model, failing on a non-200 status or an empty result
        fun unwrap(baseResult: Result<BaseResponse<StockIndicatorConfigModel>, GuruRequestError>): Result<StockIndicatorConfigModel, GuruRequestError> =
            baseResult.flatMap { response ->
                try {
                    if (response.statusCode == 200) {
                        response.result?.let { Result.success(it) } ?: Result.error(GuruRequestError.Empty())
                    } else {
                        Result.error(GuruRequestError.Business(response.statusCode, response.message))
                    }
                } catch (e: Throwable) {
                    Result.error(GuruRequestError.Serialization(e))
                }
            }

        viewModelScope.launch {
            // The same target supplies both the request route and its body.
            val target: API<*> = WebAPI.GetStockIndicatorSettings(IndicatorConfigHelper.VERSION)
            val result = withContext(Dispatchers.IO) {
                // Bridges Fuel's callback into the coroutine; the coroutine stays suspended until
                // the response handler resumes it exactly once.
                suspendCoroutine<Result<StockIndicatorConfigModel, GuruRequestError>> { continuation ->
                    Fuel.universalRequest(target).prepareBody(target).response { _, _, responseResult ->
                        val baseResult: Result<BaseResponse<StockIndicatorConfigModel>, GuruRequestError> = when (responseResult) {
                            is Result.Success -> try {
                                // use closes the stream after the whole body has been read as
                                // UTF-8 text.
                                Result.success(ByteArrayInputStream(responseResult.value).use { stream ->
                                    val format = GuruJson.format
                                    val text = stream.bufferedReader(Charsets.UTF_8).readText()
                                    // The serializer for the generic wrapper is built from the
                                    // element serializer looked up in the format's module.
                                    format.decodeFromString(
                                        BaseResponse.serializer(format.serializersModule.serializer<StockIndicatorConfigModel>()),
                                        text
                                    )
                                })
                            } catch (e: Throwable) {
                                Result.error(GuruRequestError.Serialization(e))
                            }
                            is Result.Failure -> Result.error(GuruRequestError.Network(responseResult.error))
                        }
                        // unwrap runs twice on the same input, so the notifier and the caller get
                        // equivalent results.
                        GuruNetworkErrorNotifier.handle(unwrap(baseResult))
                        continuation.resume(unwrap(baseResult))
                    }
                }
            }
            // also returns the non-null model, so the upload after ?: runs only when the fetch
            // yielded no model, not when a remote copy is merely older.
            result.getOrNull()?.also { configModel ->
                // Only a newer remote config of version 1 replaces the local one
                if (configModel.version == IndicatorConfigHelper.VERSION && (configModel.updateTimestamp ?: 0L) > (IndicatorConfigHelper.updateTimestamp ?: 0L)) {
                    IndicatorConfigHelper.updateTimestamp = configModel.updateTimestamp
                    // config is a JSON string parsed with Gson. If it is null or fails to parse,
                    // the helper's config becomes null even though updateTimestamp already holds
                    // the remote value.
                    IndicatorConfigHelper.indicatorConfig = configModel.config?.let { config ->
                        try {
                            GuruSerialization.gson.fromJson<StockIndicatorDetailConfigModel>(
                                config,
                                object : TypeToken<StockIndicatorDetailConfigModel>() {}.type
                            )
                        } catch (e: Throwable) {
                            val mode = CatchAllLogMode.FULL
                            when (mode) {
                                // Logs the throwable with its stack trace under the tag CatchAll.
                                CatchAllLogMode.FULL -> Log.w("CatchAll", e)
                                CatchAllLogMode.SIMPLE -> {
                                    val message = e.message?.takeIf { !it.isBlank() } ?: "unknown error"
                                    Log.w("CatchAll", "${e.javaClass.simpleName}: $message")
                                }
                                CatchAllLogMode.NONE -> Unit
                            }
                            null
                        }
                    }
                }
            } ?: uploadIndicatorSettings(isLogin)
            // Runs back on the viewModelScope dispatcher after withContext returns, so a direct
            // value assignment is used rather than postValue.
            isLoading.value = false
        }
    }

    fun uploadIndicatorSettings(isLogin: Boolean) {
        // Guests never upload, and their local timestamp is left unchanged.
        if (!isLogin) return
        // Stores epoch seconds; for example, 1700000000123 ms becomes 1700000000. This happens
        // even when there is no config to send.
        IndicatorConfigHelper.updateTimestamp = System.currentTimeMillis() / 1000
        IndicatorConfigHelper.indicatorConfig?.also {
            // The server's reply is ignored, so a failed upload leaves the new local timestamp in
            // place.
            GuruRequest.callbackIgnoreResult(WebAPI.UpdateStockIndicatorSettings(IndicatorConfigHelper.VERSION, it)) { }
        }
    }
}
