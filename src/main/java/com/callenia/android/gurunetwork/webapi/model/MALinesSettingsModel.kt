/*
 * One line's setting: a timePeriod and whether it isEnabled, both mutable and nullable.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class MALinesSettingsModel(
    var timePeriod: Int? = null,
    var isEnabled: Boolean? = null,
)
