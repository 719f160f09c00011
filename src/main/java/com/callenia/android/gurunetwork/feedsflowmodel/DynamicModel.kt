/*
 * Describes one feed entry as parsed from the server, with almost every field nullable, and a
 * sealed hierarchy whose variant kotlinx serialization picks by serial name, such as activity,
 * article or comment. The base class carries the shared content, counters, author and moderation
 * state, and derives its dynamic source and paging timestamp from other fields when it is built.
 * Comment entries reuse the base fields but redirect id, source and reply target to
 * comment-specific values. Nested types hold the nested JSON objects and enums, and the question
 * and answer types turn their author fields into a UserInfo.
 */
package com.callenia.android.gurunetwork.feedsflowmodel

import com.callenia.android.gurunetwork.genericmodel.Commentable
import com.callenia.android.gurunetwork.portfolio.model.ActivityPromoteModel
import com.callenia.android.gurunetwork.webapi.model.ChiefCircleRoles
import com.callenia.android.gurunetwork.webapi.model.DynamicSource
import com.callenia.android.gurunetwork.webapi.model.HotPictureTagModel
import com.callenia.android.gurunetwork.webapi.model.HotSpotDetailModel
import com.callenia.android.gurunetwork.webapi.model.RoadshowInfoRawDataModel
import com.callenia.android.gurunetwork.webapi.model.SharedThingsBean
import com.callenia.android.gurunetwork.webapi.model.ShortVideo
import com.callenia.android.gurunetwork.webapi.model.StatisticModel
import com.callenia.android.gurunetwork.webapi.model.TagModel
import com.callenia.android.gurunetwork.webapi.model.TimestampPageable
import com.callenia.android.gurunetwork.webapi.model.UserInfo
import com.callenia.android.gurunetwork.webapi.model.WealthCircleDetailModel
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Equality and hashing below cover only the content, counters, user, timestamps and review state.
 * Fields such as sourceType, closeComment, portfolios, promote, question, answer and files are
 * ignored, so two entries that differ only there compare equal.
 */
@Serializable
sealed class DynamicModel(
    var comments: List<CommentModel>? = null,
    val content: String? = null,
    val contentDisp: String? = null,
    val createTimestamp: Long? = null,
    val dynamicCount: DynamicCount? = null,
    val dynamicType: Int? = null,
    var favorite: Boolean? = null,
    val hotspot: HotSpotDetailModel.Hotspot? = null,
    override val id: Int? = null,
    var like: Boolean? = null,
    val pictureUrls: List<String>? = null,
    val route: String? = null,
    val sharedThings: SharedThingsBean? = null,
    val statistic: StatisticModel? = null,
    val status: AuditStatus? = null,
    val title: String? = null,
    val titleDisp: String? = null,
    val topic: TopicModel? = null,
    val type: Int? = null,
    val user: UserInfo? = null,
    val video: ShortVideo? = null,
    val tag: TagModel? = null,
    val sourceType: DynamicSource? = null,
    val displayTimestamp: Long? = null,
    override val closeComment: Boolean? = null,
    // Without an explicit source, type 2 counts as an article and everything else as a dynamic.
    override val dynamicSource: DynamicSource = sourceType
        ?: if (type == 2) DynamicSource.ARTICLE else DynamicSource.DYNAMIC,
    val portfolios: List<String>? = null,
    val adjustTimestamp: Long? = null,
    val reviewStatus: ReviewStatus? = null,
    val promote: ActivityPromoteModel? = null,
    val isBanner: Boolean? = null,
    val regionName: String? = null,
    val answer: AnswerInfoModel? = null,
    val question: QuestionInfoModel? = null,
    val files: List<DynamicFileModel>? = null,
    val moment: MomentModel? = null,
    val roadshow: RoadshowInfoRawDataModel? = null,
    val riskAndDisclaimerNotice: String? = null,
    val financialCircle: WealthCircleDetailModel? = null,
    val isFree: Boolean? = null,
    val hotPictureTags: List<HotPictureTagModel>? = null,
) : FeedsFlowDataModel(), TimestampPageable, Commentable {
    // Starts as createTimestamp but stays mutable for TimestampPageable. Because equals and
    // hashCode read timestamp, an entry whose timestamp was reassigned no longer equals an
    // otherwise identical fresh copy.
    override var timestamp: Long? = createTimestamp

    // Accepts any DynamicModel, not only the same subclass, so an ArticleModel and an
    // ActivityModel with equal fields are equal. Data-class subclasses replace this with their own
    // generated equals.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DynamicModel) return false

        if (comments != other.comments) return false
        if (content != other.content) return false
        if (contentDisp != other.contentDisp) return false
        if (createTimestamp != other.createTimestamp) return false
        if (dynamicCount != other.dynamicCount) return false
        if (dynamicType != other.dynamicType) return false
        if (favorite != other.favorite) return false
        if (hotspot != other.hotspot) return false
        if (id != other.id) return false
        if (like != other.like) return false
        if (pictureUrls != other.pictureUrls) return false
        if (route != other.route) return false
        if (sharedThings != other.sharedThings) return false
        if (statistic != other.statistic) return false
        if (status != other.status) return false
        if (title != other.title) return false
        if (titleDisp != other.titleDisp) return false
        if (topic != other.topic) return false
        if (type != other.type) return false
        if (user != other.user) return false
        if (video != other.video) return false
        if (tag != other.tag) return false
        if (timestamp != other.timestamp) return false
        if (displayTimestamp != other.displayTimestamp) return false
        return reviewStatus == other.reviewStatus
    }

    // Folds exactly the fields that equals checks, using the multiplier 31 and 0 for null; the Int
    // fields are added directly. Since comments, favorite, like and timestamp are var and feed the
    // hash, changing them while the entry is a HashSet member or a HashMap key leaves it
    // unreachable there.
    override fun hashCode(): Int {
        var result = comments?.hashCode() ?: 0
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (createTimestamp?.hashCode() ?: 0)
        result = 31 * result + (dynamicCount?.hashCode() ?: 0)
        result = 31 * result + (dynamicType ?: 0)
        result = 31 * result + (favorite?.hashCode() ?: 0)
        result = 31 * result + (hotspot?.hashCode() ?: 0)
        result = 31 * result + (id ?: 0)
        result = 31 * result + (like?.hashCode() ?: 0)
        result = 31 * result + (pictureUrls?.hashCode() ?: 0)
        result = 31 * result + (route?.hashCode() ?: 0)
        result = 31 * result + (sharedThings?.hashCode() ?: 0)
        result = 31 * result + (statistic?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (topic?.hashCode() ?: 0)
        result = 31 * result + (type ?: 0)
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + (video?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        result = 31 * result + (displayTimestamp?.hashCode() ?: 0)
        result = 31 * result + (reviewStatus?.hashCode() ?: 0)
        result = 31 * result + (titleDisp?.hashCode() ?: 0)
        result = 31 * result + (contentDisp?.hashCode() ?: 0)
        return result
    }

    // Registered under serial name activity; it adds no fields and keeps the base equality.
    @Serializable
    @SerialName("activity")
    class ActivityModel : DynamicModel()

    @Serializable
    @SerialName("article")
    class ArticleModel : DynamicModel()

    // As a data class, its generated equals and hashCode use only these eight constructor
    // properties and replace the inherited ones.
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
        override val targetUser: UserInfo? = user

        /**
         * Reports the referenced item's id when refId is present, so code reading id on a comment
         * gets the parent content; with refId null it falls back to the base id.
         */
        override val id: Int? get() = refId ?: super.id

        /**
         * A getter rather than a stored copy, so reassigning commentId changes what this returns.
         */
        override val targetCommentId: Int? get() = commentId

        /**
         * The comment's own source wins; otherwise the base rule applies, e.g. type 2 with no
         * sourceType yields ARTICLE.
         */
        override val dynamicSource: DynamicSource get() = source ?: super.dynamicSource

        @Serializable
        data class CommentCount(
            var like: Int? = null,
            var comment: Int? = null
        )

        /**
         * Summary of the referenced content; id and dynamicSource above read refId and source from
         * the comment itself, not from this object.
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

    // Open, unlike the other variants, so it can be subclassed; with no SerialName its
    // discriminator is the default kotlinx serial name, the qualified class name.
    @Serializable
    open class General : DynamicModel()

    // Data class with a single property, so its generated equals compares only isFeatured and
    // ignores every inherited field.
    @Serializable
    data class VideoModel(
        val isFeatured: Boolean? = null
    ) : DynamicModel()

    // Counters are var so they can be adjusted in place; DynamicModel's equals and hash include
    // dynamicCount, so such edits change both.
    @Serializable
    data class DynamicCount(
        var commentCount: Int? = null,
        var favoriteCount: Int? = null,
        var likeCount: Int? = null,
        var readCount: Int? = null,
        var shareCount: Int? = null,
    )

    @Serializable
    enum class AuditStatus {
        /**
         * Each constant is matched by a numeric string on the wire, so 0 maps to CLOSE and -2 to
         * BLOCKED; values without a constant, such as -1, have no mapping here.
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

    // As a data class it compares by value, which DynamicModel's equality relies on through the
    // topic field.
    @Serializable
    data class TopicModel(
        val topicName: String? = null,
        val topicId: Int? = null,
        val link: String? = null
    )

    /**
     * 圈子
     *
     * @property isStickTop 是否置顶
     */
    @Serializable
    data class MomentModel(
        val name: String? = null,
        val momentId: Int? = null,
        val route: String? = null,
        val authorRole: ChiefCircleRoles? = null,
        val userRole: ChiefCircleRoles? = null,
        val isEssential: Boolean? = null,
        val isStickTop: Boolean? = null,
        val watermark: String? = null
    )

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
         * Builds a UserInfo for the answering user from answerUserId, answerNick, avatar and
         * authorRole; every other UserInfo field keeps its default.
         */
        fun userInfo() = UserInfo(id = answerUserId, nick = answerNick, avatar = avatar, authorRole = authorRole)

        @Serializable
        enum class Status {
            // Serial names are lower case and differ from the constant names, so unanswered
            // decodes to NoAnswer.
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
             * Gson and kotlinx annotations give the same wire names, so either library maps public
             * and anonymity to these constants.
             */
            @SerializedName("public")
            @SerialName("public")
            Public,

            @SerializedName("anonymity")
            @SerialName("anonymity")
            Anonymity,
        }
    }

    // A plain class, not a data class, so equality is by reference and two decoded answers with
    // identical fields are not equal.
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
        // Builds a minimal UserInfo from the author fields only.
        fun userInfo(): UserInfo = UserInfo(
            id = authorId,
            nick = authorNick,
            membership = membership,
            authorRole = authorRole
        )

        /**
         * Same dual-annotation scheme as the question type, with private in place of anonymity.
         */
        @Serializable
        enum class Type {
            @SerialName("public")
            @SerializedName("public")
            Public,
            @SerialName("private")
            @SerializedName("private")
            Private,
        }

    }
}
