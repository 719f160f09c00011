/*
 * Describes one feed section: an optional list of content blocks plus display text and a route
 * string.
 */
package com.callenia.luyan.home.feedsflow.model

data class SectionModel(
    val contents: List<ContentModel>?,
    val sectionDescription: String?,
    val sectionName: String?,
    val sectionRoute: String?,
    val viewMoreText: String?
)
