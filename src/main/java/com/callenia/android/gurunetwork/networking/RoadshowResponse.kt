/*
 * Serializable reply envelope: error code and message, plus an optional count and payload that
 * default to null.
 */
package com.callenia.android.gurunetwork.networking

import kotlinx.serialization.Serializable

@Serializable
data class RoadshowResponse<T>(
    val errCode: Int,
    val errMsg: String,
    val totalCount: Int? = null,
    val data: T? = null,
)
