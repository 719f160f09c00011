/*
 * Serializable holder for optional minute-line, primary K-line and secondary K-line chart
 * settings.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so input missing a key still decodes and leaves those settings
 * unset.
 */
@Serializable
data class StockIndicatorDetailConfigModel(
    val minuteLine: MinuteSettingModel? = null,
    val kLinePrimaryCharts: KLinePrimarySettingModel? = null,
    val kLineSecondaryCharts: KLineSubSettingModel? = null,
)
