/*
 * Holds the four relative endpoint paths the message center requests, with a companion default
 * giving each one its fixed API path.
 */
package com.callenia.android.gurukit.messagecenter

data class MessageCenterRequestPath(
    val group: String,
    val cleanUnread: String,
    val interactionMessage: String,
    val systemMessage: String
) {
    companion object {

        val default = MessageCenterRequestPath(
            "/api/messageGroups/v1",
            "/api/message/markAllRead",
            "/api/message/v2/interaction",
            "/api/message/v2/notification"
        )
    }
}
