/*
 * One message-center entry: who acted, the text, and optional article and reply details. Every
 * field is nullable, so entries with missing JSON fields still build.
 */
package com.callenia.luyan.network.model.messageCenter

class MessageListItem(
    val article: Article?,
    val avatar: String?,
    val behavior: String?,
    val content: String?,
    val link: String?,
    val nick: String?,
    val replyInfo: ReplyInfo?,
    val timestamp: Long?,
    val type: String?,
    val userId: Int?,
    val vip: Boolean?
) {
    class Article(
        val cover: String?,
        val link: String?,
        val title: String?
    )

    class ReplyInfo(
        val avatar: String?,
        val content: String?,
        val nick: String?,
        val userId: Int?
    )
}
