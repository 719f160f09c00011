/*
 * Serializable holder pairing an optional timestamp with CoreAssertStock entries.
 */
package com.callenia.android.gurunetwork.dataapi.model

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so either may be absent.
 */
@Serializable
data class CoreAssertModel(
    val timestamp: Long? = null,
    val list: List<CoreAssertStock>? = null
)
