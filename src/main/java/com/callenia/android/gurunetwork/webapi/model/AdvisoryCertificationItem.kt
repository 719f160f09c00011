/*
 * Serializable record for one advisory certification; each field defaults to null when its key is
 * absent.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class AdvisoryCertificationItem(
    val description: String? = null, // 描述（证书描述）
    val icon: String? = null, // 证书图标
    val credentials: String? = null
)
