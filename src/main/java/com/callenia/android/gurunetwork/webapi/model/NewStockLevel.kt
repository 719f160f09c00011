/*
 * Models a serializable stock-level record whose fields all default to null, so missing keys
 * decode as null.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class NewStockLevel(
    val score: Double?= null,
    val change: String ? = null,
    val describe: String ? = null,
    val articles: List<Article>?= null,
    val link: String? = null
) {

    /**
     * Each article in the list carries its own optional title and link.
     */
    @Serializable
    data class Article(
        val title: String? = null,
        val link: String? = null
    )
}
