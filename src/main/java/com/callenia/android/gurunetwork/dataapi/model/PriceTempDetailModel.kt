/*
 * Serializable pairing of an optional target price with a list of candle entries; fields missing
 * from input decode to null.
 */
package com.callenia.android.gurunetwork.dataapi.model

import kotlinx.serialization.Serializable

@Serializable
data class PriceTempDetailModel(
    public val targetPrice: Float? = null,
    public val kdata: List<StockCandleKLineModel?>? = null,
)
