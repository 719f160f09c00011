/*
 * Serializable holder for a stock ranking result: an optional list of GuruStock entries plus an
 * optional count.
 */
package com.callenia.android.gurunetwork.checkstock.model

import com.callenia.android.gurunetwork.genericmodel.GuruStock
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so either may be missing from serialized input.
 */
@Serializable
data class StockRankDataModel(
    val list: List<GuruStock>? = null,
    val count: Int? = null,
)
