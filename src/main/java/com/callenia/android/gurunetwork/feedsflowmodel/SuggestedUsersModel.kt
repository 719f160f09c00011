/*
 * Wraps a nullable list of UserInfo as a serializable FeedsFlowDataModel subtype.
 */
package com.callenia.android.gurunetwork.feedsflowmodel

import com.callenia.android.gurunetwork.webapi.model.UserInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under the name "suggestedUsers"; a missing content field decodes to null.
 */
@Serializable
@SerialName("suggestedUsers")
data class SuggestedUsersModel(
    val content: List<UserInfo?>? = null
) : FeedsFlowDataModel()
