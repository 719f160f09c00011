/*
 * Serializable market snapshot holding an order book, trading flag, category and pre-close price;
 * every field is nullable and defaults to null.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
class OrderLevelDataModel(
    var market: String? = null,
    var isTrading: Boolean? = null,
    var category: String? = null,
    var orderBook: OrderBookDataModel? = null,
    val preClosePrice: Double? = null
)
