/*
 * Models one item of a live commodity shop listing for kotlinx.serialization; every field is
 * nullable and defaults to null, so JSON that leaves out any key still decodes.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LiveCommodityShopItemModel(
    val orderNum: Int? = null,
    val id: Int? = null,
    val type: Type? = null,
    val typeDesc: String? = null,
    val coverImageUrl: String? = null,
    val introImageUrl: String? = null,
    val name: String? = null,
    val summary: String? = null,
    val currentPriceText: String? = null,
    val period: String? = null,
    val originPriceText: String? = null,
    val sellOut: Boolean? = null,
    val onAir: Boolean? = null,
    val commodityIntroUrl: String? = null,
    val commodityId: Int? = null,
) {
    /**
     * Decoding matches the SerialName strings rather than the entry names, so the wire value
     * FINANCIAL_CIRCLE becomes FinancialCircle.
     */
    @Suppress("EnumEntryName")
    @Serializable
    enum class Type {
        @SerialName("FINANCIAL_CIRCLE")
        FinancialCircle,

        @SerialName("GROUP")
        Group,

        @SerialName("LIVE_ROOM")
        LiveRoom,

        @SerialName("COURSE")
        Course,

        @SerialName("PACK")
        Pack,
    }
}
