/*
 * Serializable mutable record of one stock index quote.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys missing from the input decode as null.
 */
@Serializable
class StockIndex(
    var market: String? = null,
    var code: String? = null,
    var name: String? = null,
    var price: Double? = null,
    var netChange: Double? = null,
    var category: String? = null,
    var change: Double? = null,
)
