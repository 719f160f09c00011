/*
 * Serializable holder for an optional GuruStock list and count; either field decodes as null when
 * missing from the input.
 */
package com.callenia.android.gurunetwork.webapi.model

import com.callenia.android.gurunetwork.genericmodel.GuruStock
import kotlinx.serialization.Serializable

@Serializable
data class CapitalFlowDataModel(
    val list: List<GuruStock>? = null,
    val count: Int? = null,
)
