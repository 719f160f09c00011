/*
 * Serializable holder for an optional count and a nullable list whose StockIndex entries may also
 * be null.
 */
package com.callenia.android.gurunetwork.hqapi.model

import com.callenia.android.gurunetwork.webapi.model.StockIndex
import kotlinx.serialization.Serializable

@Serializable
data class StockConstituentModel(
    val count: Int?,
    val list: List<StockIndex?>?,
) {
    /**
     * Each sort option carries a fixed string form in value.
     */
    enum class Sort(val value: String) {
        PRICE("price"),
        NET_CHANGE("netChange"),
    }
}
