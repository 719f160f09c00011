/*
 * Feed item decoded under the serial name "hotHomeBanner"; missing content defaults to null, and
 * entries may be null.
 */
package com.callenia.android.gurunetwork.feedsflowmodel

import com.callenia.android.gurunetwork.webapi.model.Banner
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("hotHomeBanner")
@Serializable
data class HotHomeBannerModel(
    val content: List<Banner?>? = null,
) : FeedsFlowDataModel()
