/*
 * Holds original price, current price and months as nullable integers, each null when absent from
 * input.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
class MemberPrices(
        var originPrice: Int? = null,
        var currentPrice: Int? =null,
        var months: Int? = null
)
