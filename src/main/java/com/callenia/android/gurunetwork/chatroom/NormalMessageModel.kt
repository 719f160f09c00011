/*
 * Holds an ordinary chat message's data: optional body text, image strings, nick and a quoted
 * message, each defaulting to null.
 */
package com.callenia.android.gurunetwork.chatroom

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized polymorphically under the name "normal"; the quote field uses ChatMessageSerializer.
 */
@Serializable
@SerialName("normal")
data class NormalMessageModel(
    val body: String? = null,
    val images: List<String>? = null,
    val nick: String? = null,
    @Serializable(with = ChatMessageBaseModel.ChatMessageSerializer::class)
    val quote: ChatMessageBaseModel? = null,
) : ChatMessageDataModel(), java.io.Serializable
