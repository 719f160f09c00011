/*
 * Serializable news search result with a total count and news entries; either field decodes as
 * null when its key is absent.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class SearchNewsModel(
  val totalCount: Int? = null,
  val list: List<SearchNewsDetailModel?>? = null,
)
