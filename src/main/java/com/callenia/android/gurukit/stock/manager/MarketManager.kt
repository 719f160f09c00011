/*
 * Holds the market configuration list fetched from HQAPI.GetMarketConfig and answers per-market
 * yes/no feature questions from it. Refresh signals come from the default network becoming
 * available, its link properties changing, and the app process resuming. Each signal goes into a
 * PublishSubject that waits for one quiet second and then calls update on the main thread. update
 * requests the config, decodes the UTF-8 body into BaseResponse<List<MarketConfig>>, unwraps it,
 * reports errors through GuruNetworkErrorNotifier, and on success replaces observableMarketConfig.
 * Every query resolves a market name to a GuruStock.Market constant and reads the current list,
 * returning false when anything along that path is missing.
 */
package com.callenia.android.gurukit.stock.manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import com.callenia.android.baseextensions.convenience.CatchAllLogMode
import com.callenia.android.baseextensions.tools.ContextProvider
import com.callenia.android.gurunetwork.fuel.prepareBody
import com.callenia.android.gurunetwork.fuel.universalRequest
import com.callenia.android.gurunetwork.feedsflowmodel.GuruJson
import com.callenia.android.gurunetwork.genericmodel.GuruStock
import com.callenia.android.gurunetwork.hqapi.HQAPI
import com.callenia.android.gurunetwork.hqapi.model.MarketConfig
import com.callenia.android.gurunetwork.networking.API
import com.callenia.android.gurunetwork.networking.BaseResponse
import com.callenia.android.gurunetwork.networking.GuruNetworkErrorNotifier
import com.callenia.android.gurunetwork.networking.GuruRequestError
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import com.github.kittinunf.result.success
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.serialization.serializer
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit

object MarketManager : DefaultLifecycleObserver {

    /**
     * Null until the first successful fetch; a failed fetch leaves the previous list in place, so
     * queries keep answering from stale data rather than flipping to false.
     */
    val observableMarketConfig = MutableLiveData<List<MarketConfig>>()

    /**
     * Signals arrive from the connectivity callback thread and from onResume on the main thread,
     * and a Subject's onNext must not be called concurrently, so every emission is wrapped in
     * synchronized on this subject.
     */
    private var updateSubject = PublishSubject.create<Unit>()

    init {
        // ProcessLifecycleOwner reports the whole app, so onResume below runs when the app returns
        // to the foreground, not on every activity change.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // With mode set to FULL, the catch below logs the full throwable including its stack
        // trace.
        val mode = CatchAllLogMode.FULL
        try {
            // If there is no context or no ConnectivityManager, the safe calls skip registration
            // and onResume becomes the only refresh trigger.
            val context = ContextProvider.context
            val connectivityManager =
                context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            // If registration throws, the catch logs it and the initializer continues, so the
            // debounced subscription below is still created.
            connectivityManager?.registerDefaultNetworkCallback(object :
                ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    synchronized(updateSubject) { updateSubject.onNext(Unit) }
                }

                // A network change can fire onAvailable and this callback in quick succession; the
                // debounce below merges them into one fetch.
                override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
                    synchronized(updateSubject) { updateSubject.onNext(Unit) }
                }
            })
        } catch (e: Throwable) {
            when (mode) {
                CatchAllLogMode.FULL -> Log.w("CatchAll", e)
                CatchAllLogMode.SIMPLE -> {
                    val message = e.message?.takeIf { it.isNotBlank() } ?: "unknown error"
                    Log.w("CatchAll", "${e.javaClass.simpleName}: $message")
                }
                CatchAllLogMode.NONE -> Unit
            }
        }

        // throttleWithTimeout emits only after one second with no new signal. For example, signals
        // at 0 s, 0.2 s and 0.5 s produce a single update at about 1.5 s. The subscription is kept
        // for the lifetime of the process.
        updateSubject.throttleWithTimeout(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe { update() }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Each return to the foreground requests a refresh, merged by the same debounce with any
        // network signals.
        synchronized(updateSubject) { updateSubject.onNext(Unit) }
    }


    /**
     * Fires the request asynchronously and returns at once; the result reaches
     * observableMarketConfig only through the response callback below.
     */
    fun update() {
        val target: API<*> = HQAPI.GetMarketConfig()

        // Turns the decoded envelope into its payload, or into the matching request error.
        val unwrap: (Result<BaseResponse<List<MarketConfig>>, GuruRequestError>) -> Result<List<MarketConfig>, Exception> =
            { baseResult ->
                try {
                    // A decoded envelope counts as success only when statusCode is 200 and result
                    // is non-null. For example, statusCode 500 with message "x" becomes
                    // Business(500, "x"), and 200 with a null result becomes Empty.
                    when (baseResult) {
                        is Result.Success -> {
                            val value = baseResult.value
                            try {
                                if (value.statusCode == 200) {
                                    value.result?.let { Result.success(it) }
                                        ?: Result.error(GuruRequestError.Empty())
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

        // Only a success touches the LiveData; errors are left to the notifier. The value setter
        // requires the main thread.
        val completion: (Result<List<MarketConfig>, Exception>) -> Unit = { result ->
            result.success { model -> observableMarketConfig.value = model }
        }

        // unwrap runs twice on the same input, producing two equivalent results: the notifier sees
        // the outcome first, then completion publishes a success.
        val handler: (Result<BaseResponse<List<MarketConfig>>, GuruRequestError>) -> Unit = { baseResult ->
            GuruNetworkErrorNotifier.handle(unwrap(baseResult))
            completion(unwrap(baseResult))
        }

        // universalRequest and prepareBody both take the same target, which supplies the request
        // details; the callback receives the raw response bytes.
        Fuel.universalRequest(target).prepareBody(target).response { _, _, result ->
            val baseResult: Result<BaseResponse<List<MarketConfig>>, GuruRequestError> = when (result) {
                is Result.Success -> try {
                    // The whole body is read as UTF-8 text before decoding, and any read or decode
                    // failure is caught and turned into a Serialization error instead of escaping
                    // the callback.
                    val model = ByteArrayInputStream(result.value).use { stream ->
                        val format = GuruJson.format
                        val text = InputStreamReader(stream, Charsets.UTF_8).buffered().readText()
                        format.decodeFromString(
                            format.serializersModule.serializer<BaseResponse<List<MarketConfig>>>(),
                            text
                        )
                    }
                    Result.success(model)
                } catch (e: Throwable) {
                    Result.error(GuruRequestError.Serialization(e))
                }
                is Result.Failure -> Result.error(GuruRequestError.Network(result.error))
            }
            // Transport failures arrive here as Network errors, so handler always receives the
            // same Result type whatever went wrong.
            handler(baseResult)
        }
    }


    /**
     * Returns false for a null market, before any config has loaded, when the market has no entry,
     * or when the flag itself is null.
     */
    private fun isQuotationEnabled(market: GuruStock.Market?): Boolean {
        return market?.let {
            observableMarketConfig.value?.find { it.market == market }?.isQuotationEnabled
        } ?: false
    }

    fun isQuotationEnabled(marketString: String?): Boolean {
        // The name is upper-cased and then matched against the enum constant names ignoring case.
        // For example, "us" would match a constant named US if one exists; null or an unknown name
        // resolves to null and so to false.
        return isQuotationEnabled(marketString?.uppercase().let { name ->
            GuruStock.Market::class.java.enumConstants?.firstOrNull { it.name.equals(name, ignoreCase = true) }
        })
    }

    private fun isRealtime(market: GuruStock.Market?): Boolean {
        return market?.let {
            observableMarketConfig.value?.find { it.market == market }?.isRealTime
        } ?: false
    }

    fun isRealtime(marketString: String?): Boolean {
        return isRealtime(marketString?.uppercase().let { name ->
            GuruStock.Market::class.java.enumConstants?.firstOrNull { it.name.equals(name, ignoreCase = true) }
        })
    }

    /**
     * isIndex true reads the index flag; false or null reads the regular flag. A null market
     * always yields false even if an entry was found.
     */
    private fun isMinuteLineEnabled(market: GuruStock.Market?, isIndex: Boolean? = null): Boolean {
        val config = observableMarketConfig.value?.firstOrNull { it.market == market }

        return market?.let {
            if (isIndex == true) {
                config?.isIndexMinuteLineEnabled
            } else {
                config?.isMinuteLineEnabled
            }
        } ?: false
    }

    /**
     * Same name resolution as isQuotationEnabled, with isIndex passed through unchanged.
     */
    fun isMinuteLineEnabled(marketString: String?, isIndex: Boolean? = null): Boolean {
        return isMinuteLineEnabled(marketString?.uppercase().let { name ->
            GuruStock.Market::class.java.enumConstants?.firstOrNull { it.name.equals(name, ignoreCase = true) }
        }, isIndex)
    }

    /**
     * Same branching as isMinuteLineEnabled: the index flag only when isIndex is true.
     */
    private fun isMainCandleEnabled(market: GuruStock.Market?, isIndex: Boolean? = null): Boolean {
        val config = observableMarketConfig.value?.firstOrNull { it.market == market }

        return market?.let {
            if (isIndex == true) {
                config?.isIndexMainCandleEnabled
            } else {
                config?.isMainCandleEnabled
            }
        } ?: false
    }

    fun isMainCandleEnabled(marketString: String?, isIndex: Boolean? = null): Boolean {
        return isMainCandleEnabled(marketString?.uppercase().let { name ->
            GuruStock.Market::class.java.enumConstants?.firstOrNull { it.name.equals(name, ignoreCase = true) }
        }, isIndex)
    }

    /**
     * Same branching as isMinuteLineEnabled: the index flag only when isIndex is true.
     */
    private fun isExtendCandleEnabled(market: GuruStock.Market?, isIndex: Boolean? = null): Boolean {
        val config = observableMarketConfig.value?.firstOrNull { it.market == market }

        return market?.let {
            if (isIndex == true) {
                config?.isIndexExtendCandleEnabled
            } else {
                config?.isExtendCandleEnabled
            }
        } ?: false
    }

    fun isExtendCandleEnabled(marketString: String?, isIndex: Boolean? = null): Boolean {
        return isExtendCandleEnabled(marketString?.uppercase().let { name ->
            GuruStock.Market::class.java.enumConstants?.firstOrNull { it.name.equals(name, ignoreCase = true) }
        }, isIndex)
    }

    /**
     * No index variant here: one flag per market, and false whenever market, config, entry or flag
     * is missing.
     */
    private fun isMainCandlePreRightEnable(market: GuruStock.Market?): Boolean {
        return market?.let {
            observableMarketConfig.value?.find { it.market == market }?.isMainCandlePreRightEnable
        } ?: false
    }

    fun isMainCandlePreRightEnable(marketString: String?): Boolean {
        return isMainCandlePreRightEnable(marketString?.uppercase().let { name ->
            GuruStock.Market::class.java.enumConstants?.firstOrNull { it.name.equals(name, ignoreCase = true) }
        })
    }

    private fun isMainCandleAfterRightEnable(market: GuruStock.Market?): Boolean {
        return market?.let {
            observableMarketConfig.value?.find { it.market == market }?.isMainCandleAfterRightEnable
        } ?: false
    }

    fun isMainCandleAfterRightEnable(marketString: String?): Boolean {
        return isMainCandleAfterRightEnable(marketString?.uppercase().let { name ->
            GuruStock.Market::class.java.enumConstants?.firstOrNull { it.name.equals(name, ignoreCase = true) }
        })
    }

    private fun isExtendCandlePreRightEnable(market: GuruStock.Market?): Boolean {
        return market?.let {
            observableMarketConfig.value?.find { it.market == market }?.isExtendCandlePreRightEnable
        } ?: false
    }

    fun isExtendCandlePreRightEnable(marketString: String?): Boolean {
        return isExtendCandlePreRightEnable(marketString?.uppercase().let { name ->
            GuruStock.Market::class.java.enumConstants?.firstOrNull { it.name.equals(name, ignoreCase = true) }
        })
    }

    private fun isExtendCandleAfterRightEnable(market: GuruStock.Market?): Boolean {
        return market?.let {
            observableMarketConfig.value?.find { it.market == market }?.isExtendCandleAfterRightEnable
        } ?: false
    }

    fun isExtendCandleAfterRightEnable(marketString: String?): Boolean {
        return isExtendCandleAfterRightEnable(marketString?.uppercase().let { name ->
            GuruStock.Market::class.java.enumConstants?.firstOrNull { it.name.equals(name, ignoreCase = true) }
        })
    }

    /**
     * Does nothing itself, but calling it accesses the object and so runs the initializer, which
     * registers the observers and starts the debounced subscription.
     */
    fun setup() = Unit
}
