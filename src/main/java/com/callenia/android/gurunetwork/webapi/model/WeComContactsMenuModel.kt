/*
 * Holds one contacts menu entry as a serializable data class with nullable fields.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so decoding tolerates any missing key.
 */
@Serializable
data class WeComContactsMenuModel(
    val title: String? = null,
    val route: String? = null,
    val avatar: String? = null,
    val description: String? = null,
    val total: Int? = null,
)
