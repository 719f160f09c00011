package com.callenia.android.gurunetwork.webapi

import com.callenia.android.gurunetwork.feedsflowmodel.DynamicModel
import com.callenia.android.gurunetwork.feedsflowmodel.FeedsFlowBasicModel
import com.callenia.android.gurunetwork.feedsflowmodel.RecommendRawDataModel
import com.callenia.android.gurunetwork.genericmodel.GuruStock
import com.callenia.android.gurunetwork.genericmodel.LegacyStock
import com.callenia.android.gurunetwork.networking.API
import com.callenia.android.gurunetwork.networking.Route
import com.callenia.android.gurunetwork.networking.TargetType
import com.callenia.android.gurunetwork.webapi.model.FoundationModel
import com.callenia.android.gurunetwork.webapi.model.GroupMemberInfo
import com.callenia.android.gurunetwork.webapi.model.HoldingStockFundsModel
import com.callenia.android.gurunetwork.webapi.model.HotDynamicsModel
import com.callenia.android.gurunetwork.webapi.model.HotPictureTagModel
import com.callenia.android.gurunetwork.webapi.model.HotSpotDetailModel
import com.callenia.android.gurunetwork.webapi.model.IMFreindListModel
import com.callenia.android.gurunetwork.webapi.model.InteractionMessagesModel
import com.callenia.android.gurunetwork.webapi.model.JoinedCircleModel
import com.callenia.android.gurunetwork.webapi.model.LiveCommodityShopItemModel
import com.callenia.android.gurunetwork.webapi.model.LiveRoomUserManageModel
import com.callenia.android.gurunetwork.webapi.model.MessageCenterModel
import com.callenia.android.gurunetwork.webapi.model.MessageCompatibility
import com.callenia.android.gurunetwork.webapi.model.PreListingStock
import com.callenia.android.gurunetwork.webapi.model.SortBy
import com.callenia.android.gurunetwork.webapi.model.StockEventDetailModel
import com.callenia.android.gurunetwork.webapi.model.SystemMessageModel
import com.callenia.android.gurunetwork.webapi.model.TopicDetailModel
import com.callenia.android.gurunetwork.webapi.model.UserMuteInfoModel
import com.github.kittinunf.fuel.core.Method
import java.util.Locale

/**
 * Endpoints are declared either by setting path (with parameters and, where needed, method) or by
 * setting route, which carries the HTTP method and the path together.
 */
sealed class WebAPI : TargetType {

    class GetLimitStockEvent(stockCode: String) : API<List<StockEventDetailModel>>() {
        /**
         * Lowercasing with Locale.ENGLISH keeps the path the same on any device locale, so "ABC"
         * always becomes "abc" even where the default locale maps "I" to a dotless i.
         */
        override val route = Route.GET("/api/stock/${stockCode.lowercase(Locale.ENGLISH)}/contents/v1")
    }

    class GetHomepageList(
        article: Boolean,
        userId: Int,
        timestamp: Long?,
        count: Int?,
    ) : API<List<DynamicModel.General>>() {
        override val route = Route.GET("/api/community/dynamic/my-dynamics/v2")
        /**
         * timestamp and count are nullable and go into the map as null entries when the caller
         * gives none.
         */
        override val parameters = mapOf(
            "article" to article,
            "userId" to userId,
            "timestamp" to timestamp,
            "count" to count
        )
    }

    class GetHomeFoundations : API<List<FoundationModel>>() {
        override val route = Route.GET("/api/fund/feature/home/v1")
    }

    /**
     * page and limit default to 1 and 20, but they are nullable, so a caller can still pass null
     * explicitly.
     */
    class GetHoldingStockFunds(
        market: String,
        code: String,
        page: Int? = 1,
        limit: Int? = 20,
    ) : API<HoldingStockFundsModel>() {
        override val route = Route.GET("/fund/key-stock-funds")
        override val parameters = mapOf(
            "market" to market,
            "code" to code,
            "page" to page,
            "limit" to limit,
        )
    }

    class GetIMPushState(pushDeviceId: String) : API<Boolean>() {
        override val route =
            Route.GET("/api/group-chat/message/notification/v1")
        override val parameters = mapOf("deviceId" to pushDeviceId)
    }

    class GetIPOStocks(
        status: String,
        sortBy: SortBy? = null,
        sort: String? = null,
    ) : API<List<PreListingStock>>() {
        /**
         * status is written into the path as a segment, not sent as a query parameter, so it must
         * be a value the path accepts.
         */
        override val path = "/api/stock/new-stock/$status"
        override val parameters = mapOf(
            "sort" to sort,
            "sortType" to sortBy?.name?.lowercase(Locale.ENGLISH),
        )
    }

    class GetJoinedWealthCircle : API<JoinedCircleModel>() {
        override val route = Route.GET("/api/financial-circle/joined")
    }

    class GetHotHeader : API<List<FeedsFlowBasicModel>>() {
        override val route = Route.GET("/api/hot/home/v1")
    }

    class GetHotTopicRankList : API<List<TopicDetailModel>>() {
        override val route = Route.GET("/api/hot/topic/list/v1")
    }

    class GetHotEtfList : API<List<GuruStock>>() {
        override val route = Route.GET("/api/hot/etf/v1")
    }

    class GetHotStock : API<List<LegacyStock>>() {
        override val route = Route.GET("/api/hotStock")
        /**
         * The page size and page are fixed, so this always asks for the first page of 20.
         */
        override val parameters = mapOf("count" to 20, "page" to 1)
    }

    class GetHeadLine(timestamp: Long?) : WebAPI() {
        override val path = "/api/headline/stock/v1"
        override val parameters = mapOf("timestamp" to timestamp)
    }

    class GetHotPictureTags(isFromHome: Boolean) : API<List<HotPictureTagModel>>() {
        override val route = Route.GET("/api/hot-picture/v1")
        override val parameters = mapOf("isFromHome" to isFromHome)
    }

    class GetHotPicsList(
        tagId: Int,
        page: Int,
        keyword: String? = null,
    ) : API<List<DynamicModel.General>>() {

        override val route = Route.GET("/api/hot-picture/home/${tagId}/v1")
        override val parameters = mapOf(
            "page" to page,
            "keyword" to keyword
        )
    }

    class GetHotSpotDetail(id: Int) : API<HotSpotDetailModel>() {
        override val route = Route.GET("/api/hotspot/${id}/detail/v1")
    }

    class GetHotSpotStocks(id: Int) : API<List<GuruStock>>() {
        override val route = Route.GET("/api/hotspot/${id}/stocks/v1")
    }

    class GetHotSpotArticle(id: Int, timestamp: Long?) : API<List<RecommendRawDataModel.Contents>>() {
        override val route = Route.GET("/api/hotspot/${id}/contents/v1")
        override val parameters = mapOf("timestamp" to timestamp)
    }

    class GetHotSpotDynamics(id: Int, timestamp: Long?) : API<List<DynamicModel.General>>() {
        override val route = Route.GET("/api/hotspot/${id}/dynamics/v2")
        override val parameters = mapOf("timestamp" to timestamp)
    }

    class GetMessageCompatibility : API<MessageCompatibility>() {
        override val route = Route.GET("/api/group-chat/config")
    }

    class GetMyFans(page: Int, userId: String) : WebAPI() {
        override val path = "/api/friendships/followers/v2"
        override val parameters = mapOf("page" to page, "userId" to userId)
    }

    class GetMessageCenterList : API<List<SystemMessageModel>>() {
        override val route = Route.GET("/api/message/notification")
    }

    class GetInteractionMessageList(
        path: String,
        type: String,
        limit: Int?,
        timestamp: Long?,
    ) : API<InteractionMessagesModel>() {
        /**
         * The route is built from caller input. For example, path "/api/x" and type "y" give
         * "/api/x/y". A trailing slash on path would produce a double slash.
         */
        override val route = Route.GET("$path/$type")
        override val parameters = mapOf(
            "limit" to limit,
            "timestamp" to timestamp,
        )
    }

    class GetMessageGroups(path: String) : API<List<MessageCenterModel>>() {
        /**
         * The caller's path is used as the whole route, with no prefix added.
         */
        override val route = Route.GET(path)
    }

    class GetMessageCenterHeaderList : WebAPI() {
        override val path: String
            get() = "/api/message/interaction"
    }

    class GetIMFriendList(
        groupId: String? = null,
        keyword: String? = null,
    ) : API<List<IMFreindListModel>>() {
        /**
         * This is sent as a POST even though the class is named Get, so the two filters go with a
         * POST request.
         */
        override val route = Route.POST("/api/group-chat/address-book/v1")
        override val parameters = mapOf(
            "groupId" to groupId,
            "keyword" to keyword
        )
    }

    /**
     * count has a default but sits before the required endTimestamp, so a caller that omits count
     * must pass endTimestamp by name.
     */
    class GetMeetingList(
        startTimestamp: Long,
        count: Int = 1,
        endTimestamp: Long,
    ) : WebAPI() {
        override val path: String
            get() = "/api/calendar/meetings/v1"
        /**
         * The method is stated explicitly here, unlike the other path-based endpoints in this
         * file.
         */
        override val method: Method
            get() = Method.GET
        override val parameters = mapOf(
            "startTimestamp" to startTimestamp,
            "count" to count,
            "endTimestamp" to endTimestamp
        )
    }

    class GetMeetingMessage(stockType: String?, stockCode: String?) : WebAPI() {
        override val path = "/api/stock/info/meeting/v1"
        override val parameters = mapOf("stockType" to stockType, "stockCode" to stockCode)
    }

    class GetHotspotList : WebAPI() {
        override val path = "/api/hotspots/popular/v1"
    }

    class GetMemberRights : WebAPI() {
        override val path: String
            get() = "/api/vips-equity/v2"
    }

    class GetMutedGroupMembers(groupId: String) : API<List<GroupMemberInfo>>() {
        override val route = Route.GET("/api/group-chat/group/list-not-valid-member")
        override val parameters = mapOf("groupId" to groupId)
    }

    class GetHotDynamics(page: Int?, version: String?) : API<HotDynamicsModel>() {
        override val route = Route.GET("/api/topContent/list")
        /**
         * The page size is fixed at 15 and cannot be changed by the caller; only page and version
         * vary.
         */
        override val parameters = mapOf("page" to page, "size" to 15, "version" to version)
    }

    class GetLiveRoomLiving : WebAPI() {
        override val route = Route.GET("/api/live-room/home/v1")
    }

    class GetLiveChannelDetail(channelId: String) : WebAPI() {
        /**
         * channelId is written into the middle of the path, so it forms one segment of it.
         */
        override val path: String = "/api/live-channels/$channelId/live-channel/v1"
    }

    class GetIMUserTags(userId: Int) : API<IMFreindListModel.Tags>() {
        override val route = Route.GET("/api/group-chat/$userId/tags/v1")
    }

    class GetLiveUserMuteSnapshot(liveId: Int) : API<List<UserMuteInfoModel>>() {
        override val route = Route.GET("/api/financial-circle/live-column/content/mute-users/v1")
        /**
         * The live id is sent under the key "id", not "liveId".
         */
        override val parameters = mapOf("id" to liveId)
    }

    class GetLiveMemberList(liveId: Int, page: Int) : API<List<LiveRoomUserManageModel>>() {
        override val route = Route.GET("/api/financial-circle/live-column/content/online/user/page")
        /**
         * This uses the same "id" key as the mute snapshot, together with a page number.
         */
        override val parameters = mapOf("id" to liveId, "page" to page)
    }

    class GetLiveCommodityShopCard(
        commodityId: Int,
        liveContentId: Int,
    ) : API<LiveCommodityShopItemModel>() {
        override val route = Route.GET("/api/live/commodity/shopCard/v1")
        override val parameters = mapOf("commodityId" to commodityId, "liveContentId" to liveContentId)
    }

    class GetLiveCommodityShopList(
        liveContentId: Int,
    ) : API<List<LiveCommodityShopItemModel>>() {
        override val route = Route.GET("/api/live/commodity/shopList/v1")
        override val parameters = mapOf("liveContentId" to liveContentId)
    }

    class GetHotThemeList(page: Int) : WebAPI() {
        override val path: String
            get() = "/api/subjects/hot"
        override val parameters = mapOf("page" to page)
    }
}
