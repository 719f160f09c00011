/*
 * Serializable order tying two ids to a string-to-string map; every field defaults to null.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class OrderModel(
    val id: String? = null,
    val goodsId: String? = null,
    val data: Map<String, String>? = null
)
