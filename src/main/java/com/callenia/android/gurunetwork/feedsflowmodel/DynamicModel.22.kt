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
    // Property order defines the serial element indices used by the generated serializer.
    @Serializable
    data class VideoModel(
        override val videos: List<VideoEntity>?,
        override var contentId: String?,
        override val content: String?,
        override val publishTime: Long?,
        override val dynamicCount: DynamicCount?,
        override val contentType: Int?,
        override val followed: Boolean?,
        override val hotspot: HotSpotDetailModel.Hotspot?,
        override val movementTarget: Int?,
        override val isOriginal: Boolean?,
        override val oldImages: List<ImageModel>?,
        override val originMomentId: String?,
        override val shareInfo: SharedThingsBean?,
        override val statisticModel: StatisticModel?,
        override val status: AuditStatus?,
        override val summary: String?,
        override val title: String?,
        override val topic: TopicModel?,
        override val uncheckCommentCount: Int?,
        override val userInfo: UserInfo?,
        override val videoInfo: ShortVideo?,
        override val statisticTag: TagModel?,
        override val displayTarget: DynamicSource?,
        override val movementId: Long?,
        override val hasAsked: Boolean?,
        override val lastTargetId: DynamicSource?,
        override val images: List<ImageModel>?,
        override val parentId: Long?,
        override val displayStatus: ReviewStatus?,
        override val activity: ActivityPromoteModel?,
        override val showEvaluate: Boolean?,
        override val sourceText: String?,
        override val answerInfoModel: AnswerInfoModel?,
        override val questionInfoModel: QuestionInfoModel?,
        override val mentions: List<Mentions>?,
        override val moment: MomentModel?,
        override val shortVideoTranscode: RoadshowInfoRawDataModel?,
        override val keywords: String?,
        override val sharedWealthCircle: WealthCircleDetailModel?,
        override val isHideShare: Boolean?,
        override val linkFeeds: List<MomentModel>?,
        override val copyrightText: String?,
        override val isLiveMoment: Boolean?
    ) : DynamicModel()
}
