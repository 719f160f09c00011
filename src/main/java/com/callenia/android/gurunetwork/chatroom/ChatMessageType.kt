/*
 * Enumerates chat message kinds, each with a string key that matches its serial name.
 */
package com.callenia.android.gurunetwork.chatroom

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ChatMessageType(val key: String) {
    /**
     * Unknown has no SerialName, so it serializes as "Unknown", not as its key.
     */
    Unknown("unknown"),

    @SerialName(ChatMessageType.normal)
    Normal("normal"),

    @SerialName(ChatMessageType.recall)
    Recall("recall"),

    @SerialName(ChatMessageType.card)
    Card("card"),

    @SerialName(ChatMessageType.file)
    File("file"),

    @SerialName(ChatMessageType.textRoute)
    TextRoute("textRoute");

    /**
     * These are const because annotation arguments must be compile-time constants;
     * CardMessageModel reuses card.
     */
    companion object {
        const val normal = "normal"
        const val recall = "recall"
        const val card = "card"
        const val file = "file"
        const val textRoute = "textRoute"
    }
}
