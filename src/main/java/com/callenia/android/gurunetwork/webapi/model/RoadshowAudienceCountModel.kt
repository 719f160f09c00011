/*
 * Serializable roadshow audience counts and total live time; every field is nullable and defaults
 * to null.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class RoadshowAudienceCountModel(
    val count: Int? = null,
    val realAudienceCount: Int? = null,
    val liveTotalTime: Long? = null
)
