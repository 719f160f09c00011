/*
 * Serializable group of system messages under an optional title, with both fields defaulting to
 * null when absent.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class SystemMessagesModel(
    /** Group title. */
    val title: String? = null,
    val messages: List<SystemMessageModel>? = null,
)
