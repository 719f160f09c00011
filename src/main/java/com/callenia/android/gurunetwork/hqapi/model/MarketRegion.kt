/*
 * A serializable enum class whose body lists no constants at all.
 */
package com.callenia.android.gurunetwork.hqapi.model

import kotlinx.serialization.Serializable

@Serializable
enum class MarketRegion {
}
