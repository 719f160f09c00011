package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

/**
 * Geetest's first-step answer, handed to its SDK as JSON: success (1 when the Geetest server is
 * up), challenge and gt.
 */
@Serializable
data class GTInitInfo(
    val success: Int? = null,
    val challenge: String? = null,
    val gt: String? = null
)
