package com.callenia.android.gurunetwork.roadshowapi.model

import kotlinx.serialization.Serializable

/**
 * An institution that can be invited to a roadshow. invited is set on the client for those
 * already invited.
 */
@Serializable
data class Institution(
    val id: Int? = null,
    val name: String? = null,
    val icon: String? = null,
    var invited: Boolean? = null
)
