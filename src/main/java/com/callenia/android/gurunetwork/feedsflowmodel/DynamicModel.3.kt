package com.callenia.android.gurunetwork.feedsflowmodel

import com.callenia.android.gurunetwork.genericmodel.Commentable
import com.callenia.android.gurunetwork.portfolio.model.ActivityPromoteModel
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
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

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

    override val dynamicSource: DynamicSource? = null,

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

    // Declared in the body rather than the constructor, so subclasses never pass it and it starts
    // null. It still counts in equals and hashCode.
    override var timestamp: Long? = null

    // Equality covers only the fields listed below; sourceType, closeComment, dynamicSource,
    // portfolios, promote, files and the other later fields are ignored. The concrete subclass is
    // not compared either, so two different subclasses with matching fields are equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DynamicModel) return false

        // comments, favorite, like and timestamp are var, so changing one changes equality and the
        // hash. Do not mutate an instance while it sits in a hashed collection.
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

    // Must cover the same fields as equals, or equal objects could hash differently. Int fields
    // are added as their own value, and null counts as 0.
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

    // "activity" is the discriminator value that selects this subclass. It adds no fields of its
    // own.
    @Serializable
    @SerialName("activity")
    class ActivityModel : DynamicModel()
}
