/*
 * Serializable holder of six nullable fields; each defaults to null, so a payload missing any key
 * still decodes.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class VipDiscountModel(
    val tip: String? = null,
    val icon: String? = null,
    val route: String? = null,
    val button: String? = null,
    val summary: String? = null,
    val specsId: Int? = null,
)
