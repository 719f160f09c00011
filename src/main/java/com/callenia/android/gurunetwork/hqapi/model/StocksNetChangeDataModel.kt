/*
 * Mutable serializable record of a stock's net change; every field defaults to null.
 */
package com.callenia.android.gurunetwork.hqapi.model

import kotlinx.serialization.Serializable

@Serializable
class StocksNetChangeDataModel(
    var market: String? = null,
    var code: String? = null,
    var netChange: Double? = null,
    var name: String? = null
)
