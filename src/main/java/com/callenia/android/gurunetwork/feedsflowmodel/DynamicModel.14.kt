package com.callenia.android.gurunetwork.feedsflowmodel

import com.callenia.android.gurunetwork.genericmodel.Commentable
import com.callenia.android.gurunetwork.webapi.model.DynamicSource
import com.callenia.android.gurunetwork.webapi.model.TimestampPageable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class DynamicModel : FeedsFlowDataModel(), TimestampPageable, Commentable {

    /**
     * Body properties with null defaults are still serialized and may be absent from input.
     */
    override val createTimestamp: Long? = null
    override val route: String? = null
    override val title: String? = null
    val content: String? = null
    val pictureUrls: List<String>? = null

    /**
     * "comment" is the polymorphic type discriminator that selects this subclass when decoding a
     * DynamicModel, so renaming it breaks existing payloads.
     */
    @Serializable
    @SerialName("comment")
    data class CommentModel(
        val canDelete: Boolean? = null,
        val commentCount: CommentCount? = null,
        val commentId: Int? = null,
        val refContent: RefContent? = null,
        val source: DynamicSource? = null,
        val refId: Int? = null,
        val reply: CommentModel? = null,
        val momentCommentUser: UserInfo? = null
    ) : DynamicModel() {
        /**
         * Plain nested class, not a DynamicModel subclass, so it is decoded without a type
         * discriminator.
         */
        @Serializable
        data class RefContent(
            val content: String? = null,
            val createTimestamp: Long? = null,
            val pictureUrls: List<String>? = null,
            val refId: Int? = null,
            val route: String? = null,
            val source: DynamicSource? = null,
            val title: String? = null,
            val userId: Int? = null
        )
    }
}
