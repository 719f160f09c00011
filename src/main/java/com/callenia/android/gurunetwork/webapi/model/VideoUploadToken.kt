/*
 * Serializable holder pairing a token string with a video id string.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
class VideoUploadToken(val token: String, val videoId: String)
