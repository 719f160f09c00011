/*
 * Holds one VIP right category decoded with kotlinx.serialization; every field defaults to null,
 * so absent JSON keys still decode.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class VipRightCategoryModel(
    val article: Article? = null,
    val icon: String? = null,
    val name: String? = null,
    val route: String? = null,
) {
    /**
     * Decoded from the nested article object, with the same null defaults.
     */
    @Serializable
    data class Article(
        val createTimestamp: Long? = null,
        val title: String? = null,
    )
}
