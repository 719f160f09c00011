package com.callenia.android.gurunetwork.roadshowapi.model

import kotlinx.serialization.Serializable

/**
 * One comment of a roadshow's chat. The screen also builds these from its own sent text and from
 * team messages, so every property is writable. atTime is in milliseconds.
 */
@Serializable
data class RoadshowCommentInfo(
    var uid: Int? = null,
    var nickname: String? = null,
    var portraitUrl: String? = null,
    var content: String? = null,
    var atTime: Long? = null,
    var certification: Certification? = null
) {
    @Serializable
    data class Certification(
        val identity: String? = null,
        val company: String? = null
    )
}
