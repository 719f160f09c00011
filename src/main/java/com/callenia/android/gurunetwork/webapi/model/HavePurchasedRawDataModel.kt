/*
 * Holds one purchased-order record as a kotlinx.serialization model; every property is nullable
 * and defaults to null, so keys missing from the input simply leave that property null when
 * decoded.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
class HavePurchasedRawDataModel {
    var title: String? = null
    var createTimestamp: Long? = null
    var createTimestampStr: String? = null
    var amount: Int? = null
    var amountString: String? = null
    var color: Int? = null
    var coverUrl: String? = null
    var goodsName: String? = null
    var link: String? = null
    var orderNumber: String? = null
    var isGoodsViewShow: Boolean? = null
    var orderType: String? = null
    var orderId: String? = null
    var isLast: Boolean? = null
}
