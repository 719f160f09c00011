/*
 * Serializable data model holding lists of distribution rows and timestamped update states plus
 * one statistics block; every field is nullable and defaults to null, so absent keys decode as
 * null.
 */
package com.callenia.android.gurunetwork.hkipoapi.model

import kotlinx.serialization.Serializable

/**
 * Each list may be null and may also contain null entries, so readers must check every element
 * before use.
 */
@Serializable
data class HKIPOMargin(
    val distribution: List<Distribution?>? = null,
    val updateState: List<UpdateState?>? = null,
    val statistics: Statistics? = null,
) {
    @Serializable
    data class Distribution(
        val name: String? = null,
        val margin: Double? = null,
        val dividendYield: Double? = null,
        val change: Double? = null,
    )

    @Serializable
    data class Statistics(
        val fundsTotal: Double? = null,
        val publicFundingAmount: Double? = null,
        val actualOverbought: Double? = null,
    )

    @Serializable
    data class UpdateState(
        val timestamp: Long? = null,
        val total: Double? = null,
        val overboughtRate: Double? = null,
    )
}
