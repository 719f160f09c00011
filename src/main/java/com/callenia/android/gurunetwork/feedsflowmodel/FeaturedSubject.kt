/*
 * A feeds-flow section, serialized as "featuredSubject", pairing SubjectModel entries with display
 * strings.
 */
package com.callenia.android.gurunetwork.feedsflowmodel

import com.callenia.android.gurunetwork.feedsflowmodel.submodels.SubjectModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so payloads lacking any key still decode.
 */
@Serializable
@SerialName("featuredSubject")
data class FeaturedSubject(
    val list: List<SubjectModel?>? = null,
    val backgroundImage: String? = null,
    val name: String? = null,
    val route: String? = null,
    val sectionColor: String? = null
) : FeedsFlowDataModel()
