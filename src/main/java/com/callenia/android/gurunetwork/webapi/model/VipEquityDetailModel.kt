package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

/**
 * 商品详情权益数据model
 * */
@Serializable
data class VipEquityDetailModel(
    val coverImage: String? = null,
    val equityId: String? = null,
    val summary: String? = null,
    val title: String? = null,
    val purchaseInfo: PurchaseInfo? = null,
)
