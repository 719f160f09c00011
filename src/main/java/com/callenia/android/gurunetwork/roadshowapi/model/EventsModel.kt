/*
 * Serializable page of events with an optional link to more; both fields default to null when
 * absent from input.
 */
package com.callenia.android.gurunetwork.roadshowapi.model

import kotlinx.serialization.Serializable

@Serializable
data class EventsModel(val moreLink: String? = null,
                       val list: List<Event>? = null)
