/*
 * Serializable pairing of an id with a MuteStatus; both default to null when missing.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class UserMuteInfoModel (
    val muteStatus: MuteStatus? = null,
    val id: Int? = null
)
