package com.callenia.android.gurunetwork.feedsflowmodel

import com.callenia.android.gurunetwork.genericmodel.Commentable
import com.callenia.android.gurunetwork.portfolio.model.ActivityPromoteModel
import com.callenia.android.gurunetwork.webapi.model.HotSpotDetailModel
import com.callenia.android.gurunetwork.webapi.model.RoadshowInfoRawDataModel
import com.callenia.android.gurunetwork.webapi.model.SharedThingsBean
import com.callenia.android.gurunetwork.webapi.model.ShortVideo
import com.callenia.android.gurunetwork.webapi.model.StatisticModel
import com.callenia.android.gurunetwork.webapi.model.TagModel
import com.callenia.android.gurunetwork.webapi.model.TimestampPageable
import com.callenia.android.gurunetwork.webapi.model.UserInfo
import com.callenia.android.gurunetwork.webapi.model.WealthCircleDetailModel
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
sealed class DynamicModel : FeedsFlowDataModel(), TimestampPageable, Commentable {

    @OptIn(ExperimentalSerializationApi::class)
    @Serializable
    class VideoModel(
        val comments: List<CommentModel>? = null,
        val content: String? = null,
        val contentDisp: String? = null,
        val createTimestamp: Long? = null,
        val dynamicCount: DynamicCount? = null,
        val dynamicType: Int? = null,
        val favorite: Boolean? = null,
        val hotspot: HotSpotDetailModel.Hotspot? = null,
        val id: Int? = null,
        // The server sends this flag as either "like" or "isLike".
        @JsonNames("like", "isLike")
        val like: Boolean? = null,
        val pictureUrls: List<String>? = null,
        val route: String? = null,
        val sharedThings: SharedThingsBean? = null,
        val statistic: StatisticModel? = null,
        val status: DynamicStatus? = null,
        val title: String? = null,
        val titleDisp: String? = null,
        val topic: TopicModel? = null,
        val type: Int? = null,
        val user: UserInfo? = null,
        val video: ShortVideo? = null,
        val tag: TagModel? = null,
        val sourceType: SourceType? = null,
        val displayTimestamp: Long? = null,
        val closeComment: Boolean? = null,
        val dynamicSource: DynamicSource? = null,
        val portfolios: List<PortfolioModel>? = null,
        val adjustTimestamp: Long? = null,
        val reviewStatus: ReviewStatus? = null,
        val promote: ActivityPromoteModel? = null,
        val isBanner: Boolean? = null,
        val regionName: String? = null,
        val answer: AnswerInfoModel? = null,
        val question: QuestionInfoModel? = null,
        val files: List<FileModel>? = null,
        val moment: MomentModel? = null,
        val roadshow: RoadshowInfoRawDataModel? = null,
        val riskAndDisclaimerNotice: String? = null,
        val financialCircle: WealthCircleDetailModel? = null,
        val isFree: Boolean? = null,
        val hotPictureTags: List<HotPictureTag>? = null,
        val timestamp: Long? = null,
        val isFeatured: Boolean? = null,
    ) : DynamicModel()

}
