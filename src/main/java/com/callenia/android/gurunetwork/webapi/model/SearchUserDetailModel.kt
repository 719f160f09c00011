/*
 * One user entry in search results, decoded by kotlinx.serialization; every field defaults to
 * null, so absent keys still decode.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class SearchUserDetailModel(
    val userId: String? = null,
    val avatar: String? = null,
    val usernameDisp: String? = null,
    val userType: String? = null,
    val userCount: UserCount? = null,
    val username: String? = null
)
