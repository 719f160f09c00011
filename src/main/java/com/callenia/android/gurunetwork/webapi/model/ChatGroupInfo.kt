/*
 * Serializable chat group record; each field defaults to null, so a payload missing any key still
 * decodes.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class ChatGroupInfo(
    val groupId: String? = null,
    val name: String? = null,
    val introduction: String? = null,
    val notification: String? = null,
    val faceUrl: String? = null
)
