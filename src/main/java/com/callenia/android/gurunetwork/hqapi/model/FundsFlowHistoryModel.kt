/*
 * Serializable funds-flow history; fields and list entries are nullable, with null defaults.
 */
package com.callenia.android.gurunetwork.hqapi.model

import kotlinx.serialization.Serializable

@Serializable
data class FundsFlowHistoryModel(
    val data: List<FundsFlowDataModel?>? = null,
    val tradeStatus: Boolean? = null,
    val timestamp: Long? = null
)
