/*
 * Generic serializable response envelope: a status code and message, plus a total count and a
 * typed result that both default to null when absent.
 */
package com.callenia.android.gurunetwork.networking

import kotlinx.serialization.Serializable

@Serializable
data class BaseResponse<T>(
    val statusCode: Int,
    val message: String,
    val totalCount: Int? = null,
    val result: T? = null,
)
