/*
 * Mutable kotlinx-serializable record for one system message, in which every field is nullable and
 * defaults to null when absent.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
class SystemMessageModel {
    var icon: String? = null
    var title: String? = null
    var content: String? = null
    var timestamp: Long? = null
    var type: String? = null
    var unread: Int? = null
    var cover: String? = null
    var link: String? = null
}
