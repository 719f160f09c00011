/*
 * Serializable response pairing an optional version string with a list of feed items.
 */
package com.callenia.android.gurunetwork.webapi.model

import com.callenia.android.gurunetwork.feedsflowmodel.FeedsFlowBasicModel
import kotlinx.serialization.Serializable

/**
 * Each contents entry is decoded by FeedsFlowSerializer and may itself be null.
 */
@Serializable
data class HotDynamicsModel(
    val version: String? = null,
    val contents: List<@Serializable(with = FeedsFlowBasicModel.FeedsFlowSerializer::class) FeedsFlowBasicModel?>? = null,
)
