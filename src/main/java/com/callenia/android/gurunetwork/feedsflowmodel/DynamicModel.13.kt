package com.callenia.android.gurunetwork.feedsflowmodel

import com.callenia.android.gurunetwork.genericmodel.Commentable
import com.callenia.android.gurunetwork.webapi.model.TimestampPageable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
abstract class DynamicModel : FeedsFlowDataModel(), TimestampPageable, Commentable {
    /**
     * Null default lets payloads that omit this field still decode.
     */
    var like: Boolean? = null

    /**
     * "comment" is the discriminator value that selects this subclass during polymorphic decoding.
     */
    @Serializable
    @SerialName("comment")
    class CommentModel : DynamicModel() {
        @Serializable
        data class CommentCount(
            var like: Int? = null,
            var comment: Int? = null
        )
    }
}
