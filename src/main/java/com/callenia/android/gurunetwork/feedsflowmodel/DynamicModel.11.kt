package com.callenia.android.gurunetwork.feedsflowmodel

import com.callenia.android.gurunetwork.genericmodel.Commentable
import com.callenia.android.gurunetwork.webapi.model.DynamicSource
import com.callenia.android.gurunetwork.webapi.model.TimestampPageable
import com.callenia.android.gurunetwork.webapi.model.UserInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sealed and serializable, so each subclass is picked by its SerialName during polymorphic
 * decoding.
 */
@Serializable
sealed class DynamicModel() : FeedsFlowDataModel(), TimestampPageable, Commentable {

    /**
     * Decoded when the JSON class discriminator is "comment". Every field defaults to null, so
     * absent keys still decode, and a nested reply decodes as another CommentModel.
     */
    @Serializable
    @SerialName("comment")
    data class CommentModel(
        val canDelete: Boolean? = null,
        val commentCount: CommentCount? = null,
        override var commentId: Int? = null,
        val refContent: RefContent? = null,
        val source: DynamicSource? = null,
        val refId: Int? = null,
        val reply: CommentModel? = null,
        val momentCommentUser: UserInfo? = null,
    ) : DynamicModel()

}
