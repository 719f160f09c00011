/*
 * Serializable banner holding a link and a cover image URL; either may be null when absent.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class ChannelBanner
    (
    val link: String? = null,
    val coverImageUrl: String? = null,
)
