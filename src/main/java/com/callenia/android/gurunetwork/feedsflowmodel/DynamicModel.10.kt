package com.callenia.android.gurunetwork.feedsflowmodel

import com.callenia.android.gurunetwork.genericmodel.Commentable
import com.callenia.android.gurunetwork.webapi.model.DynamicSource
import com.callenia.android.gurunetwork.webapi.model.TimestampPageable
import com.callenia.android.gurunetwork.webapi.model.UserInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class DynamicModel : FeedsFlowDataModel(), TimestampPageable, Commentable {

    @Serializable
    @SerialName("article")
    class ArticleModel : DynamicModel()

    @Serializable
    enum class AuditStatus {
        /**
         * Each constant is matched by its wire code, not its name or position, so renaming or
         * reordering constants leaves decoding unchanged.
         */
        @SerialName("0")
        CLOSE,

        @SerialName("1")
        ENABLE,

        @SerialName("2")
        EXAMINE,

        @SerialName("3")
        FAILED,

        @SerialName("-2")
        BLOCKED,

        @SerialName("-3")
        LIMITED
    }

    /**
     * "comment" is the type tag that selects this subclass when a DynamicModel is decoded.
     */
    @Serializable
    @SerialName("comment")
    data class CommentModel(
        val canDelete: Boolean? = null,
        val commentCount: CommentCount? = null,
        var commentId: Int? = null,
        val refContent: RefContent? = null,
        val source: DynamicSource? = null,
        val refId: Int? = null,
        val reply: CommentModel? = null,
        val momentCommentUser: UserInfo? = null
    ) : DynamicModel() {

        // Defaults to the author of the dynamic when not sent by the server.
        private val targetUser: UserInfo? = user

        override fun getId(): Int? {
            // refId takes precedence over the inherited id; the inherited id is used only when
            // refId is null.
            return refId ?: super.getId()
        }

        override fun getTargetCommentId(): Int? {
            return commentId
        }

        override fun getDynamicSource(): DynamicSource? {
            return this@CommentModel.source
        }

        override fun getTargetUser(): UserInfo? {
            return targetUser
        }

    }

}
