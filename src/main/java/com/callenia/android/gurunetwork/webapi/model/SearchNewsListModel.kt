/*
 * Search result holding a total count and a news list whose entries may themselves be null.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class SearchNewsListModel(val totalCount: Int? = null, val newsList: List<SearchNewsDetailModel?>? = null)
