package com.callenia.android.gurunetwork.roadshowapi.model

import kotlinx.serialization.Serializable

/**
 * A listed company in the company list. isSubscribed is flipped by the follow button.
 */
@Serializable
data class Company(
    val id: Int? = null,
    val name: String? = null,
    val icon: String? = null,
    val market: String? = null,
    val code: String? = null,
    var isSubscribed: Boolean? = null
)
