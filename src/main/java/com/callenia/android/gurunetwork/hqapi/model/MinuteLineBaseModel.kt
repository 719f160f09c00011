/*
 * Serializable header for a minute-line quote, with a nested per-minute row type; every field is
 * nullable and defaults to null, so decoding tolerates absent keys.
 */
package com.callenia.android.gurunetwork.hqapi.model

import com.callenia.android.gurunetwork.genericmodel.GuruStock
import kotlinx.serialization.Serializable

@Serializable
open class MinuteLineBaseModel {
    var isTrading: Boolean? = null
        /**
         * Setters are private, so outside code can only read what decoding filled in.
         */
        private set
    var market: String? = null
        private set
    var code: String? = null
        private set
    var name: String? = null
        private set
    var category: GuruStock.Category? = null
        private set
    var turnoverVolumeUnit: String? = null
        private set
    var prevClosePrice: Double? = null
        private set

    /**
     * One per-minute data point, kept separate from the header fields above.
     */
    @Serializable
    data class MinuteLineDetailModel(
        val tradeTime: Long? = null,
        val price: Double? = null,
        val averagePrice: Double? = null,
        val change: Double? = null,
        val netChange: Double? = null,
        val turnoverVolume: Double? = null,
        val turnoverValue: Double? = null,
    )
}
