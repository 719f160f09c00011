/*
 * Serializable holder for a stock module's code, name, net change, up, down and flat values, and
 * its GuruStock list.
 */
package com.callenia.android.gurunetwork.hqapi.model

import com.callenia.android.gurunetwork.genericmodel.GuruStock
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON lacking any key still decodes, leaving that property
 * null.
 */
@Serializable
data class StockModuleDetailModel(
    val code: String? = null,
    val name: String? = null,
    val netChange: Double? = null,
    val up: Int? = null,
    val down: Int? = null,
    val flat: Int? = null,
    val stockList: List<GuruStock>? = null
)
