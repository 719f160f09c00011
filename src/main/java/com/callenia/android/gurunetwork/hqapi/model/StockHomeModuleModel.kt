/*
 * Serializable lists of module details by industry, concept and region; any field missing from the
 * input deserializes to null.
 */
package com.callenia.android.gurunetwork.hqapi.model

import kotlinx.serialization.Serializable

@Serializable
data class StockHomeModuleModel(
    val industry: List<StockModuleDetailModel>? = null,
    val concept: List<StockModuleDetailModel>? = null,
    val region: List<StockModuleDetailModel>? = null,
)
