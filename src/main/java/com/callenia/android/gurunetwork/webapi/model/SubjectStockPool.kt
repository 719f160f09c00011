/*
 * Serializable stock pool in which title and summary may be omitted but stocks must be present.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class SubjectStockPool(
    val title: String? = null,
    val summary: String? = null,
    val stocks: List<SubjectPoolStockModel>,
)
