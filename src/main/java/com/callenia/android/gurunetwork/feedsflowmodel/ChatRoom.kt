/*
 * Holds a chat room feed item, whose fields all default to null so that keys missing from the
 * input decode as null, plus its nested message entries.
 */
package com.callenia.android.gurunetwork.feedsflowmodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "chatroom" marks this subtype when it is serialized polymorphically as a
 * FeedsFlowDataModel.
 */
@Serializable
@SerialName("chatroom")
data class ChatRoom(
  val roomId: String? = null,
  val name: String? = null,
  val route: String? = null,
  val onlineUserCount: Long? = null,
  val messages: List<Message?>? = null
) : FeedsFlowDataModel() {
  /**
   * Only content is mutable, so it can be replaced after decoding.
   */
  @Serializable
  data class Message(
    val from: String? = null,
    var content: String? = null,
    val avatar: String? = null,
    val timestamp: Long? = null
  )
}
