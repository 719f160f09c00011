/*
 * Immutable article subject with an optional id, name, link and cover image URL, each defaulting
 * to null.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class ArticleSubject(
    val id: Int? = null,
    val name: String? = null,
    val link: String? = null,
    val coverImageUrl: String? = null
)
