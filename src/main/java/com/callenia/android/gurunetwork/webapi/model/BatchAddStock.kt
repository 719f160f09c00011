/*
 * Serializable holder for a stock code and market, both null by default so either may be missing
 * when decoded.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class BatchAddStock(
    val stockCode: String? = null,
    val stockMarket: String? = null
)
