/*
 * Serializable order level pairing a price with its aggregate quantity; both default to null.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
class OrderDataModel(
    var aggregateQuantity: Int? = null,
    var price: Double? = null
)
