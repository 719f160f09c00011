/*
 * Serializable models for a goods payload; every field is nullable with a null default, so absent
 * keys decode to null.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class GoodsItem(
    val balance: Int? = null,
    val purchaseGoods: List<PurchaseGood>? = null,
    val agreement: Agreement? = null
) {
    /**
     * One entry of the purchaseGoods list.
     */
    @Serializable
    data class PurchaseGood(
        val available: Boolean? = null,
        val couponsAvailableCount: Int? = null,
        val description: String? = null,
        val name: String? = null,
        val price: Int? = null,
        val specsId: Int? = null
    )

    /**
     * Pairs an agreement name with its link text.
     */
    @Serializable
    data class Agreement(
        val name: String? = null, val link: String? = null
    )
}
