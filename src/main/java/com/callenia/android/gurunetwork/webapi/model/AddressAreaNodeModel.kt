/*
 * Models one serializable node of a nested area tree; absent fields decode to null.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class AddressAreaNodeModel(
    val areaCode: String? = null,
    val areaEngNameAbbr: String? = null,
    val name: String? = null,
    val subList: List<AddressAreaNodeModel?>? = null,
    val type: String? = null,
)
