/*
 * Serializable pair of nullable agent and indentifier strings, both defaulting to null.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class ThirdPartAuth(
    var agent: String? = null,
    var indentifier: String? = null,
)
