package com.callenia.android.gurunetwork.webapi

import android.os.Build
import com.callenia.android.gurunetwork.feedsflowmodel.FeedsFlowBasicModel
import com.callenia.android.gurunetwork.networking.API
import com.callenia.android.gurunetwork.networking.Route
import com.callenia.android.gurunetwork.networking.TargetType
import com.callenia.android.gurunetwork.webapi.model.AddressAreaNodeModel
import com.callenia.android.gurunetwork.webapi.model.AdvisoryCertificationItem
import com.callenia.android.gurunetwork.webapi.model.AlbumInfo
import com.callenia.android.gurunetwork.webapi.model.AlbumModel
import com.callenia.android.gurunetwork.webapi.model.ArticleModel
import com.callenia.android.gurunetwork.webapi.model.BatchAttentionItem
import com.callenia.android.gurunetwork.webapi.model.CapitalFlowDataModel
import com.callenia.android.gurunetwork.webapi.model.ChiefCircleTagModel
import com.callenia.android.gurunetwork.webapi.model.EnterLiveRoomCheckResultModel
import com.callenia.android.gurunetwork.webapi.model.FeaturedAnnouncementModel
import com.callenia.android.gurunetwork.webapi.model.FoundationModel
import com.callenia.android.gurunetwork.webapi.model.LocationAndGiscList
import com.callenia.android.gurunetwork.webapi.model.MarketType
import com.callenia.android.gurunetwork.webapi.model.QuizDetailModel
import com.callenia.android.gurunetwork.webapi.model.StockEventDetailModel
import com.callenia.android.gurunetwork.webapi.model.StockSortProperty
import com.callenia.android.gurunetwork.webapi.model.TelegramDetailModel
import com.callenia.android.gurunetwork.webapi.model.VipDiscountModel
import com.github.kittinunf.fuel.core.Method
import java.util.Locale

/**
 * Nested request types here extend either WebAPI, which gives a path and an optional method, or
 * API<T>, which gives a route and a typed result.
 */
abstract class WebAPI : TargetType {

    class DynamicLike(currentStates: Boolean, dynamicCategory: Int, dynamicType: Int, dynamicId: Int) : API<Unit>() {

        /**
         * Already liked means this request unlikes: a DELETE that carries the three ids in the
         * path. Otherwise it is a POST that sends them in the body.
         */
        override val route = if (currentStates) {
            Route.DELETE("/api/community/dynamic/like/$dynamicCategory/$dynamicType/$dynamicId")
        } else {
            Route.POST("/api/community/dynamic/like")
        }

        /**
         * No parameters for the DELETE branch, since the path already holds every id. Note that
         * dynamicCategory is sent under the key "model".
         */
        override val parameters = if (currentStates) null else mapOf(
            "model" to dynamicCategory,
            "type" to dynamicType,
            "id" to dynamicId
        )
    }

    class EnterLiveRoomCheck(liveId: Int) : API<EnterLiveRoomCheckResultModel>() {

        override val route = Route.GET("/api/financial-circle/live-column/content/before-join-live-room/v1")
        override val parameters: Map<String, Int>? = mapOf("id" to liveId)
    }

    class ExchangeCoupon(cdKey: String) : WebAPI() {
        override val path = "/api/user-coupons/exchange"
        override val parameters = mapOf("cdKey" to cdKey)
    }

    class ExecuteTask(eventName: String, taskID: Int, id: Int?) : API<Unit>() {
        override val route = Route.POST("/api/user-task/doTask")

        /**
         * The map holds id even when it is null, so the entry is present with a null value.
         */
        override val parameters: Map<String, Any?>? = mapOf(
            "eventName" to eventName,
            "taskId" to taskID,
            "id" to id
        )
    }

    class FeaturedAnnouncementInfo(timestamp: Long?, type: String?, publishTime: Long?) : API<List<FeaturedAnnouncementModel>>() {
        override val route = Route.GET("/api/featured-announcement/v1")

        /**
         * Each of the three values may be null, and the map keeps a key for every one of them.
         */
        override val parameters = mapOf(
            "timestamp" to timestamp,
            "type" to type,
            "publishTime" to publishTime
        )
    }

    class Feedback(versionName: String, content: String?, contactInfo: String?, images: List<String>?) : WebAPI() {
        override val method = Method.POST
        override val path = "/api/feedback/submit"

        /**
         * The platform fields come from android.os.Build at construction time. Content, contact
         * info and images may be null.
         */
        override val parameters: Map<String, Any?> = mapOf(
            "os" to "Android",
            "osVersion" to Build.VERSION.RELEASE,
            "appVersion" to versionName,
            "brand" to Build.BRAND,
            "model" to Build.MODEL,
            "content" to content,
            "contactInfo" to contactInfo,
            "imageList" to images
        )
    }

    /**
     * New code should use the combined follow API, and this type is kept only for existing
     * callers.
     */
    @Deprecated(message = "use combined follow API")
    class FollowSubject(list: List<BatchAttentionItem>) : WebAPI() {
        override val path = "/api/follows/v2"
        override val parameters = mapOf("follows" to list)
        override val method = Method.POST
    }

    class FollowTheme(subjectId: Int) : API<Unit>() {

        override val route = Route.POST("/api/subjects/follow")

        override val parameters = mapOf("subjectId" to subjectId)

    }


    /**
     * The portfolio code may be null, and it is still sent under its key.
     */
    class FollowedInfoDynamicShare(portfolioCode: String?) : API<Unit>() {
        override val route = Route.POST("/api/community/portfolio/share/v1")

        override val parameters: Map<String, String?> = mapOf("portfolioCode" to portfolioCode)
    }

    class FundOrder(funds: List<FoundationModel>) : API<Boolean>() {
        override val route = Route.POST("/api/userfund/order")

        override val parameters = mapOf(
            "innerCodeList" to funds.mapNotNull { it.innerCode }
        )
    }

    class GetAbnormalChangeCalendar(timestamp: Long?) : WebAPI() {
        override val path = "/api/unusual-stock-snipings/calender/v1"
        override val parameters = mapOf(
            "timestamp" to timestamp
        )
    }

    class GetAbnormalChangeStocks(timestamp: Long?) : WebAPI() {
        override val path = "/api/unusual-stock-snipings/v1"

        override val parameters = mapOf(
            "timestamp" to timestamp
        )
    }
    class GetAbnormalChangeStocksV2(timestamp: Long?) : WebAPI() {
        override val path = "/api/unusual-stock-snipings/v2"

        override val parameters = mapOf(
            "timestamp" to timestamp
        )
    }

    class GetAbnormalImageDetail(id: Int?) : API<TelegramDetailModel>() {
        override val route = Route.GET("/api/unusual/$id/v1")

    }

    class GetAddressInfo : API<List<AddressAreaNodeModel>>() {
        override val route = Route.GET("/api/chinese/area-info")

    }

    class GetAdvisoryCertification(userId: Int) : API<List<AdvisoryCertificationItem>>() {
        override val route = Route.GET("/api/user/advisory-certification/v1")

        override val parameters = mapOf(
            "userId" to userId,
        )
    }

    /**
     * This type sets path and method directly instead of a route, like the WebAPI subclasses,
     * while still declaring a typed result.
     */
    class GetAlbumAll(id: Int, loaded: Int, timestamp: Long? = null) : API<List<FeedsFlowBasicModel>>() {
        override val path = "/api/albums/$id/all-content/v2"
        override val method = Method.GET

        /**
         * The loaded argument is always sent, while timestamp defaults to null for the first
         * request.
         */
        override val parameters: Map<String, Any?> = mapOf(
            "loaded" to loaded,
            "timestamp" to timestamp,
        )
    }

    class GetAlbumInfo(id: Int) : API<AlbumInfo>() {
        override val route = Route.GET("/api/albums/$id/v1")

    }

    class GetAlbumListAd : API<VipDiscountModel>() {
        override val route = Route.GET("/api/discount-tips/v1")
        /**
         * The placement key "columnListTop" is fixed, so this type only ever asks for the tip
         * shown at the top of the column list.
         */
        override val parameters = mapOf(
            "showOn" to "columnListTop",
        )
    }

    /**
     * Only the trial content of album id is requested, with no paging parameters.
     */
    class GetAlbumTrails(id: Int) : API<List<FeedsFlowBasicModel>>() {
        override val path = "/api/albums/$id/trial-content/v2"
        override val method = Method.GET
    }

    class GetAlbums(page: Int = 0) : API<List<AlbumModel>>() {
        override val route = Route.GET("/api/shop-columns/v3")

        /**
         * Pages are zero-based by default, and the page size is fixed at 20 here, not chosen by
         * the caller.
         */
        override val parameters = mapOf(
            "page" to page,
            "limit" to 20,
        )
    }

    class GetAllCouponData: WebAPI(){
        override val path = "/api/user-coupons"
    }

    /**
     * Because count has a default but sits before endTimestamp, a caller that omits count must
     * pass endTimestamp by name.
     */
    class GetAllEventList(startTimestamp: Long, count: Int = 1, endTimestamp: Long) : WebAPI() {
        override val path = "/api/calendar/all-type/v1"
        override val method = Method.GET

        override val parameters = mapOf(
            "startTimestamp" to startTimestamp,
            "count" to count,
            "endTimestamp" to endTimestamp,
        )
    }

    class GetAllProductsId : API<List<String>>() {
        override val route: Route = Route.GET("/api/commodity/product-ids/v1")

    }

    class GetAllStockEvent(stockCode: String, timestamp: Long?) : API<List<StockEventDetailModel>>() {
        /**
         * Lowercasing with Locale.ENGLISH keeps the path the same on every device locale, so a
         * Turkish locale cannot turn "I" into a dotless "ı". For example, "SH600000" becomes
         * "sh600000".
         */
        override val route = Route.GET("/api/stock/${stockCode.lowercase(Locale.ENGLISH)}/all/contents/v1")

        override val parameters = mapOf(
            "timestamp" to timestamp,
        )
    }

    class GetAllSubject(page: Int) : WebAPI() {
        override val path = "/api/subjects"

        override val parameters = mapOf(
            "page" to page,
        )
    }

    class GetAllThemeArticleList(createTimestamp: Long?) : WebAPI() {
        override val path = "/api/subjects/contents"

        override val parameters = mapOf(
            "createTimestamp" to createTimestamp
        )
    }

    class GetAppConfig: WebAPI(){
        override val path = "/api/config/info/configs/v2"
    }

    class GetAreaAndAbilityList : API<LocationAndGiscList>() {
        override val route = Route.GET("/api/user/getInfo")
    }


    class GetArticleDetail(id: Int?) : API<ArticleModel.ArticleDetailModel>() {
        override val route = Route.GET("/api/post/$id/v3")

    }

    /**
     * The circle id is sent under the key "momentId". The map is typed Int, so both values must be
     * non-null.
     */
    class GetAskQuestionList(circleId: Int, page: Int) : API<QuizDetailModel>() {
        override val route = Route.POST("/api/momentUser/askQuestionUser/v1")

        override val parameters: Map<String, Int>? = mapOf(
            "page" to page,
            "momentId" to circleId,
        )
    }

    class GetAuthorList(page : Int? , limit : Int?) : WebAPI() {
        override val path = "/api/follows/users/v2"
        override val parameters = mapOf(
            "page" to page ,
            "limit" to limit
        )
    }

    class GetAvailableCircleTags(circleId: Int) : API<List<ChiefCircleTagModel>>() {

        override val route = Route.GET("/api/moment/tag/getCanSendDynamicTag/$circleId/v1")

    }

    class GetBigNewsList(channelId: String) : API<List<TelegramDetailModel>>() {

        override val route = Route.GET("/api/live/$channelId/top/list/v1")

    }

    /**
     * The market type picks the path segment and the sort property goes in as its value. Both
     * indices are optional and are passed through even when null.
     */
    class GetCapitalFlowStocks(marketType: MarketType, sort: StockSortProperty, order: String, startIndex: Int?, endIndex: Int?) : API<CapitalFlowDataModel>() {
        override val route = Route.GET("/check-stock/fundflow/capital-flow/${marketType.value}")

        override val parameters: Map<String, Any?> = mapOf(
            "sort" to sort.value,
            "order" to order,
            "startIndex" to startIndex,
            "endIndex" to endIndex,
        )
    }

    class GetCaptchaByEmail(email: String) : API<Unit>() {

        override val route = Route.POST("/api/email/send/email-code")

        override val parameters: Map<String, String> = mapOf(
            "email" to email
        )
    }
}
