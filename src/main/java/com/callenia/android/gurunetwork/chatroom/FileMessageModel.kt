/*
 * Holds file attachment data for a chat message; keys absent from the JSON decode to null.
 */
package com.callenia.android.gurunetwork.chatroom

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "file" serial name tags this subtype in polymorphic JSON, and quote is decoded through
 * ChatMessageSerializer.
 */
@Serializable
@SerialName("file")
data class FileMessageModel(
    val name: String? = null,
    val url: String? = null,
    val size: Long? = null,
    val extension: String? = null,
    val nick: String? = null,
    @Serializable(with = ChatMessageBaseModel.ChatMessageSerializer::class)
    val quote: ChatMessageBaseModel? = null,
) : ChatMessageDataModel(), java.io.Serializable
