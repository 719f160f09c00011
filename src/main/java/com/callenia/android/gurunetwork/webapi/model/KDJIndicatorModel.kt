/*
 * Holds three optional KDJ period settings for kotlinx serialization; any period left unset stays
 * null.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class KDJIndicatorModel constructor(
    var timePeriod: Int? = null,
    var signalPeriod1: Int? = null,
    var signalPeriod2: Int? = null
)
