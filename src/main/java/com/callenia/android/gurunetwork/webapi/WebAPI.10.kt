package com.callenia.android.gurunetwork.webapi

import com.callenia.android.baseextensions.extensions.HashAlgorithm
import com.callenia.android.baseextensions.extensions.toHashString
import com.callenia.android.gurunetwork.feedsflowmodel.DynamicFileModel
import com.callenia.android.gurunetwork.feedsflowmodel.DynamicModel
import com.callenia.android.gurunetwork.networking.API
import com.callenia.android.gurunetwork.networking.GuruNetwork
import com.callenia.android.gurunetwork.networking.Route
import com.callenia.android.gurunetwork.networking.TargetType
import com.callenia.android.gurunetwork.quoteapi.model.StockBaseData
import com.callenia.android.gurunetwork.webapi.model.DynamicRefContents
import com.callenia.android.gurunetwork.webapi.model.DynamicSource
import com.callenia.android.gurunetwork.webapi.model.FeaturedAnnouncementModel
import com.callenia.android.gurunetwork.webapi.model.FoundationModel
import com.callenia.android.gurunetwork.webapi.model.MorningPaperModel
import com.callenia.android.gurunetwork.webapi.model.PreOrderModel
import com.callenia.android.gurunetwork.webapi.model.PurchaseDetail
import com.callenia.android.gurunetwork.webapi.model.TidingsSharedBean
import com.callenia.android.gurunetwork.webapi.model.UserInfo
import com.github.kittinunf.fuel.core.Method
import java.util.Locale

// Nested request types, each describing an endpoint: its route, its parameters and its HTTP method.
abstract class WebAPI : TargetType {

    /**
     * The parameters are built in a getter, so the subclass's action is read only when a request
     * is made. An initializer would run before the subclass sets action and would read null.
     */
    abstract class ModifyShieldMsg(val msgId: String) : API<Boolean>() {
        override val route = Route.PUT("/api/group-chat/modify-group-msg/bizType")
        override val parameters: Map<String, String>
            get() = mapOf(
                "msgId" to msgId,
                "action" to action,
                "value" to "shieldMsg"
            )
        abstract val action: String
    }

    class OrderUserStockGroup(groups: List<Int>, isEtf: Boolean?) : API<Unit>() {
        override val route = Route.PUT("/api/stock-groups/v1")
        override val parameters = mapOf(
            "groups" to groups,
            "category" to if (isEtf == true) "etf" else null
        )
    }

    class QuoteAndTryToPublicQuotedMessage(msgId: String) : ModifyShieldMsg(msgId) {
        /**
         * This value fills the "action" parameter, while "value" stays "shieldMsg".
         */
        override val action = "public_and_quote"
    }

    class RemoveStockFromGroup(stocks: List<StockBaseData>, group: Int?) : API<Unit>() {
        /**
         * A null group uses the route without a group id segment.
         */
        override val route =
            Route.DELETE(if (group != null) "/api/stock-groups/$group/stocks/v1" else "/api/stock-groups/stocks/v1")
        /**
         * Each stock is sent as market followed by code, with a null part left empty. For example
         * market "SH" and code "600000" give "SH600000".
         */
        override val parameters = mapOf("stocks" to stocks.map { "${it.market.orEmpty()}${it.code.orEmpty()}" })
        /**
         * The stock list is sent as a JSON body on this DELETE.
         */
        override val parameterEncoding = TargetType.ParameterEncoding.JSON
    }

    class PushConfigStatusUpdate(
        deviceId: String,
        type: String?,
        id: Int?,
        isEnabled: Boolean?,
        isSubscribed: Boolean?
    ) : API<Unit>() {
        /**
         * A null type is written into the path as "null".
         */
        override val route = Route.PUT("/api/push/tags/$type/v1")
        override val parameters: Map<String, Any?> = mapOf(
            "id" to id,
            "isEnabled" to isEnabled,
            "isSubscribed" to isSubscribed,
            "deviceId" to deviceId
        )
    }

    class RemoveUserFunds(funds: List<FoundationModel>) : API<Boolean>() {
        override val route = Route.DELETE("/api/userfund/delete")
        /**
         * The fund list is sent as a JSON body on this DELETE.
         */
        override val parameterEncoding = TargetType.ParameterEncoding.JSON
        override val parameters = mapOf("fundReqList" to funds)
    }

    class PurchaseWithCoin(
        specsId: Int,
        couponId: Int? = null,
    ) : API<Unit>() {

        override val route = Route.POST("/api/purchase/v3")
        override val method = Method.POST
        override val parameters = mapOf("specsId" to specsId, "couponId" to couponId)
    }

    class PostVote(topicId: Int, voteId: Int, optionId: List<Int>) : WebAPI() {
        override val path = "/api/community/topic/${topicId}/vote"
        override val parameters =
            mapOf("voteId" to voteId, "optionId" to optionId)
        override val method = Method.POST
    }

    class Recharge(
        channel: String?,
        goodsId: String?,
        currency: String?,
        amount: Int?,
        publicKey: String?,
        couponId: Int? = null
    ) : API<String>() {
        override val route = Route.POST("/transaction/api/recharge")
        override val parameters = mapOf(
            "channel" to channel,
            "goodsId" to goodsId,
            "currency" to currency,
            "amount" to amount,
            "couponId" to couponId,
            "sign" to generateSign(
                channel,
                goodsId,
                currency,
                amount,
                publicKey
            )
        )

        // Two-stage SHA-256: the order fields first, then that digest with the public key and the user token.
        private fun generateSign(
            channel: String?,
            goodsId: String?,
            currency: String?,
            amount: Int?,
            publicKey: String?
        ): String? {
            // Without a public key, no sign is computed and "sign" is sent as null.
            if (publicKey == null) return null
            // Field order is goodsId, currency, amount, channel, platform, with no separators. A
            // null field is written as the text "null". For example "g1", "CNY", 6 and "alipay"
            // give "g1CNY6alipay" followed by the platform value.
            val digest = "$goodsId$currency$amount$channel${GuruNetwork.platform}".toHashString(
                HashAlgorithm.SHA_256
            )?.lowercase(Locale.ENGLISH)
            // With no signed-in user token, the sign is null rather than computed without the
            // token.
            val token = GuruNetwork.userDelegate?.token ?: return null
            return "$digest$publicKey$token".toHashString(
                HashAlgorithm.SHA_256
            )?.lowercase(Locale.ENGLISH)
        }
    }

    class PublishDynamic(
        title: String? = null,
        content: String? = null,
        pictureUrls: List<String>? = null,
        topicId: Number? = null,
        sharedThingsRequest: TidingsSharedBean? = null,
        videoId: String? = null,
        thumbnailUrl: String? = null,
        hotspotId: Int? = null,
        refContents: DynamicRefContents? = null,
        adjustTimestamp: Long? = null,
        roadshowId: Int? = null,
        question: DynamicModel.QuestionInfoModel? = null,
        answer: DynamicModel.AnswerInfoModel? = null,
        files: List<DynamicFileModel>? = null,
        circleId: Int? = null,
        circleTagIds: List<Int>? = null,
        riskTipId: Int? = null,
        hotPictureTagIds: List<Int>? = null
    ) : API<DynamicModel.General>() {
        override val path = "/api/community/dynamic/v3"

        override val method = Method.POST
        override val parameters = mapOf(
            "title" to title,
            "content" to content,
            "topicId" to topicId,
            "pictureUrls" to pictureUrls,
            "sharedThingsRequest" to sharedThingsRequest,
            "videoId" to videoId,
            "thumbnailUrl" to thumbnailUrl,
            "hotspotId" to hotspotId,
            "refContents" to refContents,
            "adjustTimestamp" to adjustTimestamp,
            "roadshowId" to roadshowId,
            "question" to question,
            "answer" to answer,
            "files" to files,
            "momentId" to circleId,
            "momentTags" to circleTagIds,
            "riskTipId" to riskTipId,
            "hotPictureTags" to hotPictureTagIds
        )
    }

    class PostComment(
        source: DynamicSource,
        content: String?,
        replyCommentId: Int?,
        refId: Int?,
        pictureUrls: ArrayList<String>?,
        retweet: Boolean? = false,
        riskTipId: Int? = null,
        hotPictureTagIds: List<Int>? = null,
    ) : API<DynamicModel.CommentModel>() {
        override val route = Route.POST("/api/comments/v2")
        override val parameters = mapOf(
            "content" to content,
            "replyCommentId" to replyCommentId,
            "refId" to refId,
            "pictureUrls" to pictureUrls,
            "source" to source.name.lowercase(Locale.getDefault()),
            "retweet" to retweet,
            "riskTipId" to riskTipId,
            "hotPictureTags" to hotPictureTagIds
        )
    }


    class PreOrder(
        publicKey: String,
        payment: String,
        goodsId: String?,
        couponId: Int?,
        liveContentId: Int?
    ) :
        API<PreOrderModel>() {
        override val route = Route.POST("/transaction/api/order/v1")
        override val parameters = mapOf(
            "channel" to payment,
            "goodsId" to goodsId,
            "couponId" to couponId,
            "sign" to generateSign(publicKey, payment, goodsId),
            "preCreatedPaymentOrder" to true,
            "liveContentId" to liveContentId
        )

        // Two-stage SHA-256: the order fields first, then that digest with the public key and the user token.
        private fun generateSign(publicKey: String, channel: String, goodsId: String?): String? {
            // Only goodsId, channel and the literal "android" go into the first digest, in that
            // order. A null goodsId is written as "null". The couponId and liveContentId fields
            // are not signed.
            val digest = "$goodsId${channel}android".toHashString(HashAlgorithm.SHA_256)
                ?.lowercase(Locale.ENGLISH)
            // With no signed-in user token, the sign is null.
            val token = GuruNetwork.userDelegate?.token ?: return null
            return "$digest$publicKey$token".toHashString(
                HashAlgorithm.SHA_256
            )?.lowercase(Locale.ENGLISH)
        }
    }

    class QQLoginAPI(openid: String, openkey: String, pf: String, sign: String, source: String?) : API<UserInfo>() {
        override val path = "/api/qq/login/v3"
        override val parameters: Map<String, String?> = mapOf(
            "openid" to openid,
            "openkey" to openkey,
            "pf" to pf,
            "sign" to sign,
            "source" to source
        )
    }

    class PhoneNumberAuth(token: String, source: String?) : API<UserInfo>() {
        override val route = Route.POST("/api/user/get-mobile/v1")
        override val parameters: Map<String, String?> = mapOf(
            "accessToken" to token,
            "source" to source
        )
    }

    /**
     * The page size is 20 unless a count is given.
     */
    class QAList(summaryType: String, page: Int, count: Int = 20) : API<List<DynamicModel.General>>() {
        override val route = Route.GET("/api/moment/dynamic/summary")
        override val parameters = mapOf<String, Any>(
            "summaryType" to summaryType,
            "page" to page,
            "count" to count
        )
    }

    class RecentMorningPaper : API<MorningPaperModel>() {
        override val route = Route.GET("/api/internal-reference/morning/v1")
    }

    class OptionalAnnouncement(type: String?, timestamp: Long?) : API<List<FeaturedAnnouncementModel>>() {
        override val route = Route.GET("/api/featured-announcement/user-stock/v1")
        override val parameters = mapOf<String, Any?>(
            "timestamp" to timestamp,
            "type" to type
        )
    }

    class PurchaseDetails(id: String?) : API<PurchaseDetail>() {
        /**
         * A null id is written into the path as "null".
         */
        override val path: String = "/api/order/$id/v1"
    }
}
