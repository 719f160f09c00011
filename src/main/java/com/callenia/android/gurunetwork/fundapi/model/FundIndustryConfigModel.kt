/*
 * Serializable model holding a timestamp and a list of industry items, with null defaults so that
 * missing keys decode as null.
 */
package com.callenia.android.gurunetwork.fundapi.model

import kotlinx.serialization.Serializable

@Serializable
data class FundIndustryConfigModel(
    val timestamp: Long? = null,
    var list: List<ItemModel?>? = null
) {
    /**
     * Unlike the other fields, nativePercent is a var and can be set after decoding.
     */
    @Serializable
    data class ItemModel(
        val industryName: String? = null,
        val ratioInNV: Double? = null,
        val comparedToPrevPeriod: Double? = null,
        var nativePercent: Int? = null,
    )
}
