/*
 * Holds a link and cover image URL; each is optional and null when absent during deserialization.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
class MemberLoginTip(
        var link: String? = null,
        var coverImageUrl: String? = null
)
