/*
 * Serializable record of one user's membership in a group, with every field nullable and
 * defaulting to null.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class GroupMemberInfo(
    val groupId: String? = null,
    val userId: Int? = null,
    val muteStatus: MuteStatus? = null,
    val role: Role? = null,
) {
    @Serializable
    enum class Role {
        /**
         * kotlinx.serialization encodes these constants by their names.
         */
        Owner, Admin, Member
    }
}
