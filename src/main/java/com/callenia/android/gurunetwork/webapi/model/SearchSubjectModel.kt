/*
 * Holds a subject search page: a total count and a list whose entries may be null.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class SearchSubjectModel(
    val totalCount: Int? = null,
    val list: List<SearchSubjectDetailModel?>? = null
)
