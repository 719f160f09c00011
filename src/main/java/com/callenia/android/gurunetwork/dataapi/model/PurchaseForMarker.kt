/*
 * Serializable CapitalFlow subtype holding four optional, mutable price figures, each left null
 * when absent from decoded input.
 */
package com.callenia.android.gurunetwork.dataapi.model

import kotlinx.serialization.Serializable

@Serializable
data class PurchaseForMarker(
    public var buyBack: Double? = null,
    public var priceIncrease: Double? = null,
    public var priceReduce: Double? = null,
    public var priceClose: Double? = null
) : CapitalFlow()
