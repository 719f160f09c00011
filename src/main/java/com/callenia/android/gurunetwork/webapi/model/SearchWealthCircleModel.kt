package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

/**
 * 搜索财富圈子
 */
@Serializable
data class SearchWealthCircleModel(
    val totalCount: Int? = null,
    val list: List<WealthCircleDetailModel>? = null
)
