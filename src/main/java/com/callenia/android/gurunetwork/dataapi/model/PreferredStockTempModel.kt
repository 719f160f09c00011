/*
 * Carries a stock reference with its price, net change, percent change and industry, plus an
 * optional titled timestamp and a dated text entry. All fields are nullable and default to null.
 */
package com.callenia.android.gurunetwork.dataapi.model

import com.callenia.android.gurunetwork.hqapi.model.StockBaseDataModel
import kotlinx.serialization.Serializable

@Serializable
class PreferredStockTempModel : java.io.Serializable {
    var stock: StockBaseDataModel? = null
    var price: Double? = null
    var netChange: Double? = null
    var industry: String? = null
    /**
     * Date here is the nested type declared below, not java.util.Date.
     */
    var date: Date? = null
    var pricePercent: Double? = null
    var event: Event? = null

    @Serializable
    data class Date(
        val timestamp: Long? = null,
        val title: String? = null
    )

    @Serializable
    data class Event(
        val date: Long? = null,
        val content: String? = null
    )
}
