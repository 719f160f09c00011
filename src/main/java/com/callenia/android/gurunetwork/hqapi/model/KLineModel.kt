/*
 * Holds one security's candlestick series along with its market, code, name, category, trading
 * flag and turnover volume unit.
 */
package com.callenia.android.gurunetwork.hqapi.model

import com.callenia.android.gurunetwork.dataapi.model.StockCandleKLineModel
import com.callenia.android.gurunetwork.genericmodel.GuruStock
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization treats each key as optional; kdata
 * itself and each of its entries may be null.
 */
@Serializable
class KLineModel(
    val isTrading: Boolean? = null,
    val market: String? = null,
    val code: String? = null,
    val name: String? = null,
    val category: GuruStock.Category? = null,
    val turnoverVolumeUnit: String? = null,
    val kdata: List<StockCandleKLineModel?>? = null
)
