package com.callenia.android.gurunetwork.feedsflowmodel

import com.callenia.android.gurunetwork.genericmodel.Commentable
import com.callenia.android.gurunetwork.webapi.model.TimestampPageable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Abstract, so kotlinx.serialization decodes it polymorphically; each subtype's serial name must
 * match the payload's type discriminator.
 */
@Serializable
abstract class DynamicModel : FeedsFlowDataModel(), TimestampPageable, Commentable {
    // Polymorphic subtype identified by the "comment" type name
    @Serializable
    @SerialName("comment")
    class CommentModel : DynamicModel()
}
