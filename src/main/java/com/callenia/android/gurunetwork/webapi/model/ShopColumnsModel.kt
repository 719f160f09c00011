/*
 * Describes one shop column item for kotlinx.serialization: display text, chapter count and total
 * time, plus a nested article and purchase details.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the input decodes as null.
 */
@Serializable
class ShopColumnsModel(
    val name: String? = null,
    val coverImageUrl: String? = null,
    val vipType: String? = null,
    val equityId: String? = null,
    val contentType: String? = null,
    /** 章节数量*/
    val chapterCount: Int? = null,
    val totalTime: Long? = null,
    val reportUrl:String ?=null,
    val tag:String? =null,
    val article: ColumnArticleModle? =null,
    val purchaseInfo: PurchaseInfo? =null
)
