/*
 * Holds one instrument's minute-line quote as a serializable model: header fields plus per-minute
 * samples nested as a list of lists. Every property is nullable with a null default, so keys
 * missing from the input decode to null.
 */
package com.callenia.android.gurunetwork.quoteapi.model

import com.callenia.android.gurunetwork.genericmodel.GuruStock
import kotlinx.serialization.Serializable

@Serializable
data class MinuteLineModelV4(
    val isTrading: Boolean? = null,
    val market: String? = null,
    val code: String? = null,
    val name: String? = null,
    val category: GuruStock.Category? = null,
    val turnoverVolumeUnit: String? = null,
    val prevClosePrice: Double? = null,
    val data: List<List<MinuteLineDataV4>>? = null,
) {
    /**
     * One per-minute sample, read from the inner lists of data.
     */
    @Serializable
    data class MinuteLineDataV4(
        val tradeTime: Long? = null,
        val price: Double? = null,
        val averagePrice: Double? = null,
        val change: Double? = null,
        val netChange: Double? = null,
        val turnoverVolume: Double? = null,
        val turnoverValue: Double? = null,
    )
}
