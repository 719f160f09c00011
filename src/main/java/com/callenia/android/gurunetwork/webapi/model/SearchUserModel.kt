package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

/**
 * 搜索用户结构
 */
@Serializable
data class SearchUserModel(
    val totalCount: Int? = null,
    val list: List<SearchUserDetailModel?>? = null
)
