/*
 * Carries one video comment for kotlinx.serialization; every field defaults to null, so a payload
 * that lacks any key still decodes.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class VideoCommentModel(
    val atTime: Long? = null,
    val content: String? = null,
    val nickName: String? = null,
    val portraitUrl: String? = null,
    val id: Int? = null,
    val sid: Int? = null,
    val userId: Int? = null,
)
