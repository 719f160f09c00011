package com.callenia.android.gurunetwork.roadshowapi.model

import kotlinx.serialization.Serializable

/**
 * The answer to a login: the user's id and token, the NetEase IM account, the company and
 * whether the user is new.
 */
@Serializable
data class LoginModel(
    val uid: Int? = null,
    val token: String? = null,
    val neteaseAccount: String? = null,
    val neteaseToken: String? = null,
    val companyID: Int? = null,
    val isNewUser: Boolean? = null
)
