/*
 * Serializable goods summary whose four string fields all default to null, so decoding tolerates
 * missing keys.
 */
package com.callenia.android.gurunetwork.webapi.model.viphome

import kotlinx.serialization.Serializable

@Serializable
data class GoodsSimpleInfoModel(
    val title: String? = null,
    val content: String? = null,
    val coverImage: String? = null,
    val route: String? = null
)
