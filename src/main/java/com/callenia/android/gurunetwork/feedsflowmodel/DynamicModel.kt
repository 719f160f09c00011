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
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a default, so keys missing from the input decode to null instead of
 * failing. Being sealed and serializable, it is decoded polymorphically into one of its
 * subclasses. The dynamicSource default runs only when that key is absent, so an explicit value in
 * the input overrides the type-based fallback.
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
    val id: Int? = null,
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
    val closeComment: Boolean? = null,
    // Without an explicit source, type 2 counts as an article and everything else as a dynamic.
    val dynamicSource: DynamicSource = sourceType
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
    // This seeds the paging timestamp from createTimestamp once, at construction. Reassigning it
    // later leaves createTimestamp unchanged. A "timestamp" key in the input replaces this initial
    // value.
    override var timestamp: Long? = createTimestamp
}
