/*
 * Carries one group member returned by a search as a serializable value whose fields are all
 * optional.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding succeed when the input omits any of these keys.
 */
@Serializable
data class GroupMemberSearchResultModel(
    val userId: Int? = null,
    val nick: String? = null,
    val nickDisp: String? = null,
    val avatar: String? = null,
    val groupRole: GroupMemberInfo.Role? = null,
)
