package com.callenia.android.gurunetwork.webapi

import com.callenia.android.gurunetwork.chatroom.ChatMessageBaseModel
import com.callenia.android.gurunetwork.chatroom.ChatMessageType
import com.callenia.android.gurunetwork.chatroom.NormalMessageModel
import com.callenia.android.gurunetwork.feedsflowmodel.DynamicModel
import com.callenia.android.gurunetwork.feedsflowmodel.FeedsFlowBasicModel
import com.callenia.android.gurunetwork.feedsflowmodel.RecommendRawDataModel
import com.callenia.android.gurunetwork.feedsflowmodel.SearchArticleType
import com.callenia.android.gurunetwork.genericmodel.GuruStock
import com.callenia.android.gurunetwork.networking.API
import com.callenia.android.gurunetwork.networking.Route
import com.callenia.android.gurunetwork.networking.TargetType
import com.callenia.android.gurunetwork.quoteapi.model.StockBaseData
import com.callenia.android.gurunetwork.webapi.model.GroupMemberSearchResultModel
import com.callenia.android.gurunetwork.webapi.model.MuteStatus
import com.callenia.android.gurunetwork.webapi.model.RoadshowAudienceCountModel
import com.callenia.android.gurunetwork.webapi.model.SearchAllModel
import com.callenia.android.gurunetwork.webapi.model.SearchNewsListModel
import com.callenia.android.gurunetwork.webapi.model.SearchPortfolioStockListModel
import com.callenia.android.gurunetwork.webapi.model.SearchStockListModel
import com.callenia.android.gurunetwork.webapi.model.SearchSubjectDetailModel
import com.callenia.android.gurunetwork.webapi.model.SearchTelegramDetailModel
import com.callenia.android.gurunetwork.webapi.model.SearchTopicDetailModel
import com.callenia.android.gurunetwork.webapi.model.SearchUserListModel
import com.callenia.android.gurunetwork.webapi.model.ThemeHotModel
import com.callenia.android.gurunetwork.webapi.model.TopicDetailModel
import com.callenia.android.gurunetwork.webapi.model.UserInfo
import com.callenia.android.gurunetwork.webapi.model.VideoServiceType
import com.callenia.android.gurunetwork.webapi.model.WealthCircleDetailModel
import com.github.kittinunf.fuel.core.Method

// Nested request classes that each build a route and parameters for one API call.
abstract class WebAPI : TargetType {

    /**
     * Deletes a stock group by id. The id is part of the path, not a parameter.
     */
    class RemoveUserStockGroup(id: Int, isEtf: Boolean?) :
        API<Unit>() {
        override val route: Route.DELETE = Route.DELETE("/api/stock-groups/$id/v1")

        /**
         * Only an explicit true adds category "etf". Both false and null leave the value null.
         */
        override val parameters: Map<String, String?>? = mapOf(
                "category" to when (isEtf) {
                    true -> "etf"
                    else -> null
                })
    }

    /**
     * This is the older WebAPI form. It sets its own path, method and encoding instead of a Route.
     */
    @Deprecated(message = "use API version" ,replaceWith = ReplaceWith("RemoveStockFromGroup"))
    class RemoveUserStockGroupStock(stocks: List<StockBaseData>, group: Int?) :
        WebAPI() {
        /**
         * A non-null group puts its id into the path. Without one, the request goes to the shared
         * stocks path with no id segment.
         */
        override val path = group?.let { "/api/stock-groups/$it/stocks/v1" }
            ?: "/api/stock-groups/stocks/v1"

        override val method: Method
            get() = Method.DELETE

        /**
         * Each stock becomes its market followed by its code, with a missing part sent as empty
         * text. For example, market "AB" and code "123" give "AB123", and a stock with neither
         * gives "".
         */
        override val parameters: Map<String, List<String>> = mapOf("stocks" to stocks.map {
                "${it.market ?: ""}${it.code ?: ""}"
            })

        /**
         * Here the parameters hold a list of strings, so they are sent as a JSON body rather than
         * as plain key and value pairs.
         */
        override val parameterEncoding: TargetType.ParameterEncoding
            get() = TargetType.ParameterEncoding.JSON
    }

    class RepostToHotDynamic(dynamicId: Int) :
        API<Unit>() {
        override val route: Route.POST = Route.POST("/api/hotContent/application/apply")

        /**
         * The source is always sent as 1, whatever the caller passes.
         */
        override val parameters: Map<String, Int> = mapOf(
                "id" to dynamicId,
                "source" to 1
            )
    }

    class ResearchHeadInfo :
        API<List<FeedsFlowBasicModel>>() {
        override val route: Route.GET = Route.GET("/api/research/home/v1")
    }

    class ResearchHome : WebAPI() {
        override val path: String
            get() = "/api/home/v1"
    }

    /**
     * The new password is set with PUT, together with the code and sign the caller supplies. All
     * three values are required.
     */
    class RetrievePassword(code: String, newPassword: String, sign: String) : WebAPI() {
        override val path: String
            get() = "/api/user/retrieve-password/v1"

        override val method: Method
            get() = Method.PUT

        override val parameters: Map<String, String> = mapOf(
                "code" to code,
                "newPassword" to newPassword,
                "sign" to sign
            )
    }

    class RevokeLiveChatMessage(groupId: String, msgSeq: String) :
        API<Boolean>() {
        /**
         * The message is chosen by group id and message sequence number, both placed in the path
         * exactly as given.
         */
        override val route: Route.DELETE =
            Route.DELETE("/api/financial-circle/live-column/content/$groupId/comment-by-msg-seq/$msgSeq")
    }

    class RoadshowHeartbeat(type: VideoServiceType, videoId: Int, sessionId: Int) :
        API<RoadshowAudienceCountModel>() {
        override val route: Route.POST = Route.POST("/api/video/onlineCount/v1")

        /**
         * The service type is sent as its key, not as the enum value.
         */
        override val parameters: Map<String, Any> = mapOf(
                "videoServiceType" to type.key,
                "videoId" to videoId,
                "sessionId" to sessionId
            )
    }

    class SearchAllData(keyword: String) :
        API<SearchAllModel>() {
        override val route: Route.GET = Route.GET("/api/searchBox/v3")

        override val parameters: Map<String, String?>? = mapOf("keyword" to keyword)
    }

    /**
     * The page and count may be null and are then passed as null values. The search area comes
     * from the type's type field.
     */
    class SearchArticleList(
        keyword: String?,
        isVipArticle: Boolean,
        count: Int?,
        page: Int?,
        searchArticleType: SearchArticleType
    ) : API<List<RecommendRawDataModel.Contents>>() {
        override val route: Route.GET = Route.GET("/api/post/search/v4")

        override val parameters: Map<String, Any?>? = mapOf(
                "keyword" to keyword,
                "isVipArticle" to isVipArticle,
                "count" to count,
                "searchArea" to searchArticleType.type,
                "page" to page
            )
    }

    class SearchCircles(keyword: String?, page: Int?) :
        API<List<WealthCircleDetailModel>>() {
        override val route: Route.GET = Route.GET("/api/financial-circle/circle/search/v1")

        override val parameters: Map<String, Any?>? = mapOf("keyword" to keyword, "page" to page)
    }

    class SearchDynamicList(keyword: String?, page: Int?) :
        API<List<DynamicModel.General>>() {
        override val route: Route.GET = Route.GET("/api/search/dynamic/v1")

        override val parameters: Map<String, Any?>? = mapOf("keyword" to keyword, "page" to page)
    }

    class SearchEventList(keyword: String?, page: Int?) :
        API<SearchNewsListModel>() {
        override val route: Route.GET = Route.GET("/api/search/news")

        override val parameters: Map<String, Any?>? = mapOf("keyword" to keyword, "page" to page)
    }

    class SearchFollowingUser(page: Int, keyword: String?) :
        API<List<UserInfo>>() {
        override val route: Route.GET = Route.GET("/api/follows/list/v1")

        /**
         * The limit is always 10, so the caller can pick only the page, not its size.
         */
        override val parameters: Map<String, Any?>? = mapOf(
                "page" to page,
                "limit" to 10,
                "keyword" to keyword
            )
    }

    class SearchForPortfolioAdd(keyword: String?, page: Int?) :
        API<SearchPortfolioStockListModel>() {
        override val route: Route.GET = Route.GET("/api/search/portfolio/stock/keyword/v1")

        override val parameters: Map<String, Any?>? = mapOf("keyword" to keyword, "page" to page)
    }

    /**
     * The keyword defaults to null, so a caller can list members without filtering.
     */
    class SearchGroupMembers(groupId: String, page: Int?, keyword: String? = null) :
        API<List<GroupMemberSearchResultModel>>() {
        override val route: Route.GET = Route.GET("/api/group-chat/member/search/v1")

        override val parameters: Map<String, Any?> = mapOf(
                "groupId" to groupId,
                "keyword" to keyword,
                "page" to page
            )
    }

    class SearchStockList(
        keyword: String,
        page: Int?,
        market: String? = null,
        category: GuruStock.Category? = null
    ) :
        API<SearchStockListModel>() {
        override val path: String = "/api/search/stock/v2"

        /**
         * The single market is sent under the plural key "markets". The category is sent as its
         * enum name in lower case, so a constant named ABC is sent as "abc". Without a category
         * the value is null.
         */
        override val parameters: Map<String, Any?> = mapOf(
                "keyword" to keyword,
                "page" to page,
                "markets" to market,
                "category" to category?.name?.lowercase()
            )
    }

    class SearchSubscribing(page: Int, keyword: String?) :
        API<List<ThemeHotModel>>() {
        override val route: Route.GET = Route.GET("/api/subjects/followed-list/v1")

        override val parameters: Map<String, Any?>? = mapOf(
                "page" to page,
                "limit" to 10,
                "keyword" to keyword
            )
    }

    class SearchTelegramList(keyword: String?, page: Int?) :
        API<List<SearchTelegramDetailModel>>() {
        override val route: Route.GET = Route.GET("/api/live/search/v1")

        override val parameters: Map<String, Any?>? = mapOf("keyword" to keyword, "page" to page)
    }

    class SearchThemeList(keyword: String?, page: Int?) :
        API<List<SearchSubjectDetailModel>>() {
        override val route: Route.GET = Route.GET("/api/subject/search/v1")

        override val parameters: Map<String, Any?>? = mapOf("keyword" to keyword, "page" to page)
    }

    class SearchTopic(keyword: String?, page: Int) : API<List<TopicDetailModel>>() {
        override val route: Route.GET = Route.GET("/api/community/topic-list")

        override val parameters: Map<String, Any?> = mapOf("keyword" to keyword, "page" to page)
    }

    class SearchTopicList(keyword: String?, page: Int?) :
        API<List<SearchTopicDetailModel>>() {
        override val route: Route.GET = Route.GET("/api/topic/search/v1")

        override val parameters: Map<String, Any?>? = mapOf("keyword" to keyword, "page" to page)
    }

    class SearchUserList(keyword: String?, page: Int?, userCountFlag: String?) :
        API<SearchUserListModel>() {
        override val route: Route.GET = Route.GET("/api/search/user")

        override val parameters: Map<String, Any?>? = mapOf(
                "keyword" to keyword,
                "page" to page,
                "userCountFlag" to userCountFlag
            )
    }

    /**
     * The live id is sent under the key "id", together with the device to notify.
     */
    class SendKickOutMessage(liveId: Int, deviceId: String) : API<Boolean>() {
        override val route: Route.POST =
            Route.POST("/api/financial-circle/live-column/content/send-kick-out-group-notification/v1")

        override val parameters: Map<String, Any?> = mapOf(
                "id" to liveId,
                "deviceId" to deviceId
            )
    }

    class SendNote(content: String, quote: ChatMessageBaseModel? = null) :
        API<ChatMessageBaseModel>() {
        override val route: Route.POST = Route.POST("/api/message-board/v1")

        /**
         * The map is typed Serializable so that it can hold both the type key and the
         * NormalMessageModel object. The type is always Normal. The quote stays null when the note
         * replies to nothing.
         */
        override val parameters: Map<String, java.io.Serializable>? = mapOf(
                "type" to ChatMessageType.Normal.key,
                "content" to NormalMessageModel(content, quote = quote)
            )
    }

    /**
     * The content may be null and is passed as given.
     */
    class SendRoadShowMsg(type: VideoServiceType, videoId: Int, content: String?) : API<Unit>() {
        override val route: Route.POST = Route.POST("/api/video/comment/v1")

        override val parameters: Map<String, Any?> = mapOf(
                "content" to content,
                "videoId" to videoId,
                "videoServiceType" to type.key
            )
    }

    class SetGroupChatMemberMuteState(
        groupId: String,
        userId: Int,
        muteStatus: MuteStatus,
        muteTimeHour: Float?
    ) : API<Boolean>() {

        override val route: Route.POST = Route.POST("/api/group-chat/member/mute/v1")
        /**
         * The mute status is sent as the enum value itself, not as a key like VideoServiceType.
         * The mute time is in hours as a Float, so fractions of an hour can be given. It is passed
         * through even when null.
         */
        override val parameters: Map<String, Any?> = mapOf(
                "groupId" to groupId,
                "userId" to userId,
                "muteStatus" to muteStatus,
                "muteTimeHour" to muteTimeHour
            )
    }

}
