/*
 * Serializable read, comment, favorite and like counts; any count missing from the input stays
 * null.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
class ArticleCount {
    var read: Int? = null
    var comment: Int? = null
    var favorite: Int? = null
    var like: Int? = null
}
