/*
 * Serializable holder of three optional numbers; any key missing on decode becomes null.
 */
package com.callenia.android.gurunetwork.hqapi.model

import kotlinx.serialization.Serializable

@Serializable
data class FundsFlowHistoryPeriodModel(
    val pre1M: Double? = null,
    val pre6M: Double?= null,
    val pre1Y: Double?= null,
)
