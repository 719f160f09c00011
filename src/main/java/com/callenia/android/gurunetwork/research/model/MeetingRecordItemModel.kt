/*
 * Holds one meeting record for kotlinx.serialization; every property is nullable with a null
 * default, so absent keys decode as null.
 */
package com.callenia.android.gurunetwork.research.model

import kotlinx.serialization.Serializable

@Serializable
data class MeetingRecordItemModel(
    val recordId: Int? = null,
    val conferenceId: Int? = null,
    val title: String? = null,
    val summary: String? = null,
    val offsetTime: Long? = null,
    val recordTime: Long? = null,
    val recordStartTime: Long? = null,
    val recordEndTime: Long? = null,
)
