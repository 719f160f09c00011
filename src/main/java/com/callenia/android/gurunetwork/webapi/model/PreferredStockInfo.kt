/*
 * Serializable record with null-defaulting fields; route is a var, so it can be reassigned after
 * decoding.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class PreferredStockInfo(
    var route: String? = null,
    val summary: String? = null,
    val purchaseInfo: PurchaseInfo? = null
)
