/*
 * Holds a serializable settlement quote with optional coupon, goods and totals; every constructor
 * field defaults to null, so partial payloads still decode.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class SettlementModel(
    val couponInfo: CurrentCoupon? = null,
    val goods: List<Good?>? = null,
    val packageSpecsId: Int? = null,
    val total: Int? = null,
    val vipDiscount: Int? = null,
    val productId: String? = null,
    val totalText: String? = null
) {
    /**
     * Copies totalText once at construction and can then be reassigned independently of it.
     */
    var displayPrice: String? = totalText
    var currency: String = "CNY"

    @Serializable
    data class CurrentCoupon(
        val coupon: CouponInfo? = null,
        val availableCount: Int? = null
    )

    @Serializable
    data class Good(
        val name: String? = null,
        val price: Int? = null,
        val currentPriceText: String? = null
    ) {
        /**
         * Starts as currentPriceText, and later edits leave currentPriceText unchanged.
         */
        var displayPrice: String? = currentPriceText
    }
}
