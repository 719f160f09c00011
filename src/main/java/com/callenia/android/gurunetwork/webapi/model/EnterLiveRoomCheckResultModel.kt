/*
 * Serializable holder of four optional values; each defaults to null, so a payload missing any key
 * still decodes.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class EnterLiveRoomCheckResultModel(
        val muteStatus: MuteStatus? = null,
        val muteAllMember: Switch? = null,
        val otherDeviceJoinGroup: Boolean? = null,
        val id: Int? = null,
)
