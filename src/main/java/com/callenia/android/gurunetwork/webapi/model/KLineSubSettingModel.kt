/*
 * Holds mutable settings: an order list of strings, plus one nullable indicator model each for
 * klineVOL, klineTurnover, klineMACD, kdj and psy.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class KLineSubSettingModel(
    var order: List<String>? = null,
    var klineVOL: MAIndicatorModel? = null,
    var klineTurnover: MAIndicatorModel? = null,
    var klineMACD: MACDIndicatorModel? = null,
    var kdj: KDJIndicatorModel? = null,
    var psy: PSYIndicatorModel? = null,
)
