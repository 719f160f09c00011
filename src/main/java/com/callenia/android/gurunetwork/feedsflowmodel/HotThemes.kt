/*
 * Feed item decoded under the serial name "hotSubjects"; missing content stays null, and its list
 * may hold nulls.
 */
package com.callenia.android.gurunetwork.feedsflowmodel

import com.callenia.android.gurunetwork.webapi.model.ThemeHotModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("hotSubjects")
@Serializable
data class HotThemes(
    val content: List<ThemeHotModel?>? = null,
) : FeedsFlowDataModel()
