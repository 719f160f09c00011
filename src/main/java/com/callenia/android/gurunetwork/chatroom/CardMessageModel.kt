/*
 * Holds a card chat message; every field is optional and defaults to null.
 */
package com.callenia.android.gurunetwork.chatroom

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "card" identifies this subtype when a ChatMessageDataModel is encoded
 * polymorphically.
 */
@Serializable
@SerialName(ChatMessageType.card)
data class CardMessageModel(
    val nick: String? = null,
    val title: String? = null,
    val summary: String? = null,
    val route: String? = null,
    val imageUrl: String? = null
) : ChatMessageDataModel(), java.io.Serializable
