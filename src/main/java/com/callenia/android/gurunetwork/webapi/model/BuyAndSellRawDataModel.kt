/*
 * Serializable record of a market, a numeric previous close price, and separate buy and sell
 * lists, all null by default.
 */
package com.callenia.android.gurunetwork.webapi.model

import java.util.ArrayList

import kotlinx.serialization.Serializable

@Serializable
class BuyAndSellRawDataModel {
    var market: String? = null
    var preClosePrice: Double? = null
    var buy: ArrayList<BuyAndSellData>? = null
    var sell: ArrayList<BuyAndSellData>? = null

}
