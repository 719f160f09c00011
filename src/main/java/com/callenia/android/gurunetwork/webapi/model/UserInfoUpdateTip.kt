/*
 * Serializable wrapper around one optional tips string, null when the input omits it.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class UserInfoUpdateTip(
    val tips: String? = null,
)
