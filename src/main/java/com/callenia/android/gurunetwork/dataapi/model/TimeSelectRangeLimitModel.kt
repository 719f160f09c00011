/*
 * Serializable pair of optional trade-date timestamps bounding a time range; a field missing from
 * the input decodes as null.
 */
package com.callenia.android.gurunetwork.dataapi.model

import kotlinx.serialization.Serializable

@Serializable
public data class TimeSelectRangeLimitModel(
    val startTradeDateTimestamp: Long? = null,
    val endTradeDateTimestamp: Long? = null
)
