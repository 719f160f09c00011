/*
 * Holds one read-history entry for kotlinx serialization, and every field has a default, so keys
 * missing from the input decode as null.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
class ReadHistoryRawDataModel {
    var title: String? = null
    var nick: String? = null
    var coverImageUrl: String? = null
    var createTimestamp: Long? = null
    var timestamp: Long? = null
    var link: String? = null
    var tagName: String? = null
    var source: String? = null
    var time: String? = null
    /**
     * Defaults to an empty list and its type is non-null.
     */
    var coverImages: ArrayList<String> = arrayListOf()
}
