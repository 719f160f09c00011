/*
 * Serializable chart payload holding nullable string rows and two boolean flags, plus a nested row
 * type with time and two values.
 */
package com.callenia.android.gurunetwork.hqapi.model

import kotlinx.serialization.Serializable

@Serializable
data class StockConnectFlowChartModel(
        val data: List<List<String?>?>,
        val hk: Boolean,
        val shsz: Boolean,
) {
    /**
     * All fields default to null, so kotlinx.serialization accepts input that omits any of them.
     */
    @Serializable
    data class StockConnectFlow(
            val time: String? = null,
            val shsz: String? = null,
            val hk: String? = null,
    )
}
