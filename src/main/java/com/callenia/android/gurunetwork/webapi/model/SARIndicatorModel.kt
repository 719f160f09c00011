/*
 * Serializable holder of three optional integers, each null when absent from input.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class SARIndicatorModel(
    var timePeriod:Int? = null,
    var step:Int? = null,
    var maximum:Int? = null,
)
