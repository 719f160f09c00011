package com.callenia.android.gurunetwork.webapi

import com.callenia.android.baseextensions.extensions.HashAlgorithm
import com.callenia.android.baseextensions.extensions.toHashString
import com.callenia.android.gurunetwork.networking.API
import com.callenia.android.gurunetwork.networking.GuruNetwork
import com.callenia.android.gurunetwork.networking.Route
import com.callenia.android.gurunetwork.networking.TargetType
import com.callenia.android.gurunetwork.webapi.model.CircleLiveIntroModel
import com.callenia.android.gurunetwork.webapi.model.CircleLiveModel
import com.callenia.android.gurunetwork.webapi.model.GTInitInfo
import com.callenia.android.gurunetwork.webapi.model.MyQATabModel
import com.callenia.android.gurunetwork.webapi.model.MyQAUnreadCountModel
import com.callenia.android.gurunetwork.webapi.model.OrderModel
import com.callenia.android.gurunetwork.webapi.model.RedeemResultModel
import com.callenia.android.gurunetwork.webapi.model.Switch
import com.callenia.android.gurunetwork.webapi.model.UserInfo
import com.callenia.android.gurunetwork.webapi.model.WealthCircleProduct
import com.callenia.android.gurunetwork.webapi.model.stocktool.LegacyStockConnectSearch
import com.github.kittinunf.fuel.core.Method
import java.util.Locale

sealed class WebAPI : TargetType {

    /**
     * 不喜邀请
     */
    class IgnoreQuestion(dynamic: Int) : API<Unit>() {
        override val route = Route.PUT("/api/moment/dynamic/ignore/v1")

        /**
         * The server key is "dynamicId".
         */
        override val parameters = mapOf(
            "dynamicId" to dynamic
        )
    }

    /**
     * 财富通流通二级市场兑付提交订单
     */
    class GoSettlement(
        addressId: Int,
        commodityId: Int,
        commodityQuantity: Int = 1
    ) : API<Unit>() {

        /**
         * commodityQuantity defaults to 1 when not given.
         */
        override val route = Route.POST("/api/redeem-points/order/v1")

        override val parameters = mapOf(
            "addressId" to addressId,
            "commodityId" to commodityId,
            "commodityQuantity" to commodityQuantity
        )
    }

    /**
     * 根据债券代码进行兑付
     */
    class GoRedeeming(code: String) : API<RedeemResultModel>() {

        override val route = Route.PUT("/api/exchange/$code/v1")
    }

    /**
     * 点赞 文章
     */
    class LikeArticle(postId: Int, currentStates: Boolean) : API<Unit>() {

        /**
         * if [currentStates] == true: delete
         */
        override val route = if (currentStates) {
            Route.POST("/api/post/$postId/like/delete")
        } else {
            Route.POST("/api/post/$postId/like/add")
        }
    }

    /**
     * 点赞 评论, if [isLike] == true: delete
     */
    class LikeComment(id: Int, isLike: Boolean) : API<Unit>() {

        /**
         * Both branches use the same path, and only the HTTP method chooses between unlike
         * (DELETE) and like (POST).
         */
        override val route: Route = if (isLike) {
            Route.DELETE("/api/comments/$id/like/v1")
        } else {
            Route.POST("/api/comments/$id/like/v1")
        }
    }

    class JoinChiefCircle(circleId: Int) : API<Unit>() {

        override val route = Route.POST("/api/momentUser/v1")

        /**
         * The circle id is sent under the key "momentId".
         */
        override val parameters = mapOf(
            "momentId" to circleId
        )
    }

    class ManageCircleEssential(circleId: Int, dynamicId: Int, isAddEssential: Boolean) : API<Unit>() {

        /**
         * circleId goes in both the path and the body as "momentId". "essence" true marks the item
         * as essential; false removes the mark.
         */
        override val route = Route.PUT("/api/moment/$circleId/content/essence/v1")

        override val parameters: Map<String, Any> = mapOf(
            "dynamicId" to dynamicId,
            "momentId" to circleId,
            "essence" to isAddEssential
        )
    }

    class MyQATabs : API<List<MyQATabModel>>() {

        override val route = Route.GET("/api/moment/dynamic/summary/show-tags")
    }

    class MyQAUnreadCount : API<List<MyQAUnreadCountModel>>() {

        override val route = Route.GET("/api/moment/dynamic/summary/unread-count")
    }

    class LegacySearchStockConnectStock(keyword: String?, direction: List<String>) :
        API<LegacyStockConnectSearch>() {

        override val path: String = "/api/search/stockForLUAndHK"

        /**
         * Directions are sent as one comma-joined string, so ["A", "B"] becomes "A,B" and an empty
         * list becomes "".
         */
        override val parameters = mapOf(
            "tranTypes" to direction.joinToString(","),
            "keyword" to keyword
        )
    }

    class MarketAbnormalChange(timestamp: Long? = null) : WebAPI() {

        override val path: String = "/api/market-unusual/v1"

        /**
         * Each request asks for a fixed limit of 10 items.
         */
        override val parameters = mapOf(
            "timestamp" to timestamp,
            "limit" to 10L
        )
    }

    class MarketUnusualHomepage(timestamp: Long?) : WebAPI() {

        override val path: String = "/api/market-unusual/homepage/v1"

        override val parameters = mapOf(
            "timestamp" to timestamp
        )
    }

    class InitGT(countryCode: String, phone: String) : API<GTInitInfo>() {

        override val route = Route.POST("/api/over-sea-sms/gt-init")

        override val parameters = mapOf(
            "countryCode" to countryCode,
            "phone" to phone
        )
    }

    class LoginAPI(username: String, password: String, source: String?) : API<UserInfo>() {

        /**
         * This class sets path and method separately instead of using a Route; the request is a
         * POST.
         */
        override val path: String = "/api/user/login/v2"

        override val method: Method = Method.POST

        override val parameters = mapOf(
            "userName" to username,
            "password" to password,
            "source" to source
        )
    }

    class Logout : API<Unit>() {

        override val route = Route.GET("/api/user/logout")
    }

    class LoginTimeout : API<Unit>() {
        override val route = Route.GET("/api/user/login/timeout")
    }

    // region 微信支付

    class MakeOrder(
        publicKey: String,
        payment: String,
        goodsId: String?,
        couponId: Int?
    ) : API<OrderModel>() {

        /**
         * Builds a two-stage SHA-256 sign. Stage one hashes goodsId + channel + "android", so
         * goodsId "12" with channel "wx" hashes "12wxandroid"; a null goodsId adds the text
         * "null". Stage two hashes that lowercase hex + publicKey + token. Lowercasing with
         * Locale.ENGLISH keeps the hex digits the same on every device locale.
         */
        private fun generateSign(publicKey: String, channel: String, goodsId: String?): String? {
            val str = goodsId + channel + "android"
            val s = str.toHashString(HashAlgorithm.SHA_256)?.lowercase(Locale.ENGLISH)
            // Without a logged-in token there is no sign
            val token = GuruNetwork.userDelegate?.token ?: return null
            return (s + publicKey + token).toHashString(
                HashAlgorithm.SHA_256
            )?.lowercase(Locale.ENGLISH)
        }

        override val route = Route.POST("/transaction/api/order/v1")

        /**
         * The sign is computed once, when the request object is built, so it uses the token held
         * at that moment. Without a logged-in user, "sign" is null.
         */
        override val parameters = mapOf(
            "channel" to payment,
            "goodsId" to goodsId,
            "couponId" to couponId,
            "sign" to generateSign(publicKey, channel = payment, goodsId = goodsId)
        )
    }

    class GlhPayWithOrderId(orderId: String) : API<Unit>() {

        override val route = Route.POST("/transaction/api/guru-pay/v1")

        override val parameters = mapOf(
            "orderId" to orderId
        )
    }

    class MakeOrderWithId(orderId: String) : API<OrderModel>() {

        override val route = Route.POST("/transaction/api/payment/order/v1")

        override val parameters = mapOf(
            "orderId" to orderId
        )
    }

    // endregion 微信支付

    // region 群聊

    class ImMuteGroupMembers(groupId: String, isCommonMemberMuted: Boolean) : API<Boolean>() {

        override val route = Route.POST("/api/group-chat/group/mute-all-member/v1")

        /**
         * The mute flag is sent as the text "On" or "Off", not as a boolean.
         */
        override val parameters = mapOf(
            "groupId" to groupId,
            "muteAllMember" to if (isCommonMemberMuted) "On" else "Off"
        )
    }

    class InviteUserToGroup(groupId: String, userIds: List<String>) : API<Boolean>() {

        override val route = Route.POST("/api/group-chat/join-by-userids/v1")

        override val parameters: Map<String, Any> = mapOf(
            "groupId" to groupId,
            "userIds" to userIds
        )
    }

    class InviteUserToGroupByPhone(groupId: String, phones: List<Phone>) : API<Unit>() {

        override val route = Route.POST("/api/group-chat/join/v1")

        override val parameters: Map<String, Any> = mapOf(
            "groupId" to groupId,
            "phones" to phones
        )

        data class Phone(val countryCode: String, val phone: String)
    }

    abstract class ModifyShieldMsg(val msgId: String) : API<Boolean>() {

        override val route = Route.PUT("/api/group-chat/modify-group-msg/bizType")

        /**
         * This must be a getter, not a stored value. The base constructor runs before the subclass
         * sets action, so a map built at construction would read action before it holds a value.
         */
        override val parameters: Map<String, String>
            get() = mapOf(
                "msgId" to msgId,
                "action" to action,
                "value" to "shieldMsg"
            )

        /**
         * Each subclass chooses the action; "value" is always "shieldMsg".
         */
        abstract val action: String
    }

    // endregion 群聊

    // region 直播间

    class GetWealthCircleLiveDetail(liveColumnId: Int) : API<CircleLiveIntroModel>() {

        override val route = Route.GET("/api/financial-circle/live-column/$liveColumnId")
    }

    class GetWealthCircleLiveList(
        liveColumnId: Int,
        page: Int
    ) :
        API<List<CircleLiveModel>>() {

        override val route = Route.GET("/api/financial-circle/live-column/content/page")

        /**
         * Both live-list requests send the same parameters. Only the path differs; the owner path
         * is used for the start-live list.
         */
        override val parameters = mapOf(
            "page" to page,
            "liveColumnId" to liveColumnId
        )
    }

    class GetWealthCircleStartLiveList(
        liveColumnId: Int,
        page: Int
    ) :
        API<List<CircleLiveModel>>() {

        override val route = Route.GET("/api/financial-circle/live-column/content/page/owner/v1")

        override val parameters = mapOf(
            "page" to page,
            "liveColumnId" to liveColumnId
        )
    }

    class GetWealthCircleProducts(circleId: Int) : API<List<WealthCircleProduct>>() {

        override val route = Route.GET("/api/financial-circle/$circleId/homepage")
    }

    class LivePause(liveId: Int) : API<Boolean>() {

        /**
         * Pause, start and terminate share this route and differ only in "liveStatus".
         */
        override val route = Route.PUT("/api/financial-circle/live-column/content/update-live-status/$liveId/v1")

        override val parameters = mapOf(
            "liveStatus" to "PAUSE"
        )
    }

    class LiveStart(liveId: Int) : API<Boolean>() {

        /**
         * Same route as LivePause; "LIVE" starts or resumes the stream.
         */
        override val route = Route.PUT("/api/financial-circle/live-column/content/update-live-status/$liveId/v1")

        override val parameters = mapOf(
            "liveStatus" to "LIVE"
        )
    }

    class LiveTerminate(liveId: Int) : API<Boolean>() {

        /**
         * Same route as LivePause; "BACK_GENERATION" is the value this call sends to end the live.
         */
        override val route = Route.PUT("/api/financial-circle/live-column/content/update-live-status/$liveId/v1")

        override val parameters = mapOf(
            "liveStatus" to "BACK_GENERATION"
        )
    }

    class MuteLiveRoom(liveId: Int, state: Switch) : API<Boolean>() {

        override val route = Route.POST("/api/financial-circle/live-column/content/group/mute-all-member")

        /**
         * Unlike ImMuteGroupMembers, the state is sent as the Switch value itself, not as "On" or
         * "Off".
         */
        override val parameters: Map<String, Any> = mapOf(
            "id" to liveId,
            "muteAllMember" to state
        )
    }

    class IsUserForbiddenComment : API<Unit>() {

        /**
         * 获取禁言状态
         */
        override val route = Route.GET("/api/user/shut-up/v1")
    }

    // endregion 直播间
}
