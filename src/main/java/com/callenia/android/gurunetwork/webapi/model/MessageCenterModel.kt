/*
 * Holds one message center entry for kotlinx serialization; every field defaults to null, so JSON
 * lacking a key still decodes, and only badge is reassignable.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class MessageCenterModel(
    var badge: String? = null,
    val icon: String? = null,
    val latestActivity: LatestActivity? = null,
    val link: String? = null,
    val name: String? = null,
) {
    /**
     * Nested summary of the entry's latest activity, decoded from its own object with the same
     * null defaults.
     */
    @Serializable
    data class LatestActivity(
        val description: String? = null,
        val timestamp: Long? = null,
        val title: String? = null,
    )
}
