/*
 * Serializable payload holding an optional month and optional string-keyed integer counts.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class AbnormalChangeCalendar(
        val days: Map<String, Int>? = null,
        val month: Long? = null)
