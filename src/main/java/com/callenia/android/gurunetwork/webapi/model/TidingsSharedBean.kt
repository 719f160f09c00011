/*
 * Serializable record of nullable author, url, content and picture fields, all defaulting to null.
 */
package com.callenia.android.gurunetwork.webapi.model

import java.util.ArrayList

import kotlinx.serialization.Serializable

@Serializable
class TidingsSharedBean(
    var authorId: Int? = null,
    var authorNick: String? = null,
    var url: String? = null,
    var content: String? = null,
    var pictureUrls: ArrayList<String>? = null,
) {
    /**
     * Set only after construction, yet still serialized alongside the constructor fields.
     */
    var title: String? = null
}
