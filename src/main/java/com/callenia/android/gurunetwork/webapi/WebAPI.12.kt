package com.callenia.android.gurunetwork.webapi

import com.callenia.android.baseextensions.extensions.HashAlgorithm
import com.callenia.android.baseextensions.extensions.toHashString
import com.callenia.android.baseextensions.tools.GuruSerialization
import com.callenia.android.gurunetwork.genericmodel.GuruStock
import com.callenia.android.gurunetwork.hqapi.model.MarketRegion
import com.callenia.android.gurunetwork.networking.API
import com.callenia.android.gurunetwork.networking.GuruNetwork
import com.callenia.android.gurunetwork.networking.Route
import com.callenia.android.gurunetwork.networking.TargetType
import com.callenia.android.gurunetwork.quoteapi.model.StockBaseData
import com.callenia.android.gurunetwork.webapi.model.ChiefCircleDetailModel
import com.callenia.android.gurunetwork.webapi.model.ChiefCircleTagModel
import com.callenia.android.gurunetwork.webapi.model.DynamicSource
import com.callenia.android.gurunetwork.webapi.model.MuteStatus
import com.callenia.android.gurunetwork.webapi.model.SettlementModel
import com.callenia.android.gurunetwork.webapi.model.ShopColumnsModel
import com.callenia.android.gurunetwork.webapi.model.StockIndicatorDetailConfigModel
import com.callenia.android.gurunetwork.webapi.model.UserInfo
import com.github.kittinunf.fuel.core.Method
import java.util.Locale

/**
 * Nested requests take one of two forms. Direct WebAPI subclasses set path and method. API<T>
 * subclasses carry the method in their Route and declare the response type.
 */
sealed class WebAPI : TargetType {

    class SinaLoginAPI(
        timestamp: String,
        accessToken: String,
        sign: String,
        source: String?
    ) : API<UserInfo>() {
        override val path: String = "/api/weibo/app/login/v3"
        /**
         * source may be null, and the key is kept with a null value.
         */
        override val parameters: Map<String, String?> = mapOf(
            "timestamp" to timestamp,
            "accessToken" to accessToken,
            "sign" to sign,
            "source" to source,
        )
    }

    class SetPassword(code: String, newPassword: String) : API<Unit>() {
        override val route: Route.PUT = Route.PUT("/api/user/retrieve-password/v1")

        /**
         * The signature covers only the code, not newPassword.
         */
        override val parameters = mapOf(
            "code" to code,
            "newPassword" to newPassword,
            "sign" to sign(code)
        )

        // Lowercase SHA-256 of platform type, code and salt
        private fun sign(code: String): String? {
            // The order is platform type, then code, then salt, joined with no separator, and any
            // change alters the hash. Lowercasing uses Locale.ENGLISH so the result does not
            // depend on the device locale. If toHashString returns null, "sign" is sent as null.
            return (GuruNetwork.specialPlatform.type + code + "YOUR_SIGN_SALT")
                .toHashString(HashAlgorithm.SHA_256)?.lowercase(Locale.ENGLISH)
        }
    }

    class StockInfoEvents(market: String, code: String) : WebAPI() {
        override val path: String = "/api/stock/info/events/v1"
        override val parameters: Map<String, String> = mapOf(
            "market" to market,
            "code" to code
        )

    }

    class SubmitUserAgreement(agree: Boolean): WebAPI() {
        override val path: String = "/api/user/agreement/v1"
        override val parameters = mapOf(
            "agree" to agree
        )
        override val method: Method = Method.PUT
    }

    class Settlement(goodSpecId: Int, memberSpecId: Int?, couponId: Int? = null, noNeedCoupon:Boolean? = null) : API<SettlementModel>() {
        override val route: Route.GET = Route.GET("/api/purchase/commodity/payment/v2")
        override val parameters: Map<String, Any?> = mapOf(
            "specsIds" to listOfNotNull(goodSpecId, memberSpecId).joinToString(","),
            "couponId" to couponId,
            "noNeedCoupon" to noNeedCoupon
        )
    }

    class ShareEvent(source: DynamicSource?, id: Int?, isFirstImage: Boolean?) : API<Unit>() {
        override val route: Route.POST = Route.POST("/api/share/v1")
        override val parameters: Map<String, Any?> = mapOf(
            "source" to source?.name?.lowercase(Locale.getDefault()),
            "refId" to id,
            "isFirstImage" to isFirstImage
        )
    }

    class StockQuoteMarketIndices(region: MarketRegion) : API<List<String>>() {
        override val route: Route.GET = Route.GET("/api/hot/index/${region.name}/v1")
    }

    class SetLiveMemberMuteState(liveId: Int, userId: Int, muteStatus: MuteStatus): API<Boolean>() {
        override val route: Route.POST = Route.POST("/api/financial-circle/live-column/content/group/member/mute")

        override val parameters: Map<String, Any> = mapOf(
            "id" to liveId,
            "userId" to userId,
            "muteStatus" to muteStatus
        )
    }

    class SetVideoReaded(dynamicId: Int) : WebAPI() {
        /**
         * dynamicId is placed in the path, not sent as a parameter.
         */
        override val path: String = "/api/community/video-dynamics/$dynamicId/read"
        override val method: Method = Method.POST
    }

    class StockCheckHotStocks : API<List<GuruStock>>() {
        override val route: Route.GET = Route.GET("/api/screened-stock/check-stock/v1")
    }

    @Deprecated("use GetStockConnectFlowEentrance")
    class StockConnectFlowEentrance : WebAPI() {
        override val path: String = "/api/flow/entrance/data"
    }

    class SubscribeUser(currentStates: Boolean, userId: String) : API<Unit>() {
        /**
         * currentStates is the follow state before the call. When it is true, this request
         * unfollows; when false, it follows.
         */
        override val route: Route.POST =
            if (currentStates) Route.POST("/api/friendships/unfollow")
            else Route.POST("/api/friendships/follow")

        override val parameters: Map<String, String> = mapOf("destUserId" to userId)
    }

    /**
     * pageCount has a default but limit, which comes after it, does not. Callers that want the
     * default page must pass limit by name.
     */
    class UnlockAlbums(pageCount : Int = 1, limit: Int): API<List<ShopColumnsModel>>(){
        override val route: Route.GET = Route.GET("/api/vips/unlocked/columns/v1")
        override val parameters: Map<String, Int> = mapOf(
            "page" to pageCount,
            "limit" to limit
        )
    }

    class UpdateChiefCircleConfig(
        circleId: Int,
        deviceId: String?,
        isShareContent: Boolean? = null,
        isCopyContent: Boolean? = null,
        isDownloadFile: Boolean? = null,
        isOpenWatermark: Boolean? = null,
        isAnonymousQuestion: Boolean? = null,
        isContentUpdateNotice: Boolean? = null,
        isSubscribed: Boolean? = null,
        commentType: ChiefCircleDetailModel.CommentType? = null
    ) : API<Unit>() {
        override val route: Route.PUT = Route.PUT("/api/moment/permission/v1")
        /**
         * Every key is always present. Flags the caller leaves unset map to null instead of being
         * left out.
         */
        override val parameters: Map<String, Any?> = mapOf(
            "momentId" to circleId,
            "deviceId" to deviceId,
            "isShareContent" to isShareContent,
            "isCopyContent" to isCopyContent,
            "isDownloadFile" to isDownloadFile,
            "isOpenWatermark" to isOpenWatermark,
            "isAnonymousQuestion" to isAnonymousQuestion,
            "isContentUpdateNotice" to isContentUpdateNotice,
            "isSubscribed" to isSubscribed,
            "commentType" to commentType
        )
    }

    class ThemeFollowStatus(themesId: String) : API<HashMap<String, Boolean>>() {
        override val route: Route.GET = Route.GET("/api/subjects/follow-status")
        override val parameters: Map<String, String> = mapOf(
            "subjectIds" to themesId,
        )
    }

    class UnFollowTheme(subjectId: Int) : API<Unit>() {
        override val route: Route.DELETE = Route.DELETE("/api/subjects/follow/$subjectId")
    }

    class UpdateThemePushState(subjectId: Int, enablePush: Boolean) : WebAPI() {
        override val method: Method = Method.PUT

        override val path: String
            get() = "/api/subjects/push-status"

        override val parameters: Map<String, Any> = mapOf(
            "subjectId" to subjectId,
            "enablePush" to enablePush
        )
    }

    class UpdateChiefCircleTagInfo(circleId: Int, tags: List<ChiefCircleTagModel>) : API<Unit>(){
        override val route: Route.PUT = Route.PUT("/api/moment/tag/edit/${circleId}/v1")

        override val parameters: Map<String, List<ChiefCircleTagModel>> = mapOf(
            "momentTagReqs" to tags
        )
    }

    class UpdateStockIndicatorSettings(
        version: Int,
        data: StockIndicatorDetailConfigModel
    ) : API<Unit>() {
        override val route: Route.POST = Route.POST("/api/user/stock-index-config/v1")
        override val parameters: Map<String, Any> = mapOf(
            "config" to GuruSerialization.gson.toJson(data),
            "version" to version
        )
    }

    class UpdateStockGroup(stocks: List<StockBaseData>, groups: List<Int>) :
        API<Unit>() {
        override val route: Route.PUT = Route.PUT("/api/stock-groups/stocks/v1")
        override val parameters: Map<String, List<Any>> = mapOf(
            "stocks" to stocks.map { "${it.market.orEmpty()}${it.code.orEmpty()}" },
            "groups" to groups,
        )
    }

    @Deprecated("use API version", ReplaceWith("UpdateStockGroup"))
    class UpdateStockUserStockGroup(stocks: List<StockBaseData>, groups: List<Int>) :
            WebAPI() {
        override val path: String = "/api/stock-groups/stocks/v1"
        override val method: Method = Method.PUT
        override val parameters: Map<String, List<Any>> = mapOf(
            "stocks" to stocks.map { "${it.market.orEmpty()}${it.code.orEmpty()}" },
            "groups" to groups,
        )
    }

    class UpdateIMPushState(isEnabled: Boolean, pushDeviceId: String) : API<Boolean>() {
        override val route: Route.POST = Route.POST("/api/group-chat/message/notification/v1")

        override val parameters: Map<String, Any> = mapOf(
            "isEnabled" to isEnabled,
            "deviceId" to pushDeviceId
        )
    }

    class UpdateDoNotDisturbState(receiveMessageOptList: List<Option>) : API<Boolean>() {
        override val route: Route.POST = Route.POST("/api/group-chat/receive-message-opt")

        override val parameters: Map<String, List<Option>> = mapOf(
            "receiveMessageOptList" to receiveMessageOptList
        )

        data class Option(
            val opt: Int,
            val conversationId : String
        )
    }
}
