/*
 * Serializable holder of four nullable fields, each left null when its key is absent.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class VipEquity(
    val id: Int? = null,
    val icon: String? = null,
    val route: String? = null,
    val title: String? = null,
)
