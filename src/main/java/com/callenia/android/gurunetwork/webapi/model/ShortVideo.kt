/*
 * Serializable short video with optional dimensions, duration, thumbnail, ID and URL fields.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any key may be missing when decoding.
 */
@Serializable
data class ShortVideo(
    val duration: Long? = null,
    val height: Int? = null,
    val thumbnailUrl: String? = null,
    val videoId: String? = null,
    val videoUrl: String? = null,
    val width: Int? = null
)
