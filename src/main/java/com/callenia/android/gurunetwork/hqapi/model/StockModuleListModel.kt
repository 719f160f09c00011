/*
 * Serializable holder for an optional count and list of StockModuleDetailModel entries.
 */
package com.callenia.android.gurunetwork.hqapi.model

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding succeed when either field is absent.
 */
@Serializable
data class StockModuleListModel(val count: Int? = null, val list: List<StockModuleDetailModel>? = null)
