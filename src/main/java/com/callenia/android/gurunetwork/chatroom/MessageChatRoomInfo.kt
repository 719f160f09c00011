/*
 * Carries a chat room's tag and host flag, both null when absent from the JSON.
 */
package com.callenia.android.gurunetwork.chatroom

import kotlinx.serialization.Serializable

@Serializable
data class MessageChatRoomInfo(
    val tag: String? = null,
    val isHost: Boolean? = null,
)
