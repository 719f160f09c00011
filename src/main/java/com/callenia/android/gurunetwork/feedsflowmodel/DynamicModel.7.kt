package com.callenia.android.gurunetwork.feedsflowmodel

import com.callenia.android.gurunetwork.genericmodel.Commentable
import com.callenia.android.gurunetwork.webapi.model.ChiefCircleRoles
import com.callenia.android.gurunetwork.webapi.model.TimestampPageable
import com.callenia.android.gurunetwork.webapi.model.UserInfo
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class DynamicModel : FeedsFlowDataModel(),
    TimestampPageable, Commentable {

    val type: Int? = null

    /**
     * Every field defaults to null, so absent keys still decode.
     */
    @Serializable
    class AnswerInfoModel(
        val authorId: Int? = null,
        val authorNick: String? = null,
        val title: String? = null,
        val route: String? = null,
        val content: String? = null,
        val pictureUrls: List<String>? = null,
        val answerType: Type? = null,
        val isDelete: Boolean? = null,
        val dynamicId: Int? = null,
        val membership: UserInfo.Membership? = null,
        val authorRole: ChiefCircleRoles? = null,
    ) {

        @Serializable
        enum class Type {
            /**
             * Both annotations are needed so that kotlinx.serialization and Gson each map the
             * lowercase wire value to this constant.
             */
            @SerialName("public")
            @SerializedName("public")
            Public,
            @SerialName("private")
            @SerializedName("private")
            Private,
        }

    }

    /**
     * With kotlinx.serialization, this name is the discriminator value that selects ArticleModel
     * when a DynamicModel is decoded.
     */
    @SerialName("article")
    @Serializable
    class ArticleModel : DynamicModel() {
    }

}
