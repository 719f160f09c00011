/*
 * Message-center response holding a title and its list of message entries.
 */
package com.callenia.luyan.network.model.messageCenter

class MessageListResp(
    val title: String,
    val messages: List<MessageListItem>
)
