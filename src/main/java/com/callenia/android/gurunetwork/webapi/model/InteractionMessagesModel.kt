/*
 * Serializable pair of optional title and message list; fields missing from input decode as null.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class InteractionMessagesModel(
    val title: String? = null,
    val messages: List<InteractionMessageModel>? = null,
)
