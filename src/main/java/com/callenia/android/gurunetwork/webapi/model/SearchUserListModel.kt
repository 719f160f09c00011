/*
 * Search response with a count and user list; the list and each entry may be null.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class SearchUserListModel(
    val totalCount: Int? = null,
    val userList: List<SearchUserDetailModel?>? = null
)
