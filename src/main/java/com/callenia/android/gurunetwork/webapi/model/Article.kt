/*
 * Serializable article link, title and cover, each nullable and null when the input omits it.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
class Article {
    var link: String? = null
    var title: String? = null
    var cover: String? = null
}
