package com.callenia.android.gurunetwork.webapi

import com.callenia.android.gurunetwork.feedsflowmodel.DynamicModel
import com.callenia.android.gurunetwork.feedsflowmodel.FeedsFlowBasicModel
import com.callenia.android.gurunetwork.networking.API
import com.callenia.android.gurunetwork.networking.Route
import com.callenia.android.gurunetwork.networking.TargetType
import com.callenia.android.gurunetwork.roadshowapi.model.Entrance
import com.callenia.android.gurunetwork.webapi.model.ArticleModel
import com.callenia.android.gurunetwork.webapi.model.ChannelBanner
import com.callenia.android.gurunetwork.webapi.model.ChannelSelectRawDataModel
import com.callenia.android.gurunetwork.webapi.model.ChatRoomAddressModel
import com.callenia.android.gurunetwork.webapi.model.ChatRoomModel
import com.callenia.android.gurunetwork.webapi.model.ChiefCircleDetailModel
import com.callenia.android.gurunetwork.webapi.model.ChiefCircleGuideInfoModel
import com.callenia.android.gurunetwork.webapi.model.ChiefCircleTagModel
import com.callenia.android.gurunetwork.webapi.model.EntranceType
import com.callenia.android.gurunetwork.webapi.model.ExchangeOrderModel
import com.callenia.android.gurunetwork.webapi.model.FeaturedSearchModel
import com.callenia.android.gurunetwork.webapi.model.FinancialCircleTipResult
import com.callenia.android.gurunetwork.webapi.model.FoundationModel
import com.callenia.android.gurunetwork.webapi.model.FullTaskListModel
import com.callenia.android.gurunetwork.webapi.model.FundInterpretationModel
import com.callenia.android.gurunetwork.webapi.model.GlhCoinChargeLevel
import com.callenia.android.gurunetwork.webapi.model.GroupStatusModel
import com.callenia.android.gurunetwork.webapi.model.HavePurchasedRawDataModel
import com.callenia.android.gurunetwork.webapi.model.Switch
import com.callenia.android.gurunetwork.webapi.model.UserInfo
import com.github.kittinunf.fuel.core.Method

/**
 * Sealed root of the web endpoint descriptions; every subclass is declared in this file. Some
 * entries extend WebAPI and set path, method and parameters directly; others extend API<T>, which
 * ties the route to the decoded response type.
 */
sealed class WebAPI : TargetType {

    class GetChannelList(type: String? = null): WebAPI() {
        override val path = "/api/channels/v2"
        override val parameters: Map<String, String?>? = mapOf("type" to type)
    }

    class GetChannelBanner(channelID: String): API<List<ChannelBanner>>() {
        override val route by lazy { Route.GET("/api/channels/$channelID/banner") }
    }

    /**
     * The route is built lazily, on first access; the parameter map is built eagerly. A null
     * timestamp stays in the map as a null value.
     */
    class GetChannelArticleList(channelId: String, loaded: Int, timestamp: Long? = null): API<List<FeedsFlowBasicModel>>() {
        override val route by lazy { Route.GET("/api/channels/$channelId/articles/v8") }
        override val parameters = mapOf("loaded" to loaded, "timestamp" to timestamp)
    }

    class GetFeaturedSearchContent(type: String?, fundPublicFlag: Boolean? = null): API<FeaturedSearchModel>() {
        override val route by lazy { Route.GET("/api/search/featured/v1") }
        override val parameters = mapOf("type" to type, "publicFlag" to fundPublicFlag)
    }

    /**
     * Page size is fixed at 20. The "selected" entry is null when no filter is given.
     */
    class GetFeaturedFoundations(page: Int, onlyBestChoice: Boolean? = null): API<List<FoundationModel>>() {
        override val route by lazy { Route.GET("/api/fund/feature/v1") }
        override val parameters: Map<String, Any?> = mapOf("page" to page, "count" to 20, "selected" to onlyBestChoice)
    }

    class GetFollowings(userId: String? = null, page: Int? = null): API<List<UserInfo>>() {
        override val route by lazy { Route.GET("/api/friendships/followings/v2") }
        override val parameters: Map<String, Any?>? = mapOf("page" to page, "userId" to userId)
    }


    class GetChannels(id: String): API<ChannelSelectRawDataModel>() {
        override val route = Route.GET("/api/channels/$id/v1")
    }

    /**
     * Page size is sent as "limit" here, where other paged calls use "count".
     */
    class GetHavePurchasedList(page: Int?): API<List<HavePurchasedRawDataModel>>() {
        override val route = Route.GET("/api/user-purchased/v1")
        override val parameters = mapOf("page" to page, "limit" to 20)
    }

    class GetGroupStatus(groupId: String): API<GroupStatusModel>() {
        override val route: Route.GET = Route.GET("/api/group-chat/group/detail/for-check-conversation/$groupId/v1")
    }

    class GetFinancialCircleTip(): API<FinancialCircleTipResult>() {
        override val route = Route.GET("/api/financial-circle/tip/v1")
    }

    class GetFinancialCircleChatRoom(financialCircleId: Int): API<List<String>>() {
        override val route = Route.GET("/api/financial-circle/chatroom/v1")
        override val parameters = mapOf("financialCircleId" to financialCircleId)
    }

    class GetChatRoom(id: Int): API<ChatRoomModel>() {
        override val route = Route.GET("/api/chatroom/$id/v3")
    }

    class GetGroupMuteStatus(groupId: String): API<Switch>() {
        override val route: Route.GET = Route.GET("/api/group-chat/group/get-mute-all-member/$groupId/v1")
    }

    class GetFullTaskList(): API<FullTaskListModel>() {
        override val route = Route.GET("/api/user-task/taskCenter")
    }

    /**
     * Page size is fixed at 20. Every value is a non-null Int, so the map is typed Map<String,
     * Int>.
     */
    class GetExchangedList(page: Int): API<List<ExchangeOrderModel>>() {
        override val route: Route.GET = Route.GET("/api/products/exchange/v1")
        override val parameters: Map<String, Int> = mapOf("page" to page, "count" to 20)
    }

    class GetExchangeOrderDetail(orderId: String): API<ExchangeOrderModel>() {
        override val route: Route.GET = Route.GET("/api/products/exchange/$orderId/v1")
    }

    /**
     * The route is set once in init because it is built from the enum constant's name rather than
     * a literal. Renaming a constant changes the requested URL.
     */
    class GetEntranceList(type: EntranceType): API<List<Entrance>>() {
        override val route: Route.GET

        init {
            // Lower-casing the name: a constant named ABC gives "/api/entrance/abc/v1".
            val typeName = type.name.lowercase()
            route = Route.GET("/api/entrance/$typeName/v1")
        }

    }

    /**
     * A null innerCode is written into the path as the text "null" by the string template.
     */
    class GetFundInterpretationInfo(innerCode: String?): API<FundInterpretationModel>() {
        override val path: String = "/api/mutual-fund-image/$innerCode/v1"
    }

    /**
     * Events between the two timestamps. Callers that omit count send 1.
     */
    class GetEventList(startTimestamp: Long, count: Int = 1, endTimestamp: Long): WebAPI() {
        override val method: Method = Method.GET
        override val path: String = "/api/calendar/calendar-events/v1"
        override val parameters: Map<String, Any> = mapOf(
                "startTimestamp" to startTimestamp,
                "count" to count,
                "endTimestamp" to endTimestamp,
        )
    }

    /**
     * The argument is sent under the key "timestamp", not "startTimestamp".
     */
    class GetEventPointList(startTimestamp: Long): WebAPI() {
        override val method: Method = Method.GET
        override val path: String = "/api/calendar/calendar-interface/v2"
        override val parameters: Map<String, Long> = mapOf(
                "timestamp" to startTimestamp,
        )
    }

    /**
     * A null id is written into the path as the text "null".
     */
    class GetEventDetail(id: Int?): API<ArticleModel.NewsDetailModel>() {
        override val route: Route.GET =Route.GET("/api/news/$id/v3")
    }

    /**
     * In this initializer, path refers to the constructor argument, not the overridden property.
     * An argument of "abc" gives "/api/screened-stock/abc/stock/v1".
     */
    class GetDailyArticles(path: String, timestamp: Long?): WebAPI() {
        override val path: String = "/api/screened-stock/$path/stock/v1"
        override val parameters: Map<String, Long?>? = mapOf(
                "timestamp" to timestamp,
        )
    }

    /**
     * The constructor argument path fills the middle URL segment, as in GetDailyArticles, with
     * "/stock/date/v1" appended.
     */
    class GetDailyArticlesMenu(path: String, timestamp: Long?, limit: Int?): WebAPI() {
        override val path: String = "/api/screened-stock/$path/stock/date/v1"
        override val parameters: Map<String, Any?>? = mapOf(
                "timestamp" to timestamp,
                "limit" to limit
        )
    }

    class GetDateHeadLine(timestamp: Long?, limit: Int?): WebAPI() {
        override val path: String = "/api/headline/stock/date/v1"
        override val parameters: Map<String, Any?> = mapOf(
                "timestamp" to timestamp,
                "limit" to limit
        )
    }

    class GetChiefCircleSharedList(page: Int): API<List<ChiefCircleDetailModel>>() {
        override val route: Route.GET = Route.GET("/api/moment/shareable/v1")
        override val parameters = mapOf("page" to page)
    }


    class GetChiefCircleDetailInfo(circleId: Int): API<ChiefCircleDetailModel>() {
        override val route = Route.GET("/api/moment/$circleId/v1")
    }

    class GetChiefCircleTags(circleId: Int): API<List<ChiefCircleTagModel>>() {
        override val route = Route.GET("/api/moment/tag/$circleId/v1")
    }

    /**
     * A POST where the page number goes under the key "current" and the type under "momentType".
     */
    class GetChiefCircleHomeList(type: String, page: Int): API<List<ChiefCircleDetailModel>>() {
        override val route = Route.POST("/api/moment/page/v1")
        override val parameters = mapOf("current" to page, "momentType" to type)
    }

    /**
     * A null circleId is written into the path as the text "null".
     */
    class GetChiefCircleGuideInfo(circleId: Int?): API<ChiefCircleGuideInfoModel>() {
        override val route = Route.GET("/api/moment/intro/$circleId/v1")
    }

    /**
     * Both tagId and page may be null; the map keeps them as null values.
     */
    class GetChiefCircleDynamics(circleId: Int, tagId: Int? = null, page: Int? = null): API<List<DynamicModel.General>>() {
        override val route by lazy { Route.GET("/api/moment/$circleId/content/v1") }
        override val parameters: Map<String, Int?>? = mapOf("tagId" to tagId, "page" to page)
    }

    /**
     * The server expects the key "phone" for the phone number.
     */
    class GetCaptchaByPhone(countryCode: String, phoneNum: String): API<Unit>() {
        override val route = Route.POST("/api/over-sea-sms/message-code")
        override val parameters= mapOf("countryCode" to countryCode, "phone" to phoneNum)
    }

    class GetCoinChargeLevel(): API<List<GlhCoinChargeLevel>>() {
        override val route: Route.GET = Route.GET("/api/coin/v1")
    }
    
    class GetGlhRecommendDynamics: API<List<FeedsFlowBasicModel>>() {
        override val route: Route.GET = Route.GET("/api/community/recommend/list/v1")
    }

    /**
     * loaded defaults to 0, while timestamp defaults to null.
     */
    class GetFollowingInfoList(timestamp: Long? = null, loaded: Int? = 0): API<List<FeedsFlowBasicModel>>() {
        override val route: Route.GET = Route.GET("/api/follow/home/v1")
        override val parameters: Map<String, Any?>? = mapOf("timestamp" to timestamp, "loaded" to loaded)
    }

    class GetDynamicDetail(dynamicId: Int): API<DynamicModel.General>() {
        override val route = Route.GET("/api/community/dynamic/detail/$dynamicId/v2")
    }

    /**
     * The limit is written as 20L so that every value fits Map<String, Long?>.
     */
    class GetCoreAssertArticles(timestamp: Long?): API<List<FeedsFlowBasicModel>>() {
        override val route: Route.GET = Route.GET("/api/core-asset/individual-stock/v1")
        override val parameters: Map<String, Long?> = mapOf("limit" to 20L, "timestamp" to timestamp)
    }


    /**
     * The account is sent under the key "accId".
     */
    class GetChatRoomAddress(roomId: String, account: String): API<ChatRoomAddressModel>() {
        override val route = Route.GET("/api/chatroom/v1")
        override val parameters: Map<String, String>? = mapOf(
            "roomId" to roomId,
            "accId" to account,
        )
    }

}
