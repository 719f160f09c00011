/*
 * Serializable VIP message of five nullable strings, each defaulting to null, so input lacking any
 * of them still decodes.
 */
package com.callenia.android.gurunetwork.webapi.model.viphome

import kotlinx.serialization.Serializable

@Serializable
data class VipMessage(
    val imageUrl: String? = null,
    val link: String? = null,
    val name: String? = null,
    val badge: String? = null,
    val summary: String? = null
)
