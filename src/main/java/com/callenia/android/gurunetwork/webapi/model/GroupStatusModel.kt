/*
 * Carries a group's mute, block and dismissal status as a kotlinx.serialization model.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding still succeeds when a key is absent.
 */
@Serializable
data class GroupStatusModel(
    val groupId: String? = null,
    val muteAllMember: Switch? = null,
    val block: Switch? = null,
    val isDismiss: Boolean? = null,
    val dismissTime: Long? = null,
    val blockDate: Long? = null
)
