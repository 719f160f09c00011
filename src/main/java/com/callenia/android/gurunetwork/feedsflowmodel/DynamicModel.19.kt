package com.callenia.android.gurunetwork.feedsflowmodel

import com.callenia.android.gurunetwork.genericmodel.Commentable
import com.callenia.android.gurunetwork.webapi.model.ChiefCircleRoles
import com.callenia.android.gurunetwork.webapi.model.TimestampPageable
import com.callenia.android.gurunetwork.webapi.model.UserInfo
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
abstract class DynamicModel(
    val status: AuditStatus,
    val type: Int?,
) : FeedsFlowDataModel(), TimestampPageable, Commentable {

    @Serializable
    data class QuestionInfoModel(
        val answerNick: String? = null,
        val answerUserId: Int? = null,
        val avatar: String? = null,
        val questionType: Type? = null,
        val answerRoute: String? = null,
        val replyStatus: Status? = null,
        val authorRole: ChiefCircleRoles? = null,
    ) {
        /**
         * Builds the answering user's profile; any field may be null, since every property
         * defaults to null.
         */
        fun userInfo() = UserInfo(id = answerUserId, nick = answerNick, avatar = avatar, chiefCircleRoles = authorRole)

        @Serializable
        enum class Status {
            // Wire values are lowercase, and NoAnswer travels as "unanswered" rather than its
            // constant name.
            @SerialName("answered")
            Answered,

            @SerialName("unanswered")
            NoAnswer,

            @SerialName("expired")
            Expired,
        }

        @Serializable
        enum class Type {
            /**
             * Both annotations carry the same wire name, so Gson and kotlinx.serialization read
             * and write this constant identically.
             */
            @SerializedName("public")
            @SerialName("public")
            Public,

            @SerializedName("anonymity")
            @SerialName("anonymity")
            Anonymity,
        }
    }
}
