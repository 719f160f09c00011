/*
 * Keeps chart indicator settings in shared preferences through delegated properties, each bound to
 * a fixed key. Reads decode the stored string as JSON with Gson unless the property type is
 * String, and writes hand the value to SharedPreferencesManager.set. The default indicator config
 * and range tables are parsed from bundled asset JSON on every read, and are null when no context
 * is available. The sub-indicator map is changed by copying it, editing the copy and assigning it
 * back, since only assignment reaches the delegate and persists.
 */
package com.callenia.android.gurukit.stockdetail.indicatorsetting.helper

import android.util.Log
import com.callenia.android.baseextensions.convenience.CatchAllLogMode
import com.callenia.android.baseextensions.manager.SharedPreferencesManager
import com.callenia.android.baseextensions.tools.GuruSerialization
import com.callenia.android.gurukit.stockdetail.StockRightType
import com.callenia.android.gurukit.stockdetail.indicatorsetting.IndicatorSettingsActivity
import com.callenia.android.gurukit.utils.CommonUtil
import com.callenia.android.baseextensions.tools.ContextProvider
import com.callenia.android.gurunetwork.webapi.model.StockIndicatorDetailConfigModel
import com.callenia.android.gurunetwork.webapi.model.StockIndicatorType
import com.google.gson.reflect.TypeToken
import java.util.HashMap
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object IndicatorConfigHelper {

    const val SUB_INDICATOR_MAX_COUNT = 4

    // K线图默认的副指标数量
    const val CANDLE_SUB_INDICATOR_DEFAULT_COUNT = 2

    const val VERSION = 1

    var rightType by preference<StockRightType>("stock.rightType")

    var indicatorConfig by preference<StockIndicatorDetailConfigModel>("indicator.config")

    var isSolidCandle by preference<Boolean>("stock.isSolidCandle")

    var candleSubIndicatorCount by preference<Int>("stock.candleSubIndicatorCount")

    var magicNineTurns by preference<Boolean>("stock.magicNineTurns")

    var updateTimestamp by preference<Long>("stock.indicator.updateTimestamp")

    var minuteSubIndicatorType by preference<StockIndicatorType>("stock.minuteSubIndicatorType")

    var klineMainIndicatorType by preference<StockIndicatorType>("stock.klineMainIndicatorType")

    /**
     * Keys are the positions that saveIndicatorType and removeCandleSubIndicator receive for the
     * K-line sub-indicator slots.
     */
    var klineSubIndicatorTypes by preference<Map<Int, StockIndicatorType>>("stock.klineSubIndicatorTypes")

    val defaultIndicatorConfig: StockIndicatorDetailConfigModel?
        get() = ContextProvider.context?.let {
            // Not cached, so each access reads and parses the asset again; a parse failure yields
            // null through decode.
            decode<StockIndicatorDetailConfigModel>(CommonUtil.getJsonFromAssets("indicator_settings.json", it))
        }

    val defaultRangeConfig: Map<String, List<Pair<Int, Int>>>?
        get() = ContextProvider.context?.let {
            decode<Map<String, List<Pair<Int, Int>>>>(CommonUtil.getJsonFromAssets("indicator_ranges.json", it))
        }

    fun saveIndicatorType(
        chartType: IndicatorSettingsActivity.ChartIndicatorType,
        indicatorType: StockIndicatorType,
        position: Int? = null,
    ) {
        // A null position becomes 0 and negatives are clamped, so -3 gives 0 while 2 stays 2; only
        // the K_LINE_SECOND branch uses it.
        val realPosition = position?.coerceAtLeast(0) ?: 0
        when (chartType) {
            IndicatorSettingsActivity.ChartIndicatorType.MINUTE_SUB -> {
                minuteSubIndicatorType = indicatorType
            }

            IndicatorSettingsActivity.ChartIndicatorType.K_LINE_PRIMARY -> {
                klineMainIndicatorType = indicatorType
            }

            IndicatorSettingsActivity.ChartIndicatorType.K_LINE_SECOND -> {
                // The decoded map is copied into a HashMap so it can be edited, and assigning it
                // back triggers setValue; editing it in place would not be stored.
                val types = klineSubIndicatorTypes?.let { HashMap(it) } ?: HashMap()
                types[realPosition] = indicatorType
                klineSubIndicatorTypes = types
            }

            else -> {}
        }
    }

    fun removeCandleSubIndicator(position: Int) {
        // With nothing stored this returns without writing; removing a position that is not
        // present still rewrites the same entries.
        val types = klineSubIndicatorTypes ?: return
        val mutable = HashMap(types)
        mutable.remove(position)
        klineSubIndicatorTypes = mutable
    }

    // Stores a value under the given key; non-string values are kept as JSON.
    private inline fun <reified T : Any> preference(key: String, name: String? = null): ReadWriteProperty<Any, T?> =
        object : ReadWriteProperty<Any, T?> {
            override fun getValue(thisRef: Any, property: KProperty<*>): T? {
                // String properties skip decoding and return the stored text as is.
                return if (T::class.java == String::class.java) {
                    SharedPreferencesManager.getUnderlyingString(key, name) as T?
                } else {
                    // A null stored string makes decode return null, as does malformed JSON.
                    decode<T>(SharedPreferencesManager.getUnderlyingString(key, name))
                }
            }

            override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
                // Every assignment, null included, is passed to set.
                SharedPreferencesManager.set(key, value, name)
            }
        }

    // Parses JSON with Gson, logging and returning null on failure.
    private inline fun <reified T : Any> decode(json: String?, mode: CatchAllLogMode = CatchAllLogMode.FULL): T? {
        if (json == null) return null
        return try {
            // The anonymous TypeToken subclass with reified T keeps generic arguments such as
            // Map<Int, StockIndicatorType>, so Gson builds the nested types.
            GuruSerialization.gson.fromJson<T>(json, object : TypeToken<T>() {}.type)
        } catch (e: Throwable) {
            // Mode only controls logging: FULL logs the exception, SIMPLE logs its class and
            // message, NONE stays silent; all three return null.
            when (mode) {
                CatchAllLogMode.FULL -> Log.w("CatchAll", e)
                CatchAllLogMode.SIMPLE -> {
                    val message = e.message?.takeIf { it.isNotBlank() } ?: "unknown error"
                    Log.w("CatchAll", "${e.javaClass.simpleName}: $message")
                }
                CatchAllLogMode.NONE -> Unit
            }
            null
        }
    }
}
