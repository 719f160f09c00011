/*
 * Immutable serializable config text with a version and update timestamp; each is null when
 * absent.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class StockIndicatorConfigModel(
    val updateTimestamp: Long? = null,
    val version: Int? = null,
    val config: String? = null,
)
