/*
 * Sealed root of chat message payloads, serialized polymorphically by each subtype's serial name.
 */
package com.callenia.android.gurunetwork.chatroom

import kotlinx.serialization.Serializable

@Serializable
sealed class ChatMessageDataModel
