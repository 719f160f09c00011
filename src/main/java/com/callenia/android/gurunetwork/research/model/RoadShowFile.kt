/*
 * A file's name and url, both optional strings that default to null.
 */
package com.callenia.android.gurunetwork.research.model

import kotlinx.serialization.Serializable

@Serializable
data class RoadShowFile(
    val name: String? = null,
    val url: String? = null,
)
