/*
 * Serializable generic holder for an optional count and a list whose items may be null.
 */
package com.callenia.android.gurunetwork.research.model

import kotlinx.serialization.Serializable

/**
 * Null defaults make both keys optional when decoding.
 */
@Serializable
data class SearchCategoryModel<T>(
    val count: Int? = null,
    val list: List<T?>? = null,
)
