/*
 * Sealed root for feed payloads, chosen by the discriminator in GuruJson.
 */
package com.callenia.android.gurunetwork.feedsflowmodel

import kotlinx.serialization.Serializable

@Serializable
sealed class FeedsFlowDataModel
