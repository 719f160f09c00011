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
 * Every constructor field defaults to null, so JSON that lacks a key still decodes and leaves that
 * field null.
 */
@Serializable
abstract class DynamicModel constructor(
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
    private val video: ShortVideo? = null,
    private val tag: TagModel? = null,
    private val sourceType: DynamicSource? = null,
    private val displayTimestamp: Long? = null,
    override val closeComment: Boolean? = null,
    // Without an explicit source type, type 2 counts as an article and anything else as a dynamic
    open val dynamicSource: DynamicSource? = sourceType ?: DynamicSource.DYNAMIC.takeIf { type != 2 } ?: DynamicSource.ARTICLE,
    private val portfolios: List<String>? = null,
    private val adjustTimestamp: Long? = null,
    private val reviewStatus: ReviewStatus? = null,
    private val promote: ActivityPromoteModel? = null,
    private val isBanner: Boolean? = null,
    private val regionName: String? = null,
    private val answer: AnswerInfoModel? = null,
    private val question: QuestionInfoModel? = null,
    private val files: List<DynamicFileModel>? = null,
    private val moment: MomentModel? = null,
    private val roadshow: RoadshowInfoRawDataModel? = null,
    private val riskAndDisclaimerNotice: String? = null,
    private val financialCircle: WealthCircleDetailModel? = null,
    private val isFree: Boolean? = null,
    private val hotPictureTags: List<HotPictureTagModel>? = null,
) : FeedsFlowDataModel(), TimestampPageable, Commentable {

    // Paging uses the creation time, not displayTimestamp or adjustTimestamp. It is read once at
    // construction, so a null createTimestamp gives a null timestamp.
    override val timestamp: Long? = createTimestamp

    // The qualified super call keeps Commentable's behaviour, not that of any other supertype. The
    // same applies to getTargetUser below.
    override fun getTargetCommentId(): Int? = super<Commentable>.getTargetCommentId()
    override fun getTargetUser(): UserInfo? = super<Commentable>.getTargetUser()
}
