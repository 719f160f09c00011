package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

/**
 * 购买后返回的数据
 * */
@Serializable
data class VipPurchaseResult(
    val rightList: List<VipPurchaseResultEquity?>? = null,
    val pictures: List<String?>? = null,
)
