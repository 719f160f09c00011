/*
 * Serializable PSY indicator settings, with timePeriod and psyma each null when absent.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class PSYIndicatorModel(var timePeriod: Int? = null, var psyma: Int? = null)
