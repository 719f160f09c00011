/*
 * Serializable stock record whose mutable fields all default to null when absent from input.
 */
package com.callenia.android.gurunetwork.genericmodel

import kotlinx.serialization.Serializable

@Serializable
data class LegacyStock(
    var stockType: String? = null,
    var stockCode: String? = null,
    var stockName: String? = null,
    var isUserStock: Boolean? = null
)
