package com.callenia.android.gurunetwork.chatroom

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ChatMessageType(val key: String) {
    Unknown("unknown"),

    @SerialName(ChatMessageType.normal)
    Normal(ChatMessageType.normal),

    @SerialName(ChatMessageType.recall)
    Recall(ChatMessageType.recall),

    @SerialName(ChatMessageType.card)
    Card(ChatMessageType.card),

    @SerialName(ChatMessageType.file)
    File(ChatMessageType.file),

    @SerialName(ChatMessageType.textRoute)
    TextRoute(ChatMessageType.textRoute);

    companion object {
        const val normal = "normal"
        const val recall = "recall"
        const val card = "card"
        const val file = "file"
        const val textRoute = "textRoute"
    }
}
