/*
 * Holds one server entry: an optional display title and its base url.
 */
package com.callenia.android.gurunetwork.server

data class ServerItem(
    val title: String?,
    val url: String
)
