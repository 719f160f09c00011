package com.callenia.android.gurunetwork.hqapi.model

import kotlinx.serialization.Serializable

/** A security's base data; the new-stock screen shows its name. */
@Serializable
class StockBaseDataModel(val name: String? = null)
