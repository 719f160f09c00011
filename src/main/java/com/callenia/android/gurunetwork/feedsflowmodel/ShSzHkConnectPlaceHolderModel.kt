/*
 * Stateless feed-flow model with no fields, serialized under the name shSzHkConnect.
 */
package com.callenia.android.gurunetwork.feedsflowmodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("shSzHkConnect")
object ShSzHkConnectPlaceHolderModel : FeedsFlowDataModel()
