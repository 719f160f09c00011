/*
 * Holds one optional innerCode, which stays null when the JSON omits it.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class FoundationModel(
    val innerCode: String? = null,
)
