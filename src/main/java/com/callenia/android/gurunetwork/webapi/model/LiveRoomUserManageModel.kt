/*
 * Holds one live-room user entry; every field defaults to null, so kotlinx.serialization treats
 * each JSON key as optional.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class LiveRoomUserManageModel(
    val id: Int? = null,
    val nick: String? = null,
    val avatar: String? = null,
    val muteStatus: MuteStatus? = null,
    val role: Role? = null,
) {
    @Serializable
    enum class Role {
        /**
         * With no SerialName, each constant serializes by its own name, e.g. "OWNER".
         */
        OWNER, MEMBER
    }
}
