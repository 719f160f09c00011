package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

/**
 * A like, comment or follow that another user made; isFollow tells whether the reader follows that
 * user back.
 */
@Serializable
data class InteractionMessageModel(
    val userId: Int? = null,
    val nick: String? = null,
    val avatar: String? = null,
    val content: String? = null,
    val timestamp: Long? = null,
    var isFollow: Boolean? = null,
    val article: Article? = null,
    val link: String? = null,
) {
    @Serializable
    data class Article(
        val cover: String? = null,
    )
}
