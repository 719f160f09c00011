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
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class DynamicModel : FeedsFlowDataModel(), TimestampPageable, Commentable {

    /**
     * 文章
     */
    @Serializable
    @SerialName("article")
    class ArticleModel constructor(
        val pictures: List<String>?,
        val title: String?,
        val summary: String?,
        val publishTime: Long?,
        val dynamicCount: DynamicCount?,
        val level: Int?,
        val isTop: Boolean?,
        val hotspot: HotSpotDetailModel.Hotspot?,
        val readCount: Int?,
        val isFollowed: Boolean?,
        val labels: List<String>?,
        val sourceName: String?,
        val bean: SharedThingsBean?,
        val statistic: StatisticModel?,
        val auditStatus: AuditStatus?,
        val cover: String?,
        val url: String?,
        val topic: TopicModel?,
        val sortIndex: Int?,
        val user: UserInfo?,
        val video: ShortVideo?,
        val tag: TagModel?,
        val origin: DynamicSource?,
        val viewTime: Long?,
        val isHot: Boolean?,
        val source: DynamicSource?,
        val relatedItems: List<String>?,
        val updateTime: Long?,
        val reviewStatus: ReviewStatus?,
        val promote: ActivityPromoteModel?,
        val isAnonymous: Boolean?,
        val remark: String?,
        val answerInfo: AnswerInfoModel?,
        val questionInfo: QuestionInfoModel?,
        val references: List<String>?,
        val moment: MomentModel?,
        val roadshow: RoadshowInfoRawDataModel?,
        val digest: String?,
        val wealthCircle: WealthCircleDetailModel?,
        val isDeleted: Boolean?,
        val mentions: List<String>?,
        val lastModified: Long?,
    ) : DynamicModel()

}
