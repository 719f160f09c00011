/*
 * Serializable settings model for a MACD indicator, carrying three optional integer periods that
 * default to null.
 */
package com.callenia.android.gurunetwork.webapi.model

import android.annotation.SuppressLint
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
@Serializable
@SuppressLint("SupportAnnotationUsage")
data class MACDIndicatorModel(
    var fastPeriod: Int? = null,
    var slowPeriod: Int? = null,
    var signalPeriod: Int? = null,
)
