package com.callenia.android.gurunetwork.feedsflowmodel

import com.callenia.android.gurunetwork.genericmodel.Commentable
import com.callenia.android.gurunetwork.webapi.model.ChiefCircleRoles
import com.callenia.android.gurunetwork.webapi.model.TimestampPageable
import com.callenia.android.gurunetwork.webapi.model.UserInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class DynamicModel: FeedsFlowDataModel() , TimestampPageable, Commentable {
    /**
     * Only ACTIVITY maps to DYNAMIC_ACTIVITY; every other type, UNDEFINED included, falls to
     * DYNAMIC_NORMAL.
     */
    override val dataSourceType: FeedsFlowDataType
        get() = if (type == Type.ACTIVITY) {
            FeedsFlowDataType.DYNAMIC_ACTIVITY
        } else {
            FeedsFlowDataType.DYNAMIC_NORMAL
        }

    @Serializable
    enum class Type {
        NORMAL,
        VIDEO,
        IMAGE,
        ACTIVITY,
        CHIEF,
        LONG,
        QUOTE,
        NEW,
        EGG,
        @Suppress("unused") UNDEFINED;
    }

    abstract val type: Type
    abstract val content: String?
    abstract val pictureUrls: List<String>
    abstract val route: String?
    abstract val title: String?

    val isActivityDynamics: Boolean
        get() = type == Type.ACTIVITY

    /**
     * Uses the same test as isActivityDynamics, so the two always agree.
     */
    val shouldHideControlButtons: Boolean
        get() = type == Type.ACTIVITY

    val isEggDynamics: Boolean
        get() = type == Type.EGG

    /**
     * "activity" is the class discriminator value this subclass is written and read under when
     * serialized through DynamicModel.
     */
    @Serializable
    @SerialName("activity")
    class ActivityModel(
        override val id: Int,
        override val createdAt: Instant?,
        override val status: Int?,
        override val statusText: String?,
        override val goods: Int,
        override val gotGoods: Int,
        override val metas: Metas?,
        override val type: Type,
        override val comments: Int,
        override val tags: List<Tag>?,
    ) : DynamicModel() {

        override val author: UserInfo? get() = null

        /**
         * Because content is always null here, title and description always fall back to "", and
         * the shared link comes from shareFormatUrl.
         */
        override val shareInfo: FeedsFlowShareInfoModel?
            get() = FeedsFlowShareInfoModel(
                id = id.toString(),
                title = content ?: "",
                description = content ?: "",
                picUrl = null,
                url = shareFormatUrl,
            )

        /**
         * Always reports DYNAMIC_ACTIVITY, whatever its type field holds, so this subclass is
         * never routed as a normal dynamic.
         */
        override val dataSourceType: FeedsFlowDataType
            get() = FeedsFlowDataType.DYNAMIC_ACTIVITY

        override val content: String?
            get() = null

        override val shareFormatUrl: String
            get() = "https://news.example/user/gurupush/timeline/${id}/"

        override val pictureUrls: List<String>
            get() = listOf()

        override val stocks: List<Stock>?
            get() = null

        override val route: String?
            get() = null

        override val displaySourceInfos: List<FeedsFlowDisplaySourceInfo>?
            get() = null

        override val targetId: String
            get() = id.toString()

        override val comment: CommentUserModel?
            get() = null

        /**
         * The status text stands in as the title, since this subclass has no title of its own.
         */
        override val title: String?
            get() = statusText

        override val formatTime: String?
            get() = null

        /**
         * Replaces only id, goods, createdAt and tags; status, statusText, gotGoods, metas, type
         * and comments carry over unchanged.
         */
        override fun copy(id: Int, goods: Int, createdAt: Instant, tags: List<Tag>): DynamicModel = ActivityModel(
            id,
            createdAt,
            status,
            statusText,
            goods,
            gotGoods,
            metas,
            type,
            comments,
            tags,
        )
    }

    @Serializable
    data class AnswerInfoModel(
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
        val authorRole: ChiefCircleRoles? = null
    ) {
        // Builds a minimal UserInfo from the author fields only.
        fun userInfo(): UserInfo = UserInfo(
            userId = authorId,
            nickname = authorNick,
            membership = membership,
            group = authorRole
        )
    }
}
