package com.callenia.android.gurunetwork.feedsflowmodel

import com.callenia.android.gurunetwork.genericmodel.Commentable
import com.callenia.android.gurunetwork.portfolio.model.ActivityPromoteModel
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
import kotlinx.serialization.json.JsonNames

/**
 * kotlinx.serialization treats this abstract class as polymorphic, so decoding the base type only
 * works if the JSON carries a type discriminator and General or another subclass is registered in
 * a SerializersModule. Decoding General directly needs neither. General implements every abstract
 * member through a constructor override with a null default. A payload missing any key therefore
 * still decodes, and that property is null instead of causing a decode error. Callers must handle
 * null for each field, including id, timestamp and comments. Because General is open, a subclass
 * must keep these defaults if it should stay as lenient.
 */
@Serializable
abstract class DynamicModel : FeedsFlowDataModel(), TimestampPageable, Commentable {

    // Every property is optional when deserializing and defaults to null.
    @Serializable
    open class General(
        override val comments: Int? = null,
        override val content: String? = null,
        override val contentDisp: String? = null,
        override val createTimestamp: Long? = null,
        override val dynamicCount: DynamicCount? = null,
        override val dynamicType: Int? = null,
        override val favorite: Boolean? = null,
        override val hotspot: HotSpotDetailModel.Hotspot? = null,
        override val id: Int? = null,
        // Accepts both "like" and "isLike" from JSON.
        @JsonNames("like", "isLike")
        override val like: Boolean? = null,

        override val pictureUrls: List<String>? = null,
        override val route: String? = null,
        override val sharedThings: SharedThingsBean? = null,
        override val statistic: StatisticModel? = null,
        override val status: List<CompanyTagModel?>? = null,
        override val title: String? = null,
        override val titleDisp: String? = null,
        override val topic: TopicModel? = null,
        override val type: Int? = null,
        override val user: UserInfo? = null,
        override val video: ShortVideo? = null,
        override val tag: TagModel? = null,
        override val sourceType: String? = null,
        override val displayTimestamp: Long? = null,
        override val closeComment: Boolean? = null,
        override val dynamicSource: String? = null,
        override val portfolios: List<String?>? = null,
        override val adjustTimestamp: Long? = null,
        override val reviewStatus: ReviewStatus? = null,
        override val promote: ActivityPromoteModel? = null,
        override val isBanner: Boolean? = null,
        override val regionName: String? = null,
        override val answer: AnswerInfoModel? = null,
        override val question: QuestionInfoModel? = null,
        override val files: List<DynamicFileModel>? = null,
        override val moment: MomentModel? = null,
        override val roadshow: RoadshowInfoRawDataModel? = null,
        override val riskAndDisclaimerNotice: String? = null,
        override val financialCircle: WealthCircleDetailModel? = null,
        override val isFree: Boolean? = null,
        override val hotPictureTags:List<HotPictureTagModel>? = null,
        override val timestamp: Long? = null,

        ) : DynamicModel()
}
