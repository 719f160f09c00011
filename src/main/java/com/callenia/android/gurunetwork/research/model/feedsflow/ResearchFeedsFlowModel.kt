/*
 * The sealed base that the basic model's serializer decodes each entry's data into.
 */
package com.callenia.android.gurunetwork.research.model.feedsflow

import kotlinx.serialization.Serializable

@Serializable
sealed class ResearchFeedsFlowModel
