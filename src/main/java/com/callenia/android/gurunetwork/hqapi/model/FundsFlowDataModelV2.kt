package com.callenia.android.gurunetwork.hqapi.model

import kotlinx.serialization.Serializable

/**
 * 资金流数据
 */
@Serializable
data class FundsFlowDataModelV2(
    val time: String? = null,
    val timestamp: Long? = null,
    val sh: Float? = null,
    val sz: Float? = null,
    val index: Float? = null,
    val total: Float? = null
)
