package com.callenia.android.gurunetwork.roadshowapi.model

import kotlinx.serialization.Serializable

/**
 * One headline of the home feed's events; id is the article's post id.
 */
@Serializable
data class Event(
    val id: Int? = null,
    val title: String? = null
)
