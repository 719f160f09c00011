/*
 * Serializable funds-flow record whose fields all default to null, so decoding accepts input that
 * omits any key.
 */
package com.callenia.android.gurunetwork.hqapi.model

import kotlinx.serialization.Serializable

@Serializable
data class FundsFlowDataModel(
    val time: String? = null,
    val timestamp: Long? = null,
    val sh: Float? = null,
    val sz: Float? = null,
    val index: Float? = null,
    val total: Float? = null,
)
