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
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
sealed class DynamicModel : FeedsFlowDataModel(), TimestampPageable, Commentable {

    @SerialName("article")
    @Serializable
    class ArticleModel(
        val comments: List<Commentable>? = null,
        val content: String? = null,
        val contentDisp: String? = null,
        val createTimestamp: Long? = null,
        val dynamicCount: DynamicCount? = null,
        val dynamicType: Int? = null,
        val favorite: Boolean? = null,
        val hotspot: HotSpotDetailModel.Hotspot? = null,
        val id: Int? = null,
        // Accepts both the "like" and the "isLike" key
        @JsonNames("like", "isLike")
        val like: Boolean? = null,
        val pictureUrls: List<String>? = null,
        val route: String? = null,
        val sharedThings: SharedThingsBean? = null,
        val statistic: StatisticModel? = null,
        @Contextual
        val status: Any? = null,
        val title: String? = null,
        val titleDisp: String? = null,
        val topic: TopicModel? = null,
        val type: Int? = null,
        val user: UserInfo? = null,
        val video: ShortVideo? = null,
        val tag: TagModel? = null,
        @Contextual
        val sourceType: Any? = null,
        val displayTimestamp: Long? = null,
        val closeComment: Boolean? = null,
        @Contextual
        val dynamicSource: Any? = null,
        @Contextual
        val portfolios: Any? = null,
        val adjustTimestamp: Long? = null,
        @Contextual
        val reviewStatus: Any? = null,
        val promote: ActivityPromoteModel? = null,
        val isBanner: Boolean? = null,
        val regionName: String? = null,
        val answer: AnswerInfoModel? = null,
        val question: QuestionInfoModel? = null,
        @Contextual
        val files: Any? = null,
        val moment: MomentModel? = null,
        val roadshow: RoadshowInfoRawDataModel? = null,
        val riskAndDisclaimerNotice: String? = null,
        val financialCircle: WealthCircleDetailModel? = null,
        val isFree: Boolean? = null,
        @Contextual
        val hotPictureTags: Any? = null,
        val timestamp: Long? = null,
    ) : DynamicModel()

}
