/*
 * Groups three optional FundsFlowHistoryPeriodModel values under sh, sz and total; each missing
 * key decodes as null.
 */
package com.callenia.android.gurunetwork.hqapi.model

import kotlinx.serialization.Serializable

@Serializable
data class FundsFlowHistorySumModel(
    val sh: FundsFlowHistoryPeriodModel? = null,
    val sz: FundsFlowHistoryPeriodModel? = null,
    val total: FundsFlowHistoryPeriodModel? = null
)
