/*
 * Groups the primary K-line settings: an order list of strings and optional MA, BOLL and SAR
 * indicator models, each null unless set.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class KLinePrimarySettingModel constructor(
    var order: List<String>? = null,
    var ma: MAIndicatorModel? = null,
    var boll: BOLLIndicatorModel? = null,
    var sar: SARIndicatorModel? = null
)
