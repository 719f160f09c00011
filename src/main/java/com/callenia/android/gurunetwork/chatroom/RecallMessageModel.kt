package com.callenia.android.gurunetwork.chatroom

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// 消息撤回
@Serializable
@SerialName("recall")
data class RecallMessageModel(
    val messageId: String? = null,
    val roomId: String? = null,
    val timestamp: Long? = null,
    val from: String? = null
) : ChatMessageDataModel(), java.io.Serializable
