package com.callenia.android.gurunetwork.webapi

import com.callenia.android.baseextensions.extensions.HashAlgorithm
import com.callenia.android.baseextensions.extensions.toHashString
import com.callenia.android.gurunetwork.chatroom.ChatMessageBaseModel
import com.callenia.android.gurunetwork.feedsflowmodel.DynamicModel
import com.callenia.android.gurunetwork.feedsflowmodel.FeedsFlowBasicModel
import com.callenia.android.gurunetwork.networking.API
import com.callenia.android.gurunetwork.networking.GuruNetwork
import com.callenia.android.gurunetwork.networking.Route
import com.callenia.android.gurunetwork.networking.TargetType
import com.callenia.android.gurunetwork.webapi.model.CheckoutInformation
import com.callenia.android.gurunetwork.webapi.model.FoundationModel
import com.callenia.android.gurunetwork.webapi.model.NimLoginInfo
import com.callenia.android.gurunetwork.webapi.model.OrderModel
import com.callenia.android.gurunetwork.webapi.model.OrderStatus
import com.callenia.android.gurunetwork.webapi.model.PointRecordItem
import com.callenia.android.gurunetwork.webapi.model.PoplarETFModel
import com.callenia.android.gurunetwork.webapi.model.PreferredStockInfo
import com.callenia.android.gurunetwork.webapi.model.PurchaseResult
import com.callenia.android.gurunetwork.webapi.model.PushConfigModel
import com.callenia.android.gurunetwork.webapi.model.RedeemResultModel
import com.callenia.android.gurunetwork.webapi.model.RiskTipModel
import com.callenia.android.gurunetwork.webapi.model.RoadshowChannelItem
import com.callenia.android.gurunetwork.webapi.model.SyntheticFundSearchResult
import com.callenia.android.gurunetwork.webapi.model.UserInfo
import com.callenia.android.gurunetwork.webapi.model.VideoCommentModel
import com.callenia.android.gurunetwork.webapi.model.VideoServiceType
import com.github.kittinunf.fuel.core.Method
import java.util.Locale

/**
 * Only the classes that extend WebAPI are subtypes of this sealed class. The nested API<T> classes
 * are merely scoped here, so a `when` over WebAPI never sees them.
 */
@Suppress("ClassName")
sealed class WebAPI : TargetType {

    /**
     * 推荐主题
     */
    class GetPossiblyInterestedTheme : WebAPI() {
        override val path: String
            get() = "/api/subjects/interested/v1"
    }

    /**
     * 往期话题数据
     */
    class GetPastTopicData(page: Int?, limit: Int?) : WebAPI() {
        override val path: String
            get() = "/api/community/topics"
        override val parameters: Map<String, Int?> = mapOf("page" to page, "limit" to limit)
    }

    /**
     * 获取复盘数据
     */
    class GetReplayData(var timestamp: Long, market: String) : WebAPI() {
        override val path: String
        override val parameters: Map<String, String>

        /**
         * path is fixed here from the constructor value. Reassigning timestamp later does not
         * change the path.
         */
        init {
            this.path = "/data/api/replay/$timestamp"
            this.parameters = mapOf("market" to market)
        }
    }

    /**
     * 复盘评论数据
     */
    class GetReplayLineData(timestamp: Long) : WebAPI() {
        override val path: String
        override val parameters: Map<String, Long>

        init {
            this.path = "/api/post/chief-replay/v1"
            this.parameters = mapOf("timestamp" to timestamp)
        }
    }

    /**
     * 获取复盘日历
     */
    class GetReplayCalendar(timestamp: Long) : WebAPI() {
        override val path: String
        override val parameters: Map<String, Long>

        /**
         * The timestamp is sent twice, in the path and again as a query parameter.
         */
        init {
            this.path = "/data/api/replay/calendar/$timestamp"
            this.parameters = mapOf("timestamp" to timestamp)
        }
    }

    /**
     * 获取路演评论信息
     */
    @Deprecated(message = "use GetNewVideoComments", replaceWith = ReplaceWith("GetNewVideoComments"))
    class GetRoadShowLatestCommentInfo(sid: Int?, id: Int?, userId: Int?) : WebAPI() {
        override val path: String
        override val parameters: Map<String, Int?>

        /**
         * A null sid is rendered as the text "null" in the path.
         */
        init {
            this.path = "/api/roadshow/$sid/latest-comments"
            this.parameters = mapOf("id" to id, "userId" to userId)
        }
    }

    /**
     * 获取路演评论信息
     */
    class GetRoadShowCommentInfo(sid: Int?, id: Int?, userId: Int?) : WebAPI() {
        override val path: String
        override val parameters: Map<String, Int?>

        init {
            this.path = "/api/roadshow/$sid/comments"
            this.parameters = mapOf("id" to id, "userId" to userId)
        }
    }

    /**
     * 获取 SVIP 推荐
     */
    class GetSVipRecommend : API<List<FeedsFlowBasicModel>>() {
        override val route: Route.GET
            get() = Route.GET("/api/vips/contents/v1")
    }

    /**
     * 风险提示列表
     */
    class GetRiskTips : API<List<RiskTipModel>>() {
        override val route: Route.GET
            get() = Route.GET("/api/riskTip/v1")
    }

    /**
     * 获取路演列表
     */
    class GetRoadshowChannelList(page: Int?) : API<List<RoadshowChannelItem>>() {
        override val route: Route.GET
            get() = Route.GET("/api/roadshow")
        override val parameters: Map<String, Int?> = mapOf("page" to page)
    }


    @Deprecated("use GetFollowings")
    class GetMyFollwers(page: Int, userId: String) : WebAPI() {
        override val path: String
            get() = "/api/friendships/followings/v2"

        override val parameters: Map<String, Any?> = mapOf(
                "page" to page,
                "userId" to userId)
    }

    /**
        * 获取个人中心 icon 展示数据
     * */
    class GetPersonalCenterIcon : WebAPI () {
        override val path: String
            get() = "/api/user/personal-center-icons/v2"
    }

    /**
     * count has a default but sits between two required parameters. To use the default, callers
     * must pass endTimestamp by name.
     */
    class GetReportList(startTimestamp: Long, count: Int = 1, endTimestamp: Long) : WebAPI() {
        override val path: String
            get() = "/api/calendar/reports/v1"
        /**
         * The map's value type is inferred from the mixed Long and Int entries, so both types
         * share one map.
         */
        override val parameters = mapOf(
                "startTimestamp" to startTimestamp,
                "count" to count,
                "endTimestamp" to endTimestamp)
        override val method: Method
            get() = Method.GET
    }

    class GetNewStockList(startTimestamp: Long, count: Int = 1, endTimestamp: Long) : WebAPI() {
        override val path: String
            get() = "/api/calendar/ipos-summary/v2"
        override val parameters = mapOf(
                "startTimestamp" to startTimestamp,
                "count" to count,
                "endTimestamp" to endTimestamp)
        override val method: Method
            get() = Method.GET
    }

    class GetPushConfig(isPermissionEnabled: Boolean, deviceId: String?, isOnlyFrequency: Boolean) : API<PushConfigModel>() {
        override val route: Route.GET
            get() = Route.GET("/api/push/tags/v1")

        /**
         * isOnlyFrequency is sent under the key "isOnlyLive".
         */
        override val parameters = mapOf(
                "isEnabled" to isPermissionEnabled,
                "deviceId" to deviceId,
                "isOnlyLive" to isOnlyFrequency
        )
    }

    class GetPurchaseSpecs(specsId: Int, exact: Boolean? = null): API<CheckoutInformation>() {
        override val path: String
            get() = "/api/purchase/goods-list/v7"

        override val parameters = mapOf(
                "specsId" to specsId,
                "exact" to exact
        )
    }

    class GetPurchaseResult(specsId: Int) : API<PurchaseResult>() {
        override val route: Route.GET
            get() = Route.GET("/api/purchase/assistant/v1")

        override val parameters = mapOf("specsId" to specsId)
    }

    class GetRedeemRecordList(timestamp: Long?): API<List<RedeemResultModel>>() {
        override val route: Route.GET
            get() = Route.GET("/api/exchange/v1")

        override val parameters = mapOf("timestamp" to timestamp)
    }

    class GetPointUsageRecord(type: String, page: Int): API<List<PointRecordItem>>() {
        /**
         * The page size is fixed at 15, so callers page only by page number.
         */
        override val parameters = mapOf(
                "type" to type,
                "page" to page,
                "pageSize" to 15
        )

        override val route: Route.GET
            get() = Route.GET("/api/point/v1")
    }

    class GetNimLoginInfo : API<NimLoginInfo>() {
        override val route: Route.GET
            get() = Route.GET("/api/chatroom/user-info/v1")

        /**
         * appName is a constant, so every call sends the same value.
         */
        override val parameters = mapOf("appName" to "glh")
    }

    class GetOrder(
        channel: String?, goodsId: String?, couponId: Int? = null, remark: String? = null, extraInfo: Map<String, String>? = null
    ) : API<OrderModel>() {
        override val route: Route.POST
            get() = Route.POST("/transaction/api/recharge/v2")

        /**
         * This is a property initializer, so generateSign runs once, when the request is built.
         * The token used is the one current at that moment, and a later login change does not
         * update it.
         */
        override val parameters = mapOf(
            "channel" to channel,
            "goodsId" to goodsId,
            "couponId" to couponId,
            "remark" to remark,
            "extraInfo" to extraInfo,
            "sign" to generateSign(channel, goodsId)
        )

        /**
         * Builds the order signature in two SHA-256 rounds. Example: goodsId "12" and channel
         * "alipay" give the first input "12alipayandroid", and that digest plus the token is
         * hashed again.
         */
        private fun generateSign(channel: String?, goodsId: String?): String? {
            // sign = SHA256(goodsId + channel + "android")
            // step1
            val hashPart = "$goodsId$channel" + "android"
            // Lowercasing with Locale.ENGLISH keeps the hex digest the same whatever the device
            // locale is.
            val signPart = hashPart.toHashString(HashAlgorithm.SHA_256)?.lowercase(Locale.ENGLISH)
            // sign = SHA256(sign_part + token)
            // step2
            val token = GuruNetwork.userDelegate?.getToken() ?: return null
            val sign = "$signPart$token".toHashString(HashAlgorithm.SHA_256)?.lowercase(Locale.ENGLISH)
            return sign
        }
    }

    class GetOrderStatus(payment: String, orderId: String): API<OrderStatus>() {
        override val parameters = mapOf(
                "channel" to payment,
                "orderId" to orderId
        )

        override val route: Route.POST
            get() = Route.POST("/transaction/api/getPayResult/v1")
    }

    class GetPreferredStockPool : API<PreferredStockInfo>() {
        override val route: Route.GET
            get() = Route.GET("/api/featured-stocks/v1")
    }

    class GetRecommendFollowUser(page: Int?): API<List<UserInfo>>() {
        /**
         * The page size is fixed at 15 per page.
         */
        override val parameters = mapOf("page" to page, "count" to 15)

        override val route: Route.GET
            get() = Route.GET("/api/follows/suggested/v1")
    }

    class GetSearchFoundationResult(
        condition: String,
        keyword: String,
        page: Int,
        fundPublicFlag: Boolean? = null
    ): API<List<FoundationModel>>() {
        /**
         * The page size is fixed at 20 per page.
         */
        override val parameters = mapOf(
            "keyword" to keyword,
            "pageSize" to 20,
            "page" to page,
            "publicFlag" to fundPublicFlag
        )

        /**
         * Stored rather than computed, so condition is placed into the path once, at construction.
         */
        override val route: Route.GET = Route.GET("/api/search/fund/searchBox/$condition/v1")
    }

    class GetSearchFundSyntheticResult(keyword: String) : API<SyntheticFundSearchResult>() {

        override val route: Route.GET
            get() = Route.GET("/api/search/fund/searchBox/sewing/v1")

        override val parameters = mapOf(
            "keyword" to keyword
        )
    }

    class GetPopularETF : API<List<PoplarETFModel>>() {
        override val route: Route.GET
            get() = Route.GET("/api/hot/etf/selected/v1")
    }

    class GetNotes(lastId: Int?) : API<List<ChatMessageBaseModel>>() {
        override val route: Route.GET
            get() = Route.GET("/api/message-board/v1")

        override val parameters = mapOf("id" to lastId)
    }

    class GetNewVideoComments(
        type: VideoServiceType,
        videoId: Int,
        latestMessageId: Int?
    ): API<List<VideoCommentModel>>() {
        override val route: Route.GET
            get() = Route.GET("/api/video/after-id-comments/v1")

        /**
         * commentId is the newest id already held. This endpoint returns comments after it.
         */
        override val parameters = mapOf(
            "videoServiceType" to type.key,
            "videoId" to videoId,
            "commentId" to latestMessageId
        )
    }

    class GetPreviousVideoComments(
        type: VideoServiceType,
        videoId: Int,
        oldestMessageId: Int?
    ): API<List<VideoCommentModel>>() {
        override val route: Route.GET
            get() = Route.GET("/api/video/before-id-comments/v1")

        /**
         * commentId is the oldest id already held. This endpoint returns comments before it.
         */
        override val parameters = mapOf(
            "videoServiceType" to type.key,
            "videoId" to videoId,
            "commentId" to oldestMessageId
        )
    }

    class GetPostComment(source: String, refId: Int, createTimestamp: Long?, topCommentId: Int?): API<List<DynamicModel.CommentModel>>() {
        /**
         * source and refId are placed into the path once, when the request is created.
         */
        override val route: Route.GET = Route.GET("/api/comments/$source/$refId/v2")

        /**
         * createTimestamp and topCommentId may be null, and the map keeps those keys with null
         * values.
         */
        override val parameters: Map<String, Any?> = mapOf(
                "createTimestamp" to createTimestamp,
                "topCommentId" to topCommentId
        )
    }
}
