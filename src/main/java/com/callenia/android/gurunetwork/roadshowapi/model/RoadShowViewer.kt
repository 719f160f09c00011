package com.callenia.android.gurunetwork.roadshowapi.model

import kotlinx.serialization.Serializable

/**
 * A viewer of a roadshow. certification.identity is "company", "institution" or another
 * (personal) identity; position is shown for institutions.
 */
@Serializable
data class RoadShowViewer(
    val uid: Int? = null,
    val nickname: String? = null,
    val portraitUrl: String? = null,
    val companyName: String? = null,
    val position: String? = null,
    val certification: Certification? = null
) {
    @Serializable
    data class Certification(
        val identity: String? = null
    )
}
