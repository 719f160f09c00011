/*
 * Holds a named group of stocks with sortable and editable flags, readable by kotlinx
 * serialization and by Java object serialization.
 */
package com.callenia.android.gurunetwork.webapi.model

import com.callenia.android.gurunetwork.quoteapi.model.StockBaseData
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding still succeeds when a payload omits any of them.
 */
@Serializable
data class UserStockGroup(
    val id: Int? = null,
    val name: String? = null,
    val sortable: Boolean? = null,
    val editable: Boolean? = null,
    val stocks: List<StockBaseData>? = null,
) : java.io.Serializable
