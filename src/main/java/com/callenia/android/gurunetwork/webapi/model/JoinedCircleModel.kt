/*
 * Wraps an optional list of WealthCircleDetailModel that can be serialized and passed as a
 * Parcelable; a missing field decodes to null, not an empty list.
 */
package com.callenia.android.gurunetwork.webapi.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class JoinedCircleModel(
        val joinedFinancialCircles: List<WealthCircleDetailModel>? = null
) : Parcelable
