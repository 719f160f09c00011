/*
 * Holds one subject search result; every field defaults to null, so input missing any key still
 * decodes.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class SearchSubjectItemModel(
    val subjectId: Int? = null,
    val name: String? = null,
    val coverImageUrl: String? = null,
    val followCount: Int? = null
)
