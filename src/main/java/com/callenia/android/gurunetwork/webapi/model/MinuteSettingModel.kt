/*
 * Serializable wrapper around one optional MACD indicator model, null when not supplied.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class MinuteSettingModel(
    var minuteLineMACD: MACDIndicatorModel? = null,
)
