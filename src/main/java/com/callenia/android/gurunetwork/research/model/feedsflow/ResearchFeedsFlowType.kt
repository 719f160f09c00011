/*
 * Lists the kinds of feed entry. Each named kind uses one constant as both its serial name and its
 * name, so the type that is written matches the one that is decoded.
 */
package com.callenia.android.gurunetwork.research.model.feedsflow

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class ResearchFeedsFlowType {
    abstract val name: String

    /**
     * Unknown has no serialization annotations, so it is reached only as the fallback when
     * decoding the type fails.
     */
    object Unknown : ResearchFeedsFlowType() {
        override val name: String
            get() = "unknown"
    }

    @Serializable
    @SerialName(Conference.serialName)
    object Conference : ResearchFeedsFlowType() {
        const val serialName = "conference"
        override val name: String
            get() = serialName
    }

    @Serializable
    @SerialName(SectionHeader.serialName)
    object SectionHeader : ResearchFeedsFlowType() {
        const val serialName = "sectionHeader"
        override val name: String
            get() = serialName
    }
}
