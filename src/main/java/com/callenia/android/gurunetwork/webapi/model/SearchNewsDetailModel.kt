/*
 * Serializable news entry whose fields all default to null, so keys missing from the input decode
 * as null.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class SearchNewsDetailModel(
    val id: Int? = null,
    val titleDisp: String? = null,
    val contentDisp: String? = null,
    val createDate: Long? = null,
    val typeName: String? = null,
)
