/*
 * Serializable response envelope holding only a status code and message, with no result field.
 */
package com.callenia.android.gurunetwork.networking

import kotlinx.serialization.Serializable

@Serializable
data class EmptyResponse(
    val statusCode: Int,
    val message: String,
)
