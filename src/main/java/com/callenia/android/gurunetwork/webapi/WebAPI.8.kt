package com.callenia.android.gurunetwork.webapi

import com.callenia.android.gurunetwork.feedsflowmodel.DynamicModel
import com.callenia.android.gurunetwork.feedsflowmodel.FeedsFlowBasicModel
import com.callenia.android.gurunetwork.networking.API
import com.callenia.android.gurunetwork.networking.Route
import com.callenia.android.gurunetwork.networking.TargetType
import com.callenia.android.gurunetwork.quoteapi.model.StockBaseData
import com.callenia.android.gurunetwork.webapi.model.FoundationModel
import com.callenia.android.gurunetwork.webapi.model.PersonalInfo
import com.callenia.android.gurunetwork.webapi.model.RoadshowInfoRawDataModel
import com.callenia.android.gurunetwork.webapi.model.TelegramCategory
import com.callenia.android.gurunetwork.webapi.model.TelegramDetailModel
import com.callenia.android.gurunetwork.webapi.model.ThirdPartAuth
import com.callenia.android.gurunetwork.webapi.model.TopicDetailModel
import com.callenia.android.gurunetwork.webapi.model.TtsStsCredentials
import com.callenia.android.gurunetwork.webapi.model.UserAddressItemModel
import com.callenia.android.gurunetwork.webapi.model.UserInfo
import com.callenia.android.gurunetwork.webapi.model.UserStockGroup
import com.callenia.android.gurunetwork.webapi.model.VideoServiceType
import com.callenia.android.gurunetwork.webapi.model.VipChanceNoticeModel
import com.callenia.android.gurunetwork.webapi.model.VipChiefCircleModel
import com.callenia.android.gurunetwork.webapi.model.WeComContactsMenuModel
import com.callenia.android.gurunetwork.webapi.model.WealthCircleDetailModel
import com.callenia.android.gurunetwork.webapi.model.WealthCircleLessonsModel
import com.callenia.android.gurunetwork.webapi.model.viphome.SVIPRecommendHeader
import com.callenia.android.gurunetwork.webapi.model.viphome.VipRecommendModel
import com.github.kittinunf.fuel.core.Method
import java.util.Locale

/**
 * Requests take two forms. Direct WebAPI subclasses set path and, when needed, method themselves.
 * API<T> subclasses give a Route that carries both method and path, and name the response type T.
 */
sealed class WebAPI: TargetType {

    class GetUserStockGroups(userId: String? = null, isEtf: Boolean?): API<List<UserStockGroup>>() {

        override val route = Route.GET("/api/stock-groups/v1")

        /**
         * Only an explicit true sends "etf". Both false and null leave category as null.
         */
        override val parameters = mapOf(
                "userId" to userId,
                "category" to if (isEtf == true) "etf" else null
            )

    }

    class GetUserStockGroupDetail(groupID: Int, userID: Int? = null, isEtf: Boolean?): API<UserStockGroup>() {

        override val route = Route.GET("/api/stock-groups/$groupID/stocks/v1")

        /**
         * Same category rule as GetUserStockGroups: only isEtf == true sends "etf".
         */
        override val parameters = mapOf(
                "userId" to userID,
                "category" to if (isEtf == true) "etf" else null
            )

    }

    class GetToolsLibrary: WebAPI() {

        override val path: String
            get() = "/api/tools/library/v1"
    }

    class GetTopicHallTopics(page: Int): API<List<TopicDetailModel>>() {

        override val route: Route = Route.GET("/api/community/page-topics")

        override val parameters = mapOf(
                "page" to page
            )
    }

    // 全局投顾微信二维码接口
    class GetWeComEntranceList: API<List<WeComContactsMenuModel>>() {
        override val route = Route.GET("/api/wecom/listAddressBook")
    }

    class GetVipRecommendUsers(page: Int): API<List<UserInfo>>() {
        override val route = Route.GET("/api/vips/recommend/user/v1")
        
        override val parameters = mapOf(
                "page" to page
            )
        
    }

    class GetVipRecommendContents: API<VipRecommendModel>() {
        override val route = Route.GET("/api/vips/recommend/v1")
    }

    class GetVipRecommendCircles(page: Int): API<List<WealthCircleDetailModel>>() {
        override val route = Route.GET("/api/vips/recommend/financial-circle/v1")

        override val parameters = mapOf(
                "page" to page
            )
    }

    class GetVipCategories: WebAPI() {
        override val path: String
            get() = "/api/vips/article/categories/v1"
    }

    class GetVipArticles(groupId: String, isUnlocked: Boolean, timestamp: Long?): API<List<FeedsFlowBasicModel>>() {
        override val route = Route.GET("/api/vips/articles/v3")

        /**
         * The page size is fixed at 20. Timestamp is nullable, so a request can go out without
         * one.
         */
        override val parameters = mapOf(
                    "vipAlbum" to groupId,
                    "limit" to 20,
                    "timestamp" to timestamp,
                    "isUnlocked" to isUnlocked
                )
    }

    class GetVipChatRoomEntrance: API<SVIPRecommendHeader.ChatRoom>() {
        override val route = Route.GET("/api/chatroom/check/v1")
    }

    /**
     * Same POST path, JSON encoding and stocks body as GetUserStockGroupInfo. The replacement also
     * declares the response as a map of StockBaseData.
     */
    @Deprecated("use API version", ReplaceWith("GetUserStockGroupInfo"))
    class GetUserStockGroupInfos(stocks: List<StockBaseData>): WebAPI() {
        override val path: String
            get() = "/api/stocks/stock-groups/v1"

        override val method: Method
            get() = Method.POST

        /**
         * The body is JSON-encoded so that stocks goes out as one list value, not as flat
         * parameters.
         */
        override val parameterEncoding = TargetType.ParameterEncoding.JSON

        override val parameters = mapOf(
                    "stocks" to stocks.map { "${it.market ?: ""}${it.code ?: ""}" }
                )
    }

    class GetUserStockGroupInfo(stocks: List<StockBaseData>): API<Map<String, StockBaseData>>() {
        override val route = Route.POST("/api/stocks/stock-groups/v1")

        override val parameterEncoding = TargetType.ParameterEncoding.JSON

        /**
         * Same key format as the deprecated variant: market then code, nulls as empty strings.
         * Order and duplicates from the input list are kept.
         */
        override val parameters = mapOf(
                "stocks" to stocks.map { "${it.market ?: ""}${it.code ?: ""}" }
            )
    }

    class GetWealthCircleLessonDetail(circleId: Int): API<WealthCircleLessonsModel>() {
        override val route = Route.GET("/api/financial-circle/course/$circleId/v1")
    }

    class GetWealthCircleDetailInfo(circleId: Int): API<WealthCircleDetailModel>() {

        override val route = Route.GET("/api/financial-circle/detail")

        override val parameters = mapOf(
                "financialCircleId" to circleId
            )
    }

    // 视频上传token刷新接口
    class GetVideoUploadToken: WebAPI() {
        override val path: String
            get() = "/api/video/upload-token"
    }

    class GetVideoDownloadUrl(videoId: String): WebAPI() {
        override val path = "/api/video/$videoId"
    }

    class GetVipChanceNotice(page: Int? = null): API<List<VipChanceNoticeModel>>()  {
        override val route = Route.GET("/api/opportunityRemind/list/v1")

        /**
         * The page size is fixed at 20 even when page is null.
         */
        override val parameters = mapOf(
                "page" to page,
                "limit" to 20
            )
    }

    class GetVipChiefCircleList: API<VipChiefCircleModel>() {
        override val route = Route.GET("/api/moment/v1")
    }

    @Deprecated("use GetUserInfo")
    class GetUserProfileDetail(userId: String): API<PersonalInfo>()  {

        override val route = Route.GET("/api/user/getDetail")

        override val parameters = mapOf(
                "userId" to userId
            )
    }

    class GetUserInfo(userId: String? = null): API<UserInfo>()  {

        override val route = Route.GET("/api/user/get/v2")

        override val parameters = mapOf(
                "userId" to userId
            )
    }

    class GetUserStock(groupID: Int? = null,
                       userID: String? = null,
                       isEtf: Boolean? = false
    ): API<List<List<String>>>()  {

        override val route = Route.GET("/api/userstock/v3")

        override val parameters = mapOf(
                "groupId" to groupID,
                "userId" to userID,
                "category" to if (isEtf == true) "etf" else null
            )
    }

    class GetUserFunds(): API<List<FoundationModel>>()  {
        override val route = Route.GET("/api/userfund/v1")
    }

    class GetUserServiceUrl(platform: String?): API<String>() {

        override val route = Route.GET("/api/online-customer/v1")

        override val parameters = mapOf(
                "application" to platform
            )
    }

    class GetUserAddress: API<List<UserAddressItemModel>>() {

        override val route = Route.GET("/api/user/address/v1")
    }

    class GetThirdPartyInfo: API<List<ThirdPartAuth>>()  {


        override val route = Route.GET("/api/user/auth")

    }

    /**
     * 获取腾讯云 TTS 的 STS 临时凭证
     */
    class GetTtsStsCredentials: API<TtsStsCredentials>()  {


        override val route = Route.GET("/api/tencent/cloud/tts/sts-credentials")

    }

    // stock info contents of the given type
    class GetTalkAndEvnetMessage(type: String, timestamp: Number?, stocks: String?): WebAPI()  {

        /**
         * The type string becomes part of the path, so each type addresses a different contents
         * resource. The timestamp is typed Number so both Int and Long values can be passed.
         */
        override val path = "/api/stock/info/$type/contents/v1"

        override val parameters = mapOf(
                "createTimestamp" to timestamp,
                "stocks" to stocks
            )

    }

    // ======================================   直播相关 start   ======================================
    class GetTelegramNewMsgCount(liveId: Int?): API<Int>() {
        override val route = Route.GET("/api/live/check-latest/v1")
        override val parameters = mapOf("id" to liveId)
    }

    class GetTelegramDetail(id: Int?): API<TelegramDetailModel>() {
        override val route = Route.GET("/api/live/$id/v1")
    }

    class GetTelegramList(channelId: String, liveId: Int?, category: TelegramCategory): API<List<TelegramDetailModel>>() {

        override val route = Route.GET("/api/live-channels/${channelId}/lives/v4")

        /**
         * liveId is nullable. The category value is always present, derived from the enum.
         */
        override val parameters = mapOf(
                "liveId" to liveId,
                "category" to category.name.lowercase(Locale.ENGLISH)
            )
    }

    class GetTopicDetailInfo(topicId: Int): API<TopicDetailModel>() {

        override val route = Route.GET("/api/hot/topic/${topicId}/v1")
    }

    class GetTopicDynamics(topicId: Int, page: Int, orderByHeat: Boolean =  false): API<List<DynamicModel.General>>() {

        override val route = Route.GET("/api/hot/topic/${topicId}/dynamics/v1")

        override val parameters = mapOf(
                "page" to page,
                "sortType" to (if (orderByHeat) "heat" else null)
            )
    }

    // 视频池
    class GetVideoPool(dynamicId: Int?, isLoaded: Boolean?): API<List<DynamicModel.VideoModel>>() {
        override val route = Route.GET("/api/community/video-dynamics/pool")

        /**
         * Both parameters are nullable, so either may be absent from a given request.
         */
        override val parameters = mapOf(
                "dynamicId" to dynamicId,
                "isLoaded" to isLoaded
            )
    }
    // ======================================   直播相关 end   ======================================


    class GetVideoDetail(type: VideoServiceType,
                         videoId: Int
    ): API<RoadshowInfoRawDataModel>() {
        override val route = Route.GET("/api/video/detail/v1")

        /**
         * The service type goes out as its key property, not its enum name.
         */
        override val parameters = mapOf("videoServiceType" to type.key, "videoId" to videoId)
    }

}
