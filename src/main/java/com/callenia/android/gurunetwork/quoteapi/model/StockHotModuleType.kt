/*
 * A serializable enum class whose body declares no constants at all.
 */
package com.callenia.android.gurunetwork.quoteapi.model

import kotlinx.serialization.Serializable

@Serializable
enum class StockHotModuleType {
}
