/*
 * Serializable pair of nullable text fields, a price and a stock name.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
class BuyAndSellItem {
    var price: String? = null
    var stockName: String? = null
}
