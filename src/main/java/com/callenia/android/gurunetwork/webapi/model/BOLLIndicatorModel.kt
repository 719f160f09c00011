/*
 * Holds two optional integers, std and width, which stay null when absent from the JSON.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class BOLLIndicatorModel (
    var std: Int? = null,
    var width: Int? = null
)
