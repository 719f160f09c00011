/*
 * Models a serializable scroll-bar feed item: an icon URL and entries with title, content and
 * route.
 */
package com.callenia.android.gurunetwork.feedsflowmodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Names this subclass in polymorphic feed data.
 */
@SerialName("scrollBar")
@Serializable
data class ScrollBar(
    val contents: List<Content?>? = null,
    val iconUrl: String? = null
) : FeedsFlowDataModel() {
    @Serializable
    data class Content(
        val content: String? = null,
        val route: String? = null,
        val title: String? = null
    )
}
