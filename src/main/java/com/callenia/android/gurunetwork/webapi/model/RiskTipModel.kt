/*
 * Serializable risk tip; id, name and summary all default to null.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class RiskTipModel(
    val id: Int? = null,
    val name: String? = null,
    val summary: String? = null
)
