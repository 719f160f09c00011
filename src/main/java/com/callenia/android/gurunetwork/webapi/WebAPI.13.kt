package com.callenia.android.gurunetwork.webapi

import android.net.Uri
import com.callenia.android.baseextensions.tools.ContextProvider
import com.callenia.android.gurunetwork.feedsflowmodel.DynamicFileModel
import com.callenia.android.gurunetwork.feedsflowmodel.DynamicModel
import com.callenia.android.gurunetwork.feedsflowmodel.FeedsFlowBasicModel
import com.callenia.android.gurunetwork.networking.API
import com.callenia.android.gurunetwork.networking.Route
import com.callenia.android.gurunetwork.networking.Route.DELETE
import com.callenia.android.gurunetwork.networking.Route.GET
import com.callenia.android.gurunetwork.networking.Route.POST
import com.callenia.android.gurunetwork.networking.Route.PUT
import com.callenia.android.gurunetwork.networking.TargetType
import com.callenia.android.gurunetwork.quoteapi.model.StockBaseData
import com.callenia.android.gurunetwork.webapi.model.DynamicImageUploadModel
import com.callenia.android.gurunetwork.webapi.model.EmpiricalRecordModel
import com.callenia.android.gurunetwork.webapi.model.PersonalUser
import com.callenia.android.gurunetwork.webapi.model.PushDeviceInfoBean
import com.callenia.android.gurunetwork.webapi.model.SearchAllModel
import com.callenia.android.gurunetwork.webapi.model.UserInfo
import com.callenia.android.gurunetwork.webapi.model.UserInfoUpdateTip
import com.callenia.android.gurunetwork.webapi.model.VideoServiceType
import com.callenia.android.gurunetwork.webapi.model.VipCenterModel
import com.callenia.android.gurunetwork.webapi.model.VipPurchaseResult
import com.callenia.android.gurunetwork.webapi.model.VipValidDialogModel
import com.github.kittinunf.fuel.core.BlobDataPart
import com.github.kittinunf.fuel.core.DataPart
import com.github.kittinunf.fuel.core.FileDataPart
import com.github.kittinunf.fuel.core.Method
import com.yl.lib.privacy_replace.PrivacyFile
import java.io.File

/**
 * Each nested class describes one endpoint. Most extend API<T>, which pairs a Route with the
 * response type. The rest extend WebAPI directly and set path and method themselves.
 */
sealed class WebAPI : TargetType {

    // 用户
    class UpdateUserAvatar(avatarFile: File) : API<UserInfoUpdateTip>() {
        override val route  = POST("/api/file/user/avatar/v2")
        override val requestType = TargetType.RequestType.Upload
        /**
         * The form field is named "upload", and the part carries the file's own name.
         */
        override val file: DataPart  = FileDataPart(avatarFile, "upload", avatarFile.name)
    }

    class UpdateUserProfile(info: PersonalUser) : API<UserInfoUpdateTip>() {
        override val route = POST("/api/user/updateInfo/v2")
        override val parameters = mapOf("user" to info)
    }

    class UpdateUserStockGroup(id: Int, name: String, isEtf: Boolean?) : API<Unit>() {
        override val route = PUT("/api/stock-groups/$id/v1")
        override val parameters = mapOf(
            "name" to name,
            "category" to if (isEtf == true) "etf" else null
        )
    }

    /**
     * Extends WebAPI rather than API, so it declares path and method separately instead of a
     * Route.
     */
    class UpdateUserStockGroupOrder(group: Int, stocks: List<StockBaseData>) : WebAPI() {
        override val path: String = "/api/stock-groups/$group/stocks/v1"
        /**
         * Each entry is market and code joined with no separator, and a null part becomes empty.
         * For example, market "hk" and code "00700" give "hk00700", and a null market gives just
         * "00700". The list keeps the order of stocks, since this request sends the group's order.
         */
        override val parameters: Map<String, List<String>> = mapOf("stocks" to stocks.map { "${it.market ?: ""}${it.code ?: ""}" })
        override val method: Method = Method.PUT
    }


    //上传动态照片
    class UploadDynamicPic(imageModel: DynamicImageUploadModel) : API<String>() {
        override val route = POST("/api/file/dynamic/picture/v2")
        override val requestType = TargetType.RequestType.Upload
        /**
         * The form field here is "file". The avatar upload uses "upload" and the feedback upload
         * uses "image", so the names are not interchangeable.
         */
        override val file = FileDataPart(PrivacyFile(imageModel.path), "file")
        override val parameters: Map<String, String> = mapOf(
                "module" to imageModel.module,
        )
    }
    // 上传动态文件
    class UploadFile(fileUri: Uri, fileName: String?) : API<DynamicFileModel>() {
        override val route = POST("/api/file/upload/v1")
        override val requestType = TargetType.RequestType.Upload
        /**
         * The stream is opened when this object is constructed, not when the request is sent. file
         * is null if there is no context or the resolver returns no stream. fileName may also be
         * null.
         */
        override val file = ContextProvider.context?.contentResolver?.openInputStream(fileUri)?.run {
            BlobDataPart(this, "file", fileName)
        }
    }

    // 上传反馈照片
    class UploadFeedbackPic(filePath: String) : API<String>() {
        override val route = POST("/api/feedback/upload/picture/v1")
        override val requestType = TargetType.RequestType.Upload
        override val file = FileDataPart(PrivacyFile(filePath), "image")
    }

    class UploadPushDeviceInfo(data: PushDeviceInfoBean) : API<Unit>() {
        override val route = POST("/api/device/v1")
        override val parameters = mapOf(
            "deviceId" to data.deviceId,
            "os" to data.os,
            "regId" to data.regId,
            "pushType" to data.pushType,
            "appVersion" to data.appVersion,
            "systemName" to data.systemName,
            "systemVersion" to data.systemVersion,
            "sign" to data.sign,
            "isEnabled" to data.isEnabled
        )
    }

    /**
     * timestamp may be null, in which case the map holds a null value under "timestamp". The same
     * holds for the other timestamp-based lists below.
     */
    class UserCollected(timestamp: Long?) : API<List<FeedsFlowBasicModel>>() {
        override val route = GET("/api/user/fav/v1")
        override val parameters = mapOf("timestamp" to timestamp)
    }

    class UserComment(timestamp: Long?) : API<List<FeedsFlowBasicModel>>() {
        override val route = GET("/api/user/comment/v1")
        override val parameters = mapOf("timestamp" to timestamp)
    }

    //积分任务
    class UserEmpiricalRecordList(type: Int, page: Int, count: Int) : API<List<EmpiricalRecordModel>>() {
        override val route = GET("/api/user-task/historyList")
        override val parameters = mapOf(
                "type" to type,
                "page" to page,
                "count" to count
        )
    }

    /**
     * The ids go as one string under "userIds", not as a list.
     */
    class UserFollowStatus(usersId: String) : API<HashMap<String, Boolean>>() {
        override val route = GET("/api/friendships/isfollow")
        override val parameters = mapOf("userIds" to usersId)
    }

    class UserLikes(timestamp: Long?) : API<List<FeedsFlowBasicModel>>() {
        override val route = GET("/api/user/like/v1")
        override val parameters = mapOf("timestamp" to timestamp)
    }

    class UserReadHistory(timestamp: Long?) : API<List<FeedsFlowBasicModel>>() {
        override val route = GET("/api/user/read-history/v1")
        override val parameters = mapOf("timestamp" to timestamp)
    }


    class ValidDialogInfo : API<VipValidDialogModel>() {
        override val route = GET("/api/vips/expiration-date/v2")
    }

    class VerifyGTCaptcha(
        countryCode: String,
        phone: String,
        challenge: String,
        validate: String,
        seccode: String
    ) : API<Unit>() {
        override val route = POST("/api/over-sea-sms/message-code")
        override val parameters = mapOf(
            "countryCode" to countryCode,
            "phone" to phone,
            "challenge" to challenge,
            "validate" to validate,
            "seccode" to seccode
        )

    }

    class VerifyLoginAPI(
        countryCode: String,
        phone: String,
        phoneCode: String,
        rudderInviteCode: String? = null,  //推广码
        source: String?  //用户来源渠道
    ) : API<UserInfo>() {
        /**
         * Declares path and method directly rather than a Route, even though it extends API.
         */
        override val path = "/api/v2/user/session/v2"
        override val method = Method.POST
        override val parameters = mapOf(
            "countryCode" to countryCode,
            "phone" to phone,
            "rudderInviteCode" to rudderInviteCode,
            "phoneCode" to phoneCode,
            "source" to source
        )
    }

    class VideoCancelReserve(type: VideoServiceType, videoId: Int) : API<Unit>() {
        /**
         * Same path as VideoReserve. Only the DELETE method tells cancelling apart from reserving.
         */
        override val route: Route = DELETE("/api/roadshow/$videoId/reserve/v1")
        override val parameters = mapOf("videoServiceType" to type.key)
    }

    class VideoReserve(type: VideoServiceType, videoId: Int) : API<Unit>() {
        override val route: Route = POST("/api/roadshow/$videoId/reserve/v1")
        override val parameters = mapOf("videoServiceType" to type.key)
    }

    class VipCenterDetail : API<VipCenterModel>() {
        override val route = GET("/api/vips/v5")
    }

    class VipPurchaseSuccessResult : API<VipPurchaseResult>() {
        override val route = GET("/api/vips/purchase-success/v3")
    }

    /**
     * circleId defaults to null, so omitting it still puts a null "financialCircleId" entry in the
     * map.
     */
    class VipSearchAll(keyword: String, circleId: Int? = null) : API<SearchAllModel>() {
        override val route = GET("/api/moment/dynamic/all/search")
        override val parameters = mapOf("keyword" to keyword, "financialCircleId" to circleId)
    }

    class VipSearchDynamic(keyword: String, page: Int?, circleId: Int? = null): API<List<DynamicModel.General>>() {
        override val route = GET("/api/moment/dynamic/search")
        override val parameters = mapOf(
            "keyword" to keyword,
            "financialCircleId" to circleId,
            "page" to page
        )
    }

    class VipSearchFile(keyword: String, page: Int?, circleId: Int? = null): API<List<DynamicFileModel>>() {
        override val route = GET("/api/moment/dynamic/file/search")
        override val parameters = mapOf(
            "keyword" to keyword,
            "financialCircleId" to circleId,
            "page" to page
        )
    }

    class VisitRoadshow(type: VideoServiceType, videoId: Int) : API<Unit>() {
        override val route = GET("/api/video/visit/v1")
        override val parameters = mapOf("videoServiceType" to type.key, "videoId" to videoId)
    }

    class WeChatLoginAPI(
        timestamp: String,
        code: String,
        sign: String,
        source: String?  //用户来源渠道
    ) : API<UserInfo>() {
        override val path = "/api/weChat/login/v3"
        override val parameters = mapOf(
            "timestamp" to timestamp,
            "code" to code,
            "sign" to sign,
            "source" to source
        )
    }

    /**
     * Superseded by CheckIsUserStock. stockCodes is sent as one string.
     */
    @Deprecated("user API version", ReplaceWith("CheckIsUserStock"))
    class isUserStock(stocks: String) : WebAPI() {
        override val path = "/api/userstock/isUserStock"
        override val parameters = mapOf("stockCodes" to stocks)
    }

}
