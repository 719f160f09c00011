/*
 * Serializable order book: nullable bid and offer lists, each null when missing from decoded
 * input.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
class OrderBookDataModel(
    var bidOrder: ArrayList<OrderDataModel>? = null,
    var offerOrder: ArrayList<OrderDataModel>? = null
)
