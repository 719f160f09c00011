/*
 * Carries a feed section's header texts; each field is null when its key is absent from the
 * serialized data.
 */
package com.callenia.android.gurunetwork.research.model.feedsflow

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is the type name that selects this subclass in polymorphic serialization.
 */
@Serializable
@SerialName("sectionHeader")
data class SectionHeader(
    val sectionName: String? = null,
    val sectionDescription: String? = null,
    val viewMoreText: String? = null,
) : ResearchFeedsFlowModel()
