package com.callenia.android.gurunetwork.roadshowapi.model

import kotlinx.serialization.Serializable

/**
 * One day of the home feed's roadshow calendar: date in seconds, a cover, and the titles of
 * that day's meetings.
 */
@Serializable
data class RoadShowCalendar(
    val date: Long? = null,
    val cover: String? = null,
    val meetings: List<String>? = null
)
