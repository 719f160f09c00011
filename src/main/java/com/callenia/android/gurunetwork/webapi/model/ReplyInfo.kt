/*
 * Serializable holder for a reply's user id, avatar, nick and content, each nullable.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
class ReplyInfo {
    var userId: Int? = null
    var avatar: String? = null
    var nick: String? = null
    var content: String? = null
}
