/*
 * Carries one feed section of users, with its heading texts and route, as a FeedsFlowDataModel.
 */
package com.callenia.android.gurunetwork.feedsflowmodel

import com.callenia.android.gurunetwork.webapi.model.UserInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under the name "hotMaster"; null defaults let absent keys decode.
 */
@Serializable
@SerialName("hotMaster")
data class Masters(
    val sectionName: String? = null,
    val sectionDescription: String? = null,
    val viewMoreText: String? = null,
    val sectionRoute: String? = null,
    val data: List<UserInfo>? = null,
) : FeedsFlowDataModel()
