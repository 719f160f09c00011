/*
 * Serializable notice whose four fields are all nullable and default to null when missing from
 * input.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class VipChanceNoticeModel(
    val link: String? = null,
    val summary: String? = null,
    val timestamp: Long? = null,
    val title: String? = null
)
