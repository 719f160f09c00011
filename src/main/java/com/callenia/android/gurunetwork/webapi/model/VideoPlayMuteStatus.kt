/*
 * Carries video-play mute state for kotlinx.serialization; both fields default to null, so either
 * may be absent from the payload.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
class VideoPlayMuteStatus(val muteAllMember: Switch? = null, val muteStatus: MuteStatus? = null) {

    /**
     * By default this enum is encoded by constant name, so payload values must read VALID or MUTE
     * exactly.
     */
    @Serializable
    enum class MuteStatus {
        VALID, // 可正常发言
        MUTE // 被禁言
    }

}
