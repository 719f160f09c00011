package com.callenia.android.gurunetwork.dataapi.model

import kotlinx.serialization.Serializable

// 优先股数据结构
@Serializable
data class PreferredStockModel(
    val count: Int? = null,
    var list: List<PreferredStockTempModel?>? = null
)
