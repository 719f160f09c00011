/*
 * Holds short-position figures as one kotlinx-serializable value, and each field is nullable.
 */
package com.callenia.android.gurunetwork.dataapi.model

import kotlinx.serialization.Serializable

/**
 * No field has a default, so with default Json settings every key must appear in the input, though
 * it may be null.
 */
@Serializable
data class ShortDataDetail(
    val shortPositionShare: Long?,
    val shortPositionShareTradeDateTimestamp: Long?,
    val shortPositionStake: Double?,
    val shortCost: Double?,
    val shortPremiumRatio: Double?,
    val fastestDay: Double?,
    val closePriceTimestamp: Long?,
    val shortValue: Long?
)
