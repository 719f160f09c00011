/*
 * A serializable enum whose constants would each carry a value string, though it declares no
 * constants.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
enum class MarketType(val value: String)
