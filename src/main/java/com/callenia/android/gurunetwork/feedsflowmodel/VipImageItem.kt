/*
 * Describes one feed image with an optional route.
 */
package com.callenia.android.gurunetwork.feedsflowmodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tagged inviteBanner when serialized, and absent keys decode to null.
 */
@Serializable
@SerialName("inviteBanner")
data class VipImageItem(
    val imageUrl: String? = null,
    val route: String? = null,
) : FeedsFlowDataModel()
