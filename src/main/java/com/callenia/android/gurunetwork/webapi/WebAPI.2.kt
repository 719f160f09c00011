package com.callenia.android.gurunetwork.webapi

import android.os.Build
import com.callenia.android.baseextensions.extensions.HashAlgorithm
import com.callenia.android.baseextensions.extensions.toHashString
import com.callenia.android.baseextensions.tools.PackageInfoUtil
import com.callenia.android.gurunetwork.networking.API
import com.callenia.android.gurunetwork.networking.GuruNetwork
import com.callenia.android.gurunetwork.networking.Route
import com.callenia.android.gurunetwork.networking.TargetType
import com.callenia.android.gurunetwork.roadshowapi.model.InviteCodeModel
import com.callenia.android.gurunetwork.webapi.model.CheckUpgradeModel
import com.callenia.android.gurunetwork.webapi.model.DoTaskResultModel
import com.callenia.android.gurunetwork.webapi.model.DynamicSource
import com.callenia.android.gurunetwork.webapi.model.IsGroupOwnerOrAdmin
import com.callenia.android.gurunetwork.webapi.model.ProfessionAuthorModel
import com.callenia.android.gurunetwork.webapi.model.ProfessionalArticlesModel
import com.callenia.android.gurunetwork.webapi.model.VideoPlayMuteStatus
import com.callenia.android.gurunetwork.webapi.model.VideoServiceType
import com.github.kittinunf.fuel.core.Method
import java.util.Locale

/**
 * Base for the endpoints that describe themselves through TargetType directly with a path and a
 * method. Most nested classes here extend API instead and declare a typed Route.
 */
abstract class WebAPI : TargetType {

    /**
     * Phone and email are nullable so one request shape covers both channels. A null entry is
     * still put into the parameter map under its key.
     */
    class CheckVerification(
            private val type: String,
            private val countryCode: String?,
            private val phone: String?,
            private val email: String?,
            private val verificationCode: String
    ) : WebAPI() {
        override val path: String
            get() = "/api/user/verification-code/verification/v1"
        override val parameters: Map<String, String?>
            get() = mapOf("type" to type,
                    "countryCode" to countryCode,
                    "phone" to phone,
                    "email" to email,
                    "verificationCode" to verificationCode)
        override val method: Method
            get() = Method.POST
    }

    class CheckInviteCode(private val rid: Int?, private val inviteCode: String?) : API<InviteCodeModel>() {
        override val route: Route.POST
            get() = Route.POST("/api/video/roadshow/checkInviteCode")
        override val parameters: Map<String, Any?>?
            get() = mapOf("roadshowId" to rid,
                    "inviteCode" to inviteCode)
    }

    class DoTaskV2(private val taskId: Int) : API<DoTaskResultModel>() {
        override val route: Route.POST
            get() = Route.POST("/api/user-task/doTask/V2")
        override val parameters: Map<String, Int>?
            get() = mapOf("taskId" to taskId)
    }

    class CheckIsUserStock(private val stocks: List<String>) : API<Map<String?, Boolean?>>() {
        override val route: Route.GET
            get() = Route.GET("/api/userstock/isUserStock")
        override val parameters: Map<String, String?>?
            get() = mapOf("stockCodes" to stocks.joinToString(separator = ","))
    }

    class CheckoutOrder(
            private val channel: String,
            private val orderId: String,
            private val productId: String,
            private val token: String,
            private val publicKey: String
    ) : API<Unit>() {
        /**
         * This must stay above parameters. Property initializers run in declaration order, so
         * moving it below would leave it unset when the sign is built.
         */
        private val platform: String = GuruNetwork.platform
        // pay check
        override val route: Route = Route.POST("/transaction/api/receipt")
        /**
         * Built once at construction, not in a getter, so the sign uses the user token present at
         * that moment. With no user token the sign is null. The first SHA-256 covers token,
         * orderId, channel and platform concatenated in that order. The second covers that
         * lowercase hex digest, publicKey and the user token. Reordering any piece yields a
         * different digest.
         */
        override val parameters: Map<String, Any?>? = mapOf(
                "orderId" to orderId,
                "productId" to productId,
                "token" to token,
                "sign" to GuruNetwork.userDelegate?.token?.let { userToken ->
                    val orderHash = "$token$orderId$channel$platform"
                            .toHashString(HashAlgorithm.SHA_256)?.lowercase()
                    "$orderHash$publicKey$userToken"
                            .toHashString(HashAlgorithm.SHA_256)?.lowercase()
                }
        )
    }

    class BindWeibo(
            private val timestamp: String,
            private val accessToken: String,
            private val sign: String,
    ) : API<Unit>() {
        override val route: Route.GET
            get() = Route.GET("/api/weibo/bind")
        override val parameters: Map<String, String>?
            get() = mapOf(
                    "timestamp" to timestamp,
                    "accessToken" to accessToken,
                    "sign" to sign)
    }

    class BindWechat(
            private val timestamp: String,
            private val code: String,
            private val sign: String,
    ) : API<Unit>() {
        override val route: Route.GET
            get() = Route.GET("/api/weChat/bind")
        override val parameters: Map<String, String>?
            get() = mapOf(
                    "timestamp" to timestamp,
                    "code" to code,
                    "sign" to sign)
    }

    class CheckChatRoomMessage(private val message: String) : API<Unit>() {
        override val route: Route.POST
            get() = Route.POST("/api/chatroom/check/msg/v1")
        override val parameters: Map<String, String?>?
            get() = mapOf("message" to message)
    }

    class CheckChoiceState(private val innerCodes: List<String>) : API<Map<String?, Boolean?>>() {
        override val route: Route.POST
            get() = Route.POST("/api/userfund/isUserFund")
        /**
         * The list is passed as a list value, not joined into a string as in CheckIsUserStock.
         */
        override val parameters: Map<String, List<String>?>?
            get() = mapOf("innerCodeList" to innerCodes)
    }

    class CheckUpgrade : API<CheckUpgradeModel>() {
        override val route: Route.POST
            get() = Route.POST("/api/app/vercheck")
        /**
         * Evaluated once when the object is created. Delegate values win and PackageInfoUtil is
         * only the fallback when the delegate or its value is null.
         */
        override val parameters: Map<String, Any?>? = mapOf(
                "appId" to (GuruNetwork.delegate?.appVersionName ?: PackageInfoUtil.getPackageName()),
                "appVer" to (GuruNetwork.delegate?.appVersionCode ?: PackageInfoUtil.getVersionCode()),
                "osType" to "android",
                "osVer" to Build.VERSION.RELEASE,
                "devIden" to "unpermission"
        )
    }

    class ColumnArticleList(
            private val page: Int,
            private val count: Int
    ) : API<List<ProfessionalArticlesModel>>() {
        override val route: Route.GET
            get() = Route.GET("/api/columnArticle/getSelected")
        override val parameters: Map<String, Any?>?
            get() = mapOf(
                    "page" to page,
                    "count" to count,
                    "version" to "2.0"
            )
    }

    class ColumnAuthorList(
            private val page: Int,
            private val count: Int
    ) : API<List<ProfessionAuthorModel>>() {
        override val route: Route.GET
            get() = Route.GET("/api/column/recommend")
        override val parameters: Map<String, Int>?
            get() = mapOf(
                    "page" to page,
                    "count" to count
            )
    }

    class CreateGroupChat(private val groupName: String) : API<String?>() {
        override val route: Route.POST
            get() = Route.POST("/api/group-chat/v1")
        override val parameters: Map<String, String?>?
            get() = mapOf("name" to groupName)
    }

    class CheckIndustryLeaderEntrance() : API<Boolean>() {
        override val route: Route.GET
            get() = Route.GET("/api/industry-leader/check/v1")
    }

    class CreateV2GroupChat(private val groupName: String) : API<String?>() {
        override val route: Route.POST
            get() = Route.POST("/api/group-chat/v1")
        /**
         * Same path as CreateGroupChat. Only the groupType entry tells the two kinds of group
         * apart.
         */
        override val parameters: Map<String, String?>?
            get() = mapOf("name" to groupName, "groupType" to "GROUP_CHAT_V2")
    }

    class CheckUserIsGroupOwnerOrAdmin : API<IsGroupOwnerOrAdmin>() {
        override val route: Route.GET
            get() = Route.GET("/api/group-chat/user/role/check/v1")
    }

    class CheckVideoPlayMuteStatus(private val type: VideoServiceType, private val videoId: Int) : API<VideoPlayMuteStatus?>() {
        override val route: Route.GET
            get() = Route.GET("/api/video/muteStatus/v1")
        override val parameters: Map<String, Any?>?
            get() = mapOf(
                    "videoServiceType" to type.key,
                    "videoId" to videoId
            )
    }

    /**
     * Subclasses choose only the action. The message id and the fixed "shieldMsg" value are
     * shared.
     */
    abstract class ModifyShieldMsg(val msgId: String) : API<Boolean>() {

        override val route: Route.PUT
            get() = Route.PUT("/api/group-chat/modify-group-msg/bizType")
        override val parameters: Map<String, String?>
            get() = mapOf(
                    "msgId" to msgId,
                    "action" to action,
                    "value" to "shieldMsg"
            )

        abstract val action: String
    }

    class DeleteGroupMsgBizTypeShield(msgId: String) : ModifyShieldMsg(msgId) {
        override val action: String
            get() = "delete"
    }

    /**
     * The caller supplies the full path, so this class fixes only the POST method.
     */
    class ClearAllMessages(private val path: String) : API<Unit>() {
        override val route: Route.POST
            get() = Route.POST(path)
    }

    class ChatRoomFeedback(
            private val id: String,
            private val roomId: String?,
            private val messageId: String?,
            private val timestamp: Long?,
            private val content: String,
            private val reason: String,
            private val nimUserId: String?
    ) : API<Unit>() {
        /**
         * The chatroom id goes only into the path. roomId is sent separately in the parameters.
         */
        override val route: Route.POST
            get() = Route.POST("/api/chatroom/$id/report/v1")
        override val parameters: Map<String, Any?>?
            get() = mapOf(
                    "messageId" to messageId,
                    "content" to content,
                    "reason" to reason,
                    "nimUserId" to nimUserId,
                    "timestamp" to timestamp,
                    "roomId" to roomId
            )
    }

    class ClearUserCache(private val userId: String) : API<Unit>() {
        override val route: Route.GET
            get() = Route.GET("/api/chatroom/clear/cache/v1")
        override val parameters: Map<String, String?>?
            get() = mapOf("userId" to userId, "appName" to "glh")
    }

    class ChatRoomOnlineCount(private val id: Int) : API<Int?>() {
        override val route: Route.GET
            get() = Route.GET("/api/chatroom/$id/online-count/v1")
    }

    class ChiefCircleStickTop(
            private val circleId: Int,
            private val dynamicId: Int,
            private val isStickTop: Boolean
    ) : API<Unit>() {
        /**
         * The circle id appears both in the path and as "momentId" in the parameters.
         */
        override val route: Route.PUT
            get() = Route.PUT("/api/moment/$circleId/content/top/v1")
        override val parameters: Map<String, Any?>?
            get() = mapOf(
                    "dynamicId" to dynamicId,
                    "momentId" to circleId,
                    "top" to isStickTop
            )
    }

    class DeleteUserAddress(private val id: Int) : API<Unit>() {
        override val route: Route.DELETE
            get() = Route.DELETE("/api/user/address/$id/v1")
    }

    class DeleteArticle(private val postId: Int) : API<Unit>() {
        override val route: Route.POST
            get() = Route.POST("/api/post/$postId/delete")
    }

    class DeleteChiefCircleTag(private val circleId: Int) : API<Unit>() {
        override val route: Route.DELETE
            get() = Route.DELETE("/api/moment/tag/delete/$circleId/v1")
        /**
         * JSON encoding sends the id list as an array body, e.g. {"momentTagReqs":[circleId]}.
         */
        override val parameterEncoding: TargetType.ParameterEncoding
            get() = TargetType.ParameterEncoding.JSON
        override val parameters: Map<String, List<Int>>?
            get() = mapOf("momentTagReqs" to listOf(circleId))
    }

    class DeleteComment(private val commentId: Int) : WebAPI() {
        override val path: String
            get() = "/api/comments/$commentId/v1"
        override val method: Method
            get() = Method.DELETE
    }

    /**
     * currentStates is the state before the tap. True means the item is already collected and the
     * request removes it, false means the request adds it.
     */
    class CollectThings(private val currentStates: Boolean, source: DynamicSource, private val refId: Int) : API<Unit>() {
        /**
         * Derived from the enum constant name, so renaming a DynamicSource constant changes the
         * URL segment and the "source" value.
         */
        private val sourceName = source.name.lowercase(Locale.getDefault())
        // An item that is already collected gets removed, otherwise it gets added
        override val route: Route
            get() = when (currentStates) {
                true -> Route.DELETE("/api/favorite/$sourceName/$refId/v2")
                false -> Route.POST("/api/favorite/v2")
            }
        override val parameters: Map<String, Any?>?
            get() = when (currentStates) {
                // The DELETE identifies the favorite entirely by its path, so it sends no
                // parameters.
                true -> null
                false -> mapOf("source" to sourceName, "refId" to refId)
            }
    }

    class DeleteDynamic(private val dynamicId: Int) : API<Unit>() {
        override val route: Route.DELETE
            get() = Route.DELETE("/api/community/dynamic/$dynamicId")
        override val parameterEncoding: TargetType.ParameterEncoding
            get() = TargetType.ParameterEncoding.JSON
    }

}
