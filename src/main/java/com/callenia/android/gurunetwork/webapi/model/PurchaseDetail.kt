/*
 * Holds one purchase record decoded by kotlinx.serialization; every property is nullable with a
 * null default, so keys missing from the input decode to null instead of failing.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Amounts arrive both as Int values and as preformatted String fields, which are separate
 * properties that nothing here keeps consistent.
 */
@Serializable
data class PurchaseDetail(
    val title: String? = null,
    val paymentTimestamp: Long? = null,
    val payAmount: Int? = null,
    val link: String? = null,
    val amount: Int? = null,
    val favorableAmount: Int? = null,
    val coverImage: String? = null,
    val goodsName: String? = null,
    val goodsDescription: String? = null,
    val orderId: String? = null,
    val payment: String? = null,
    val amountString: String? = null,
    val favorableAmountString: String? = null,
    val payAmountString: String? = null,
    val vipDiscount: String? = null,
    val agreementList: List<CheckoutConfirmModel.AgreementModel>? = null,
    val orderType: OrderType? = null,
) {
    @Serializable
    enum class OrderType {
        /**
         * With default Json settings, an order type outside these three wire names fails decoding.
         */
        @SerialName("recharge")
        Recharge,

        @SerialName("consume")
        Consume,

        @SerialName("reward")
        Reward,
    }
}
