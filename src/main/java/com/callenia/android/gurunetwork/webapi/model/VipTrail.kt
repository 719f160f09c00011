/*
 * Holds one VIP trail entry for kotlinx.serialization; every field defaults to null, so absent
 * keys decode as null.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class VipTrail(
    val subject: String? = null,
    val title: String? = null,
    val timestamp: Long? = null,
    val coverImageUrl: String? = null,
    val link: String? = null,
)
