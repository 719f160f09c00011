/*
 * Lists the sort keys, which kotlinx.serialization encodes by their constant names.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
enum class SortBy {
    TIMESTAMP,
    STATUS,
    SCORE,
}
