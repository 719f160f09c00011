/*
 * Serializable tag record whose id, name and mutex flag all default to null when absent from the
 * input.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class HotPictureTagModel(
    val tagId: Int? = null,
    val tagName: String? = null,
    val isMutex: Boolean? = null
)
