package com.callenia.android.gurunetwork.webapi

import com.callenia.android.gurunetwork.feedsflowmodel.FeedsFlowBasicModel
import com.callenia.android.gurunetwork.feedsflowmodel.StockDiscussModel
import com.callenia.android.gurunetwork.networking.API
import com.callenia.android.gurunetwork.networking.Route.GET
import com.callenia.android.gurunetwork.networking.Route.POST
import com.callenia.android.gurunetwork.networking.TargetType
import com.callenia.android.gurunetwork.webapi.model.HotSearchKeyModel
import com.callenia.android.gurunetwork.webapi.model.RootTabsModel
import com.callenia.android.gurunetwork.webapi.model.SelectTopicDefaultPageModel
import com.callenia.android.gurunetwork.webapi.model.ShareUrlResultModel
import com.callenia.android.gurunetwork.webapi.model.SkuItemModel
import com.callenia.android.gurunetwork.webapi.model.StockConnectFlowEntrance
import com.callenia.android.gurunetwork.webapi.model.StockHotspotModel
import com.callenia.android.gurunetwork.webapi.model.StockIndicatorConfigModel
import com.callenia.android.gurunetwork.webapi.model.StockInfoContentType
import com.callenia.android.gurunetwork.webapi.model.SystemMessagesModel
import com.callenia.android.gurunetwork.webapi.model.TelegramDetailModel
import com.callenia.android.gurunetwork.webapi.model.ThemeHotModel
import kotlinx.serialization.Serializable
import java.util.Locale

/**
 * Nested classes that extend WebAPI set a bare path. Those that extend API<T> declare a GET or
 * POST route and the response type T.
 */
sealed class WebAPI : TargetType {

    class GetSearchHotKeys() : API<List<HotSearchKeyModel>>() {
        override val route: GET= GET("/api/hot/search/list/v1")
    }

    class GetSearchHotTelegrams() : API<List<TelegramDetailModel>>() {
        override val route: GET= GET("/api/hot/live/v1")

    }

    class GetSearchTopicPlaceholder() : API<SelectTopicDefaultPageModel>() {
        override val route: GET= GET("/api/community/hot-topics")
    }

    class GetSecondaryNewStock(stockCode: String) : WebAPI() {
        override val path: String = "/api/stock/new-stock/$stockCode/details"
    }

    class GetSelectCouponData(specificationId: Int, isAvailable: Boolean) : WebAPI() {
        override val path: String = "/api/user-coupons/$specificationId/coupons/v2"
        override val parameters: Map<String, Boolean> =  mapOf("isAvailable" to isAvailable)
    }
    class GetShareChatNameCardLink(
            actionType: ShareUrlResultModel.ActionType,
            actionId: String? = null,
            targetId: String? = null,
            password: String? = null,
            totalActionCount: Int? = null,
            expireTime: Long? = null,
            description: String? = null
    ) : API<ShareUrlResultModel>(){
        override val route: POST = POST("/api/share/v2")
        override val parameters: Map<String, Any?> = mapOf(
                "actionType" to actionType.value,
                "actionId" to actionId,
                "targetId" to targetId,
                "password" to password,
                "totalActionCount" to totalActionCount,
                "expireTime" to expireTime,
                "description" to description,
        )
    }

    class GetShortVideoList(timestamp: Long?, count: Int?) : WebAPI() {
        override val path: String = "/api/community/video-dynamics"
        /**
         * timestamp and count are both optional, and either may be sent as null.
         */
        override val parameters: Map<String, Any?> = mapOf("timestamp" to timestamp, "count" to count)
    }

    class GetShouldBindWeCom() : API<GetShouldBindWeCom.CheckResultModel>() {
        @Serializable
        data class CheckResultModel (
                val isBind: Boolean? = null
        )

        override val route: GET = GET("/api/wecom/auth/getBindInfo/member")
    }

    class GetSingleStockCoreAssertArticles(stockFullName: String, timestamp: Long?) :
            API<List<FeedsFlowBasicModel>>() {
        override val route: GET =
                GET("/api/core-asset/individual-stock/${stockFullName}/v1")
        override val parameters: Map<String, Long?> = mapOf(
                "limit" to 20L,
                "timestamp" to timestamp
        )
    }

    class GetSkuDetail(id: Int) : API<SkuItemModel>() {
        override val route: GET = GET("/api/products/$id/v1")
    }

    class GetSkuList(page: Int) : API<List<SkuItemModel>>() {
        override val route: GET = GET("/api/products/v1")
        override val parameters: Map<String, Int> = mapOf(
                "page" to page,
                "count" to 20,
        )
    }

    class GetStockConnectFlowEentrance : API<StockConnectFlowEntrance>() {
        override val route: GET = GET("/api/flow/entrance/data")
    }

    class GetStockHotspot(stockCode: String) : API<List<StockHotspotModel>>() {
        /**
         * Lowercasing with Locale.ENGLISH keeps the path the same on every device locale (e.g.
         * "HK00700" becomes "hk00700", even where a locale maps "I" to a dotted form).
         */
        override val route: GET= GET("/api/stock/${stockCode.lowercase(Locale.ENGLISH)}/hotspot/v1")
    }

    class GetStockIndicatorSettings(version: Int) : API<StockIndicatorConfigModel>() {
        override val route: GET= GET("/api/user/stock-index-config/v1")
        override val parameters: Map<String, Int> = mapOf(
                "version" to version
        )
    }

    class GetStockInfoContent(stock: String?, type: StockInfoContentType, timestamp: Long?, loaded: Int?) :
            API<List<StockDiscussModel>>() {
        override val route: GET =
                GET("/api/stock/info/${type.key}/contents/v3")
        override val parameters: Map<String, Any?> = mapOf(
                "stocks" to stock,
                "createTimestamp" to timestamp,
                "loaded" to (loaded ?: 0)
        )
    }

    class GetStockResearch(fullCode: String?, timestamp: Long?) :
            API<List<FeedsFlowBasicModel>>() {
        override val route: GET = GET("/api/stock/$fullCode/research/v1")
        override val parameters: Map<String, Long?> = mapOf("timestamp" to timestamp)
    }

    class GetStockTalkCount(stockCode: String) : API<Int>(){
        /**
         * Uses the same locale-fixed lowercasing as GetStockHotspot, so both endpoints get the
         * same code form.
         */
        override val route: GET=GET("/api/stock/${stockCode.lowercase(Locale.ENGLISH)}/count/v1")
    }

    class GetStrockDetialAnnouncement(timestamp: Number?, count: Number?, stocks: String?) : WebAPI(){
        override val path: String = "/api/stock/info/announcement"
        /**
         * The map's value type is java.io.Serializable? because it mixes Number and String values.
         */
        override val parameters: Map<String, java.io.Serializable?> = mapOf("timestamp" to timestamp, "count" to count, "stocks" to stocks)
    }

    class GetStrockNoticeUserstocks (timestamp: Number?) : WebAPI() {
        override val path: String = "/api/userstock/announcement"
        override val parameters: Map<String, Number?> = mapOf("timestamp" to timestamp)
    }

    class GetSubjectDetail (subjectId: Int) : WebAPI() {
        override val path: String = "/api/subjects/$subjectId/detail"
    }

    class GetSubjectPosts(subjectId: Int, isChoice: Boolean, createTimestamp: Long?) : WebAPI(){
        override val path: String = "/api/subjects/$subjectId/contents"
        override val parameters: Map<String, Any?> = mapOf("isChoice" to isChoice, "createTimestamp" to createTimestamp)
    }
    /**
     * Every filter is optional and defaults to null. Only subjectId is required.
     */
    class GetSubjectStockPool(subjectId: Int, marketTag: String? = null, sort: String? = null, order: String? = null, limit: Int? = null) : WebAPI() {
        override val path: String = "/api/subjects/$subjectId/stock-pool"
        override val parameters: Map<String, Any?> = mapOf("marketTag" to marketTag, "sort" to sort, "order" to order, "limit" to limit)
    }

    class GetSubscribingThemes(userId: String?, page: Int?) : API<ArrayList<ThemeHotModel>>() {
        override val route: GET= GET("/api/subjects/$userId/followed")
        override val parameters: Map<String, Int?> = mapOf("page" to page)
    }

    class GetSystemMessageList(path: String, type: String, limit: Int?, timestamp: Long?) : API<SystemMessagesModel>() {
        /**
         * The route is built from the caller's path and type joined by one slash, e.g.
         * "/api/messages" and "system" give "/api/messages/system". path should therefore not end
         * with "/".
         */
        override val route: GET = GET("$path/$type")
        override val parameters: Map<String, Any?> = mapOf("limit" to limit, "timestamp" to timestamp)
    }

    class GetTXIMUserSig() : API<String>() {
        override val route: GET = GET("/api/financial-circle/live-column/im/userSig/v1")
    }

    class GetTabTree() : API<RootTabsModel>() {
        override val route: GET = GET("/api/channels/v3")
    }
}
