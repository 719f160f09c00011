/*
 * Serializable holder for an optional version and tip text; absent fields decode as null.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class MessageCompatibility(
    val supportedVersion: Int? = null,
    val outdatedVersionTip: String? = null
)
