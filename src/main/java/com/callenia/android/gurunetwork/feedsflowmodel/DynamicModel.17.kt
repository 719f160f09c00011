package com.callenia.android.gurunetwork.feedsflowmodel

import com.callenia.android.gurunetwork.genericmodel.Commentable
import com.callenia.android.gurunetwork.portfolio.model.ActivityPromoteModel
import com.callenia.android.gurunetwork.webapi.model.DynamicSource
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

@Serializable
sealed class DynamicModel : FeedsFlowDataModel(), TimestampPageable, Commentable {

    // 普通动态
    // Every field is nullable and decoded in declaration order by the generated serializer.
    @Serializable
    open class General(
        val images: List<String>? = null,
        val title: String? = null,
        val content: String? = null,
        val id: Long? = null,
        val count: DynamicCount? = null,
        val type: Int? = null,
        val liked: Boolean? = null,
        val hotspot: HotSpotDetailModel.Hotspot? = null,
        val likeCount: Int? = null,
        val top: Boolean? = null,
        val labels: List<String>? = null,
        val link: String? = null,
        val sharedThings: SharedThingsBean? = null,
        val statistic: StatisticModel? = null,
        val auditStatus: AuditStatus? = null,
        val summary: String? = null,
        val cover: String? = null,
        val topic: TopicModel? = null,
        val status: Int? = null,
        val user: UserInfo? = null,
        val shortVideo: ShortVideo? = null,
        val tag: TagModel? = null,
        val source: DynamicSource? = null,
        val createTime: Long? = null,
        val essence: Boolean? = null,
        val originSource: DynamicSource? = null,
        val stocks: List<String>? = null,
        val updateTime: Long? = null,
        val reviewStatus: ReviewStatus? = null,
        val activityPromote: ActivityPromoteModel? = null,
        val promoted: Boolean? = null,
        val route: String? = null,
        val answerInfo: AnswerInfoModel? = null,
        val questionInfo: QuestionInfoModel? = null,
        val attachments: List<String>? = null,
        val moment: MomentModel? = null,
        val roadshowInfo: RoadshowInfoRawDataModel? = null,
        val extra: String? = null,
        val wealthCircle: WealthCircleDetailModel? = null,
        val followed: Boolean? = null,
        val relatedItems: List<String>? = null,
        val publishTime: Long? = null,
    ) : DynamicModel()

}
