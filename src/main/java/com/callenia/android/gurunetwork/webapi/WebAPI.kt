/*
 * Describes the app's web requests as data: each nested class turns its constructor arguments into
 * a route or a path, an HTTP method, a parameter map and, for uploads, a file part. Classes that
 * extend WebAPI directly set path and sometimes method and parameterEncoding as separate members.
 * Classes that extend API<T> usually set one Route that couples method and path, and their type
 * argument names the expected result. Building an instance sends nothing. Values assigned with =
 * are fixed when the object is constructed, while get() members are rebuilt on every read. A few
 * payment and account requests add a signature hashed from their own fields and the logged-in
 * user's token from GuruNetwork.userDelegate.
 */
package com.callenia.android.gurunetwork.webapi

import android.net.Uri
import android.os.Build
import com.callenia.android.baseextensions.extensions.HashAlgorithm
import com.callenia.android.baseextensions.extensions.toHashString
import com.callenia.android.baseextensions.tools.ContextProvider
import com.callenia.android.baseextensions.tools.GuruSerialization
import com.callenia.android.baseextensions.tools.PackageInfoUtil
import com.callenia.android.gurunetwork.chatroom.ChatMessageBaseModel
import com.callenia.android.gurunetwork.chatroom.ChatMessageType
import com.callenia.android.gurunetwork.chatroom.NormalMessageModel
import com.callenia.android.gurunetwork.feedsflowmodel.DynamicFileModel
import com.callenia.android.gurunetwork.feedsflowmodel.DynamicModel
import com.callenia.android.gurunetwork.feedsflowmodel.FeedsFlowBasicModel
import com.callenia.android.gurunetwork.feedsflowmodel.RecommendRawDataModel
import com.callenia.android.gurunetwork.feedsflowmodel.SearchArticleType
import com.callenia.android.gurunetwork.feedsflowmodel.StockDiscussModel
import com.callenia.android.gurunetwork.genericmodel.GuruStock
import com.callenia.android.gurunetwork.genericmodel.LegacyStock
import com.callenia.android.gurunetwork.hqapi.model.MarketRegion
import com.callenia.android.gurunetwork.networking.API
import com.callenia.android.gurunetwork.networking.GuruNetwork
import com.callenia.android.gurunetwork.networking.Route
import com.callenia.android.gurunetwork.networking.Route.DELETE
import com.callenia.android.gurunetwork.networking.Route.GET
import com.callenia.android.gurunetwork.networking.Route.POST
import com.callenia.android.gurunetwork.networking.Route.PUT
import com.callenia.android.gurunetwork.networking.TargetType
import com.callenia.android.gurunetwork.quoteapi.model.StockBaseData
import com.callenia.android.gurunetwork.roadshowapi.model.Entrance
import com.callenia.android.gurunetwork.roadshowapi.model.InviteCodeModel
import com.callenia.android.gurunetwork.webapi.model.AbnormalChangeCalendar
import com.callenia.android.gurunetwork.webapi.model.AccountMergeInfoModel
import com.callenia.android.gurunetwork.webapi.model.AddressAreaNodeModel
import com.callenia.android.gurunetwork.webapi.model.AdvisoryCertificationItem
import com.callenia.android.gurunetwork.webapi.model.AlbumInfo
import com.callenia.android.gurunetwork.webapi.model.AlbumModel
import com.callenia.android.gurunetwork.webapi.model.AnnouncementFilterModel
import com.callenia.android.gurunetwork.webapi.model.ArticleModel
import com.callenia.android.gurunetwork.webapi.model.BatchAddStock
import com.callenia.android.gurunetwork.webapi.model.BatchAttentionItem
import com.callenia.android.gurunetwork.webapi.model.CapitalFlowDataModel
import com.callenia.android.gurunetwork.webapi.model.ChannelBanner
import com.callenia.android.gurunetwork.webapi.model.ChannelSelectRawDataModel
import com.callenia.android.gurunetwork.webapi.model.ChatRoomAddressModel
import com.callenia.android.gurunetwork.webapi.model.ChatRoomModel
import com.callenia.android.gurunetwork.webapi.model.CheckUpgradeModel
import com.callenia.android.gurunetwork.webapi.model.CheckoutInformation
import com.callenia.android.gurunetwork.webapi.model.ChiefCircleDetailModel
import com.callenia.android.gurunetwork.webapi.model.ChiefCircleGuideInfoModel
import com.callenia.android.gurunetwork.webapi.model.ChiefCircleTagModel
import com.callenia.android.gurunetwork.webapi.model.CircleLiveIntroModel
import com.callenia.android.gurunetwork.webapi.model.CircleLiveModel
import com.callenia.android.gurunetwork.webapi.model.DoTaskResultModel
import com.callenia.android.gurunetwork.webapi.model.DynamicImageUploadModel
import com.callenia.android.gurunetwork.webapi.model.DynamicRefContents
import com.callenia.android.gurunetwork.webapi.model.DynamicSource
import com.callenia.android.gurunetwork.webapi.model.EmpiricalRecordModel
import com.callenia.android.gurunetwork.webapi.model.EnterLiveRoomCheckResultModel
import com.callenia.android.gurunetwork.webapi.model.EntranceType
import com.callenia.android.gurunetwork.webapi.model.ExchangeOrderModel
import com.callenia.android.gurunetwork.webapi.model.FeaturedAnnouncementModel
import com.callenia.android.gurunetwork.webapi.model.FeaturedSearchModel
import com.callenia.android.gurunetwork.webapi.model.FinancialCircleTipResult
import com.callenia.android.gurunetwork.webapi.model.FoundationModel
import com.callenia.android.gurunetwork.webapi.model.FullTaskListModel
import com.callenia.android.gurunetwork.webapi.model.FundInterpretationModel
import com.callenia.android.gurunetwork.webapi.model.GTInitInfo
import com.callenia.android.gurunetwork.webapi.model.GlhCoinChargeLevel
import com.callenia.android.gurunetwork.webapi.model.GroupMemberInfo
import com.callenia.android.gurunetwork.webapi.model.GroupMemberSearchResultModel
import com.callenia.android.gurunetwork.webapi.model.GroupStatusModel
import com.callenia.android.gurunetwork.webapi.model.HavePurchasedRawDataModel
import com.callenia.android.gurunetwork.webapi.model.HoldingStockFundsModel
import com.callenia.android.gurunetwork.webapi.model.HotDynamicsModel
import com.callenia.android.gurunetwork.webapi.model.HotPictureTagModel
import com.callenia.android.gurunetwork.webapi.model.HotSearchKeyModel
import com.callenia.android.gurunetwork.webapi.model.HotSpotDetailModel
import com.callenia.android.gurunetwork.webapi.model.IMFreindListModel
import com.callenia.android.gurunetwork.webapi.model.InteractionMessagesModel
import com.callenia.android.gurunetwork.webapi.model.IsGroupOwnerOrAdmin
import com.callenia.android.gurunetwork.webapi.model.JoinedCircleModel
import com.callenia.android.gurunetwork.webapi.model.LiveCommodityShopItemModel
import com.callenia.android.gurunetwork.webapi.model.LiveRoomUserManageModel
import com.callenia.android.gurunetwork.webapi.model.LocationAndGiscList
import com.callenia.android.gurunetwork.webapi.model.MarketType
import com.callenia.android.gurunetwork.webapi.model.MessageCenterModel
import com.callenia.android.gurunetwork.webapi.model.MessageCompatibility
import com.callenia.android.gurunetwork.webapi.model.MorningPaperModel
import com.callenia.android.gurunetwork.webapi.model.MuteStatus
import com.callenia.android.gurunetwork.webapi.model.MyQATabModel
import com.callenia.android.gurunetwork.webapi.model.MyQAUnreadCountModel
import com.callenia.android.gurunetwork.webapi.model.NimLoginInfo
import com.callenia.android.gurunetwork.webapi.model.OrderModel
import com.callenia.android.gurunetwork.webapi.model.OrderStatus
import com.callenia.android.gurunetwork.webapi.model.PersonalInfo
import com.callenia.android.gurunetwork.webapi.model.PersonalUser
import com.callenia.android.gurunetwork.webapi.model.PointRecordItem
import com.callenia.android.gurunetwork.webapi.model.PoplarETFModel
import com.callenia.android.gurunetwork.webapi.model.PreListingStock
import com.callenia.android.gurunetwork.webapi.model.PreOrderModel
import com.callenia.android.gurunetwork.webapi.model.PreferredStockInfo
import com.callenia.android.gurunetwork.webapi.model.ProfessionAuthorModel
import com.callenia.android.gurunetwork.webapi.model.ProfessionalArticlesModel
import com.callenia.android.gurunetwork.webapi.model.PurchaseDetail
import com.callenia.android.gurunetwork.webapi.model.PurchaseResult
import com.callenia.android.gurunetwork.webapi.model.PushConfigModel
import com.callenia.android.gurunetwork.webapi.model.PushDeviceInfoBean
import com.callenia.android.gurunetwork.webapi.model.QuizDetailModel
import com.callenia.android.gurunetwork.webapi.model.RedeemResultModel
import com.callenia.android.gurunetwork.webapi.model.RiskTipModel
import com.callenia.android.gurunetwork.webapi.model.RoadshowAudienceCountModel
import com.callenia.android.gurunetwork.webapi.model.RoadshowChannelItem
import com.callenia.android.gurunetwork.webapi.model.RoadshowInfoRawDataModel
import com.callenia.android.gurunetwork.webapi.model.RootTabsModel
import com.callenia.android.gurunetwork.webapi.model.SearchAllModel
import com.callenia.android.gurunetwork.webapi.model.SearchNewsListModel
import com.callenia.android.gurunetwork.webapi.model.SearchPortfolioStockListModel
import com.callenia.android.gurunetwork.webapi.model.SearchStockListModel
import com.callenia.android.gurunetwork.webapi.model.SearchSubjectDetailModel
import com.callenia.android.gurunetwork.webapi.model.SearchTelegramDetailModel
import com.callenia.android.gurunetwork.webapi.model.SearchTopicDetailModel
import com.callenia.android.gurunetwork.webapi.model.SearchUserListModel
import com.callenia.android.gurunetwork.webapi.model.SelectTopicDefaultPageModel
import com.callenia.android.gurunetwork.webapi.model.SettlementModel
import com.callenia.android.gurunetwork.webapi.model.ShareUrlResultModel
import com.callenia.android.gurunetwork.webapi.model.ShopColumnsModel
import com.callenia.android.gurunetwork.webapi.model.SkuItemModel
import com.callenia.android.gurunetwork.webapi.model.SortBy
import com.callenia.android.gurunetwork.webapi.model.StockConnectFlowEntrance
import com.callenia.android.gurunetwork.webapi.model.StockEventDetailModel
import com.callenia.android.gurunetwork.webapi.model.StockHotspotModel
import com.callenia.android.gurunetwork.webapi.model.StockIndicatorConfigModel
import com.callenia.android.gurunetwork.webapi.model.StockIndicatorDetailConfigModel
import com.callenia.android.gurunetwork.webapi.model.StockInfoContentType
import com.callenia.android.gurunetwork.webapi.model.StockSortProperty
import com.callenia.android.gurunetwork.webapi.model.Switch
import com.callenia.android.gurunetwork.webapi.model.SyntheticFundSearchResult
import com.callenia.android.gurunetwork.webapi.model.SystemMessageModel
import com.callenia.android.gurunetwork.webapi.model.SystemMessagesModel
import com.callenia.android.gurunetwork.webapi.model.TelegramCategory
import com.callenia.android.gurunetwork.webapi.model.TelegramDetailModel
import com.callenia.android.gurunetwork.webapi.model.ThemeHotModel
import com.callenia.android.gurunetwork.webapi.model.ThirdPartAuth
import com.callenia.android.gurunetwork.webapi.model.TidingsSharedBean
import com.callenia.android.gurunetwork.webapi.model.TopicDetailModel
import com.callenia.android.gurunetwork.webapi.model.TtsStsCredentials
import com.callenia.android.gurunetwork.webapi.model.UserAddressItemModel
import com.callenia.android.gurunetwork.webapi.model.UserInfo
import com.callenia.android.gurunetwork.webapi.model.UserInfoUpdateTip
import com.callenia.android.gurunetwork.webapi.model.UserMuteInfoModel
import com.callenia.android.gurunetwork.webapi.model.UserStockGroup
import com.callenia.android.gurunetwork.webapi.model.VideoCommentModel
import com.callenia.android.gurunetwork.webapi.model.VideoPlayMuteStatus
import com.callenia.android.gurunetwork.webapi.model.VideoServiceType
import com.callenia.android.gurunetwork.webapi.model.VipCenterModel
import com.callenia.android.gurunetwork.webapi.model.VipChanceNoticeModel
import com.callenia.android.gurunetwork.webapi.model.VipChiefCircleModel
import com.callenia.android.gurunetwork.webapi.model.VipDiscountModel
import com.callenia.android.gurunetwork.webapi.model.VipPurchaseResult
import com.callenia.android.gurunetwork.webapi.model.VipValidDialogModel
import com.callenia.android.gurunetwork.webapi.model.WeComContactsMenuModel
import com.callenia.android.gurunetwork.webapi.model.WealthCircleDetailModel
import com.callenia.android.gurunetwork.webapi.model.WealthCircleLessonsModel
import com.callenia.android.gurunetwork.webapi.model.WealthCircleProduct
import com.callenia.android.gurunetwork.webapi.model.stocktool.LegacyStockConnectSearch
import com.callenia.android.gurunetwork.webapi.model.viphome.SVIPRecommendHeader
import com.callenia.android.gurunetwork.webapi.model.viphome.VipRecommendModel
import com.github.kittinunf.fuel.core.BlobDataPart
import com.github.kittinunf.fuel.core.DataPart
import com.github.kittinunf.fuel.core.FileDataPart
import com.github.kittinunf.fuel.core.Method
import com.yl.lib.privacy_replace.PrivacyFile
import java.io.File
import java.util.Locale
import kotlinx.serialization.Serializable

/**
 * Shorthand for request parameter maps. Keys are wire names and values may be null, so optional
 * arguments stay in the map as null entries instead of being dropped. Several classes below
 * declare narrower maps such as Map<String, Int> or Map<String, Long?>; these still satisfy this
 * type because Map is covariant in its value type.
 */
typealias Parameters = Map<String, Any?>

/**
 * Root of the request catalogue. Because it is sealed, its direct subclasses must be declared in
 * this package and module, so a when over WebAPI values can be exhaustive. Nested classes that
 * extend API<T> instead are grouped here by nesting, which gives them qualified names such as
 * WebAPI.GetUserInfo; they are not WebAPI subtypes through this declaration.
 */
sealed class WebAPI : TargetType {

    // Binds an email to the current account with a verification code. The parameter map is built
    // once in the constructor, so email and code are fixed for the life of the instance. A Unit
    // result means callers only learn success or failure.
    class BindEmailAccount(email: String, code: String) :
        API<Unit>() {
        override val route: Route get() = Route.POST("/api/user/bind/verify/email")
        override val parameters: Parameters? = mapOf("email" to email, "code" to code)
    }

    // Phone version of BindEmailAccount. The code argument is sent under the wire name
    // verificationCode, and the country code travels separately from the number, for example
    // countryCode 44 next to a national number, not one combined string.
    class BindPhoneAccount(countryCode: String, phone: String, code: String) :
        API<Unit>() {
        override val route: Route get() = Route.POST("/api/user/bind/verify/phone")
        override val parameters: Parameters? =
            mapOf("countryCode" to countryCode, "phone" to phone, "verificationCode" to code)
    }

    // The body is identical to BindEmailAccount's, so the only difference between the two requests
    // is the route they post to.
    class BindEmail(email: String, code: String) :
        API<Unit>() {
        override val route: Route get() = Route.POST("/api/user/bind/email")
        override val parameters: Parameters? = mapOf("email" to email, "code" to code)
    }

    // Same three inputs as BindPhoneAccount, renamed on the wire: areaCode becomes countryCode and
    // captcha becomes verificationCode. Unlike BindPhoneAccount, this returns an
    // AccountMergeInfoModel rather than Unit, so the caller gets a body to inspect.
    class BindPhone(areaCode: String, phoneNumber: String, captcha: String) :
        API<AccountMergeInfoModel>() {
        override val route: Route get() = Route.POST("/api/user/bind/phone/v2")
        override val parameters: Parameters? = mapOf(
            "countryCode" to areaCode,
            "phone" to phoneNumber,
            "verificationCode" to captcha
        )
    }

    // Forwards four credentials unchanged with a GET. Nothing is hashed or checked here, so sign
    // must already be computed by the caller.
    class BindQQ(
        openid: String,
        openkey: String,
        pf: String,
        sign: String
    ) : API<Unit>() {
        override val route: Route get() = Route.GET("/api/qq/bind")
        override val parameters: Parameters? =
            mapOf("openid" to openid, "openkey" to openkey, "pf" to pf, "sign" to sign)
    }

    // Posts a single authorization code as given and expects a Boolean result.
    class BindWeCom(code: String) : API<Boolean>() {
        override val route: Route get() = Route.POST("/api/wecom/auth/bind")
        override val parameters: Parameters? =
            mapOf("code" to code)
    }

    // Shared base for the shield actions on a group message. A subclass only chooses action; every
    // request PUTs msgId, that action and the fixed value shieldMsg to one endpoint. In this file
    // the subclasses are AddGroupMsgBizTypeShield, DeleteGroupMsgBizTypeShield and
    // QuoteAndTryToPublicQuotedMessage.
    sealed class ModifyShieldMsg(val msgId: String) :
        API<Boolean>() {
        abstract val action: String
        override val route: Route
            get() = Route.PUT("/api/group-chat/modify-group-msg/bizType")

        /**
         * This must stay a getter. A subclass such as AddGroupMsgBizTypeShield stores action in
         * its own constructor, which runs after this base constructor. A map built here with =
         * would read action before that assignment and capture null; reading it on each access
         * sees the subclass value, for example add.
         */
        override val parameters: Parameters
            get() = mapOf(
                "msgId" to msgId,
                "action" to action,
                "value" to "shieldMsg"
            )
    }

    // Adds the shield: parameters become msgId, action add and value shieldMsg.
    class AddGroupMsgBizTypeShield(msgId: String) :
        ModifyShieldMsg(msgId) {
        override val action: String = "add"

    }

    // Spells out path and method instead of a Route. All seven address fields are required strings
    // and are sent under their own names. Because the class extends WebAPI directly, it declares
    // no result type.
    class AddDistributionInformation(
        name: String,
        phoneNum: String,
        address: String,
        city: String,
        state: String,
        country: String,
        countryCode: String,
    ) : WebAPI() {
        override val path: String = "/api/user-address/v1"
        override val parameters: Parameters? = mapOf(
            "name" to name,
            "phoneNum" to phoneNum,
            "address" to address,
            "city" to city,
            "state" to state,
            "country" to country,
            "countryCode" to countryCode
        )
        override val method: Method = Method.POST
    }

    // Adds every given stock to every given group in one POST. Each stock is flattened to market
    // followed by code, with a missing part replaced by an empty string. For example, market sh
    // and code 600000 give sh600000; a null market gives 600000; both null give an empty string,
    // which is still sent. Group ids pass through unchanged.
    class AddStockToGroup(stocks: List<StockBaseData>, groups: List<Int>) :
        API<Unit>() {
        override val route: Route.POST
            get() = Route.POST("/api/stock-groups/stocks/v1")
        override val parameters: Parameters? = mapOf(
            "stocks" to stocks.map { "${it.market ?: ""}${it.code ?: ""}" },
            "groups" to groups
        )
    }

    // Deprecated in favour of AddStockToGroup, which sends the identical body to the identical
    // endpoint. A change to the stock string format has to be made in both classes.
    @Deprecated("use API version", ReplaceWith("AddStockToGroup"))
    class AddUserStockGroupStock(stocks: List<StockBaseData>, groups: List<Int>) :
        WebAPI() {
        override val path: String = "/api/stock-groups/stocks/v1"
        override val method: Method = Method.POST
        override val parameters: Parameters? = mapOf(
            "stocks" to stocks.map { "${it.market ?: ""}${it.code ?: ""}" },
            "groups" to groups
        )
    }

    // Creates a named stock group. category is etf only when isEtf is exactly true; false and null
    // both send a null category, so null cannot mean anything different from false here. The same
    // rule is repeated by the other stock-group requests in this file.
    class AddUserStockGroup(name: String, isEtf: Boolean?) :
        API<Unit>() {
        override val route: Route.POST
            get() = Route.POST("/api/stock-groups/v1")
        override val parameters: Parameters? =
            mapOf("name" to name, "category" to if (isEtf == true) "etf" else null)
    }


    // The argument names differ from the wire names: selectingAccount is sent as selectedAccount
    // and deprecatingAccount as deprecatedAccount. Both ids are nullable and are kept in the map
    // even when null.
    class AccountMerge(
        selectingAccount: Int?,
        deprecatingAccount: Int?
    ) : API<Unit>() {
        override val route: Route.POST
            get() = Route.POST("/api/user/merge/v1")
        override val parameters: Parameters? = mapOf(
            "selectedAccount" to selectingAccount,
            "deprecatedAccount" to deprecatingAccount
        )
    }

    // Has no parameters. The route is a stored value assigned once, not a getter.
    class AnnouncementTypeFilter : API<List<AnnouncementFilterModel>>() {
        override val route: Route.GET = Route.GET("/api/featured-announcement/filter/v1")
    }

    // All three filters are optional. A null timestamp, market or code stays in the map as a null
    // entry rather than being removed.
    class AnnouncementContentList(
        timestamp: Long?,
        market: String?,
        code: String?
    ) : API<List<FeaturedAnnouncementModel>>() {
        override val parameters: Parameters? = mapOf(
            "timestamp" to timestamp,
            "market" to market,
            "code" to code
        )
        override val route: Route.GET = Route.GET("/api/featured-announcement/search/content/v1")
    }

    // Unlike AnnouncementContentList, the timestamp here is non-null, so a calendar request always
    // carries it.
    class AnnouncementCalendar(timestamp: Long) :
        API<AbnormalChangeCalendar>() {
        override val route: Route.GET
            get() = Route.GET("/api/featured-announcement/calendar/v1")
        override val parameters: Parameters? = mapOf("timestamp" to timestamp)
    }

    // The target user id is sent under toAccount, not userId, together with the id of the group
    // the user belongs to.
    class AddFriendFromGroup(userId: Int, groupId: String) : API<Boolean>() {
        override val route: Route
            get() = Route.POST("/api/group-chat/add-friend/v1")
        override val parameters: Parameters? = mapOf(
            "toAccount" to userId,
            "groupId" to groupId
        )
    }

    // Sends one message to many groups in a single request. pictures defaults to an empty list, so
    // pictureUrls is always a list and never null. riskTipId defaults to null and stays in the map
    // as a null entry.
    class BatchSendGroupMessage(
        groupIds: List<String>,
        content: String,
        pictures: List<String> = emptyList(),
        riskTipId: Int? = null
    ) : API<Boolean>() {
        override val route: Route
            get() = Route.POST("/api/group-chat/batch/one2one/v1")
        override val parameters: Parameters? = mapOf(
            "groupIds" to groupIds,
            "content" to content,
            "pictureUrls" to pictures,
            "riskTipId" to riskTipId
        )
    }

    // The FoundationModel objects themselves go under fundReqList, so their serialized shape is
    // decided by that model rather than by this class.
    class AddUserFunds(
        funds: List<FoundationModel>
    ) : API<Boolean>() {
        override val route: Route.POST
            get() = Route.POST("/api/userfund/batch-add/v1")
        override val parameters: Parameters? =
            mapOf("fundReqList" to funds)
    }

    // Deletes the current account after a verification code. The sign is the SHA-1 of the user
    // token, the code and the timestamp joined with no separator. For example, token abc, code
    // 1234 and time 1000 hash the text abc12341000.
    class AbandonAccount(captcha: String) : API<Unit>() {
        override val route: Route.DELETE
            get() = Route.DELETE("/api/user/v1")
        /**
         * Seconds rather than milliseconds, taken once at construction. The field must be declared
         * before parameters, because property initializers run top to bottom, and the same value
         * has to appear both in the timestamp entry and inside the hashed text.
         */
        private val currentTimestamp = System.currentTimeMillis() / 1000

        // The sign is only sent when a user token is available
        override val parameters: Parameters? = run {
            val token = GuruNetwork.userDelegate?.token
            // toHashString returns a nullable String. A missing token skips the let block, and
            // sign is then left as a null entry.
            val sign = token?.let { "$it$captcha$currentTimestamp".toHashString(HashAlgorithm.SHA_1) }
            mapOf(
                "code" to captcha,
                "timestamp" to currentTimestamp,
                "sign" to sign
            )
        }
    }

    // Sets only path and parameters, so the HTTP method is whatever WebAPI supplies by default.
    class ArticleRecommend(
        postId: Int
    ) : WebAPI() {
        override val parameters: Parameters? = mapOf(
            "postId" to postId
        )
        override val path: String = "/api/recommend/posts"
    }

    // Asks about many posts at once. The whole id list goes under ids in one POST, and an empty
    // list is still sent.
    class ArticleUnlockStatus(idList: List<Int>) : WebAPI() {
        override val path: String = "/api/unlock-status/v1"
        override val method: Method = Method.POST
        override val parameters: Parameters? = mapOf(
            "ids" to idList
        )
    }

    // Copies each field of the model into the body under the same name, including id. The response
    // is the stored address, returned as a UserAddressItemModel.
    class AddUserAddress(address: UserAddressItemModel) :
        API<UserAddressItemModel>() {
        override val route: Route
            get() = Route.POST("/api/user/address/v1")
        override val parameters: Parameters? =
            mapOf(
                "id" to address.id,
                "province" to address.province,
                "provinceCode" to address.provinceCode,
                "city" to address.city,
                "cityCode" to address.cityCode,
                "area" to address.area,
                "areaCode" to address.areaCode,
                "phoneNum" to address.phoneNum,
                "consignee" to address.consignee,
                "address" to address.address
            )
    }

    // PUTs the birthday string exactly as given. No date format is enforced here, so the caller
    // must produce a value the endpoint accepts.
    class AddUserBirthday(birthday: String) :
        API<Unit>() {
        override val route: Route.PUT
            get() = Route.PUT("/api/real-name/authentication/birthday/v1")
        override val parameters: Parameters? =
            mapOf("birthday" to birthday)
    }

    // Unlike AddStockToGroup, the stocks are not flattened to strings. The BatchAddStock entries
    // are placed under stocks as they are, so their own serialization shapes the body.
    class BatchAddUserStock(param: List<BatchAddStock>) :
        WebAPI() {
        override val path: String = "/api/userstock/batch-add/v1"
        override val method: Method = Method.POST
        override val parameters: Parameters? =
            mapOf("stocks" to param)
    }

    // Checks a verification code for either a phone or an email. type says which one, and the
    // unused contact fields may be null. path, parameters and method are getters over private
    // constructor properties, so each read builds a new map from the same stored values.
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

    // rid is sent under roadshowId. Both values are nullable, and a null still appears as an
    // entry.
    class CheckInviteCode(private val rid: Int?, private val inviteCode: String?) : API<InviteCodeModel>() {
        override val route: Route.POST
            get() = Route.POST("/api/video/roadshow/checkInviteCode")
        override val parameters: Map<String, Any?>?
            get() = mapOf("roadshowId" to rid,
                    "inviteCode" to inviteCode)
    }

    // Sends only the task id. ExecuteTask is the call that also sends an event name and an
    // optional extra id, to a different route.
    class DoTaskV2(private val taskId: Int) : API<DoTaskResultModel>() {
        override val route: Route.POST
            get() = Route.POST("/api/user-task/doTask/V2")
        override val parameters: Map<String, Int>?
            get() = mapOf("taskId" to taskId)
    }

    // Asks which stocks are in the user's list. The codes are joined with commas into one
    // stockCodes value: sh600000 and hk00700 become sh600000,hk00700, and an empty list sends an
    // empty string. The result maps each code to its flag, with nullable keys and values.
    class CheckIsUserStock(private val stocks: List<String>) : API<Map<String?, Boolean?>>() {
        override val route: Route.GET
            get() = Route.GET("/api/userstock/isUserStock")
        override val parameters: Map<String, String?>?
            get() = mapOf("stockCodes" to stocks.joinToString(separator = ","))
    }

    // Sends a purchase receipt for checking. The sign is a two-step lowercase SHA-256: first over
    // token, orderId, channel and platform joined together, then over that digest, the public key
    // and the user token. Without a user token the let block is skipped and sign is null.
    class CheckoutOrder(
            private val channel: String,
            private val orderId: String,
            private val productId: String,
            private val token: String,
            private val publicKey: String
    ) : API<Unit>() {
        /**
         * Declared before parameters because the sign computation reads it during construction,
         * and property initializers run in declaration order.
         */
        private val platform: String = GuruNetwork.platform
        // pay check
        override val route: Route = Route.POST("/transaction/api/receipt")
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

    // The caller supplies the timestamp and sign already computed. This class only forwards them
    // with the access token, as strings, and the getter rebuilds the map on each read.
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

    // Same shape as BindWeibo, with an authorization code in place of the access token.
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

    // Posts the text of a chat room message to a check endpoint. The Unit result means callers
    // only learn success or failure.
    class CheckChatRoomMessage(private val message: String) : API<Unit>() {
        override val route: Route.POST
            get() = Route.POST("/api/chatroom/check/msg/v1")
        override val parameters: Map<String, String?>?
            get() = mapOf("message" to message)
    }

    // Fund version of CheckIsUserStock. Here the inner codes go as a list under innerCodeList in a
    // POST, not as a comma-joined string.
    class CheckChoiceState(private val innerCodes: List<String>) : API<Map<String?, Boolean?>>() {
        override val route: Route.POST
            get() = Route.POST("/api/userfund/isUserFund")
        override val parameters: Map<String, List<String>?>?
            get() = mapOf("innerCodeList" to innerCodes)
    }

    // devIden is a fixed text rather than a device identifier, and osVer is read from
    // Build.VERSION.RELEASE when the object is built.
    class CheckUpgrade : API<CheckUpgradeModel>() {
        override val route: Route.POST
            get() = Route.POST("/api/app/vercheck")
        /**
         * Evaluated once when the object is created. The app id is the package name. For the
         * version, delegate values win and PackageInfoUtil is only the fallback when the delegate
         * or its value is null.
         */
        override val parameters: Map<String, Any?>? = mapOf(
                "appId" to PackageInfoUtil.packageName,
                "appVer" to (GuruNetwork.delegate?.appVersionCode ?: PackageInfoUtil.versionCode),
                "osType" to "android",
                "osVer" to Build.VERSION.RELEASE,
                "devIden" to "unpermission"
        )
    }

    // Paged list of selected column articles. version is always the string 2.0, so only page and
    // count change between calls.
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

    // Plain paging request; both page and count are required and are sent as Int values.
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

    // Posts only a name to the same route as CreateV2GroupChat. The body has no groupType entry,
    // and that is the only difference between the two requests.
    class CreateGroupChat(private val groupName: String) : API<String>() {
        override val route: Route.POST
            get() = Route.POST("/api/group-chat/v1")
        override val parameters: Map<String, String?>?
            get() = mapOf("name" to groupName)
    }

    // Takes no arguments; the Boolean result is all the caller receives.
    class CheckIndustryLeaderEntrance() : API<Boolean>() {
        override val route: Route.GET
            get() = Route.GET("/api/industry-leader/check/v1")
    }

    // Same route and name field as CreateGroupChat, plus groupType GROUP_CHAT_V2.
    class CreateV2GroupChat(private val groupName: String) : API<String>() {
        override val route: Route.POST
            get() = Route.POST("/api/group-chat/v1")
        override val parameters: Map<String, String?>?
            get() = mapOf("name" to groupName, "groupType" to "GROUP_CHAT_V2")
    }

    // Has no parameters; the role answer comes back as an IsGroupOwnerOrAdmin model.
    class CheckUserIsGroupOwnerOrAdmin : API<IsGroupOwnerOrAdmin>() {
        override val route: Route.GET
            get() = Route.GET("/api/group-chat/user/role/check/v1")
    }

    // The service type is sent as its key, not its enum name, together with the video id. The
    // other video requests in this file use the same pairing.
    class CheckVideoPlayMuteStatus(private val type: VideoServiceType, private val videoId: Int) : API<VideoPlayMuteStatus>() {
        override val route: Route.GET
            get() = Route.GET("/api/video/muteStatus/v1")
        override val parameters: Map<String, Any?>?
            get() = mapOf(
                    "videoServiceType" to type.key,
                    "videoId" to videoId
            )
    }

    // Removes the shield with action delete. Using a getter here works the same as
    // AddGroupMsgBizTypeShield's stored value, because the base reads action only when parameters
    // is accessed.
    class DeleteGroupMsgBizTypeShield(msgId: String) : ModifyShieldMsg(msgId) {
        override val action: String
            get() = "delete"
    }

    // POSTs to a full path chosen by the caller, so one class serves any clear-all endpoint. The
    // path is used as given, with no prefix or version added.
    class ClearAllMessages(private val fullPath: String) : API<Unit>() {
        override val route: Route.POST
            get() = Route.POST(fullPath)
    }

    // Reports a chat room message. id builds the path while roomId is a separate optional body
    // field, so the two can differ. The other nullable fields stay in the map as null entries.
    class ChatRoomFeedback(
            private val id: String,
            private val roomId: String?,
            private val messageId: String?,
            private val timestamp: Long?,
            private val content: String,
            private val reason: String,
            private val nimUserId: String?
    ) : API<Unit>() {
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

    // Sends the user id and a fixed app name with a GET. GetNimLoginInfo sends the same app name.
    class ClearUserCache(private val userId: String) : API<Unit>() {
        override val route: Route.GET
            get() = Route.GET("/api/chatroom/clear/cache/v1")
        override val parameters: Map<String, String?>?
            get() = mapOf("userId" to userId, "appName" to "glh")
    }

    // The room id sits in the path, so no parameters are needed; the result is the count as an
    // Int.
    class ChatRoomOnlineCount(private val id: Int) : API<Int>() {
        override val route: Route.GET
            get() = Route.GET("/api/chatroom/$id/online-count/v1")
    }

    // Pins or unpins a post through the same PUT: isStickTop true pins and false unpins. circleId
    // is used twice, in the path and again as momentId in the body.
    class ChiefCircleStickTop(
            private val circleId: Int,
            private val dynamicId: Int,
            private val isStickTop: Boolean
    ) : API<Unit>() {
        override val route: Route.PUT
            get() = Route.PUT("/api/moment/$circleId/content/top/v1")
        override val parameters: Map<String, Any?>?
            get() = mapOf(
                    "dynamicId" to dynamicId,
                    "momentId" to circleId,
                    "top" to isStickTop
            )
    }

    // The address id sits in the path, so the DELETE carries no parameters.
    class DeleteUserAddress(private val id: Int) : API<Unit>() {
        override val route: Route.DELETE
            get() = Route.DELETE("/api/user/address/$id/v1")
    }

    // Deletes by POSTing to a delete path rather than by using the DELETE method.
    class DeleteArticle(private val postId: Int) : API<Unit>() {
        override val route: Route.POST
            get() = Route.POST("/api/post/$postId/delete")
    }

    // A DELETE whose parameters are JSON-encoded. momentTagReqs holds a one-item list made from
    // circleId.
    class DeleteChiefCircleTag(private val circleId: Int) : API<Unit>() {
        override val route: Route.DELETE
            get() = Route.DELETE("/api/moment/tag/delete/$circleId/v1")
        override val parameterEncoding: TargetType.ParameterEncoding
            get() = TargetType.ParameterEncoding.JSON
        override val parameters: Map<String, List<Int>>?
            get() = mapOf("momentTagReqs" to listOf(circleId))
    }

    // Sets the DELETE method explicitly. The comment id is the only input and sits in the path.
    class DeleteComment(private val commentId: Int) : WebAPI() {
        override val path: String
            get() = "/api/comments/$commentId/v1"
        override val method: Method
            get() = Method.DELETE
    }

    // The source enum name is lowercased once at construction with an English locale and reused by
    // both branches; a constant named Article would become article. When removing, everything is
    // in the path and parameters is null; when adding, source and refId go in the body.
    class CollectThings(private val currentStates: Boolean, source: DynamicSource, private val refId: Int) : API<Unit>() {
        private val sourceName = source.name.lowercase(Locale.ENGLISH)
        // An item that is already collected gets removed, otherwise it gets added
        override val route: Route
            get() = when (currentStates) {
                true -> Route.DELETE("/api/favorite/$sourceName/$refId/v2")
                false -> Route.POST("/api/favorite/v2")
            }
        override val parameters: Map<String, Any?>?
            get() = when (currentStates) {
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


    // Like toggle for a dynamic. currentStates true means it is already liked: a DELETE then
    // carries category, type and id in the path and has no parameters. false POSTs the same three
    // values as model, type and id. Both members are fixed at construction, and route is inferred
    // as the common supertype of its two branches.
    class DynamicLike(currentStates: Boolean, dynamicCategory: Int, dynamicType: Int, dynamicId: Int) : API<Unit>() {

        override val route = if (currentStates) {
            Route.DELETE("/api/community/dynamic/like/$dynamicCategory/$dynamicType/$dynamicId")
        } else {
            Route.POST("/api/community/dynamic/like")
        }

        override val parameters = if (currentStates) null else mapOf(
            "model" to dynamicCategory,
            "type" to dynamicType,
            "id" to dynamicId
        )
    }

    // liveId is sent under the key id. The route and map are stored values built once.
    class EnterLiveRoomCheck(liveId: Int) : API<EnterLiveRoomCheckResultModel>() {

        override val route = Route.GET("/api/financial-circle/live-column/content/before-join-live-room/v1")
        override val parameters: Map<String, Int>? = mapOf("id" to liveId)
    }

    // Does not override method, so it uses the WebAPI default. The code is sent under cdKey as
    // given.
    class ExchangeCoupon(cdKey: String) : WebAPI() {
        override val path = "/api/user-coupons/exchange"
        override val parameters = mapOf("cdKey" to cdKey)
    }

    // eventName and taskID always travel together. The optional id stays in the map as a null
    // entry when absent. DoTaskV2 is the variant that needs only a task id.
    class ExecuteTask(eventName: String, taskID: Int, id: Int?) : API<Unit>() {
        override val route = Route.POST("/api/user-task/doTask")

        override val parameters: Map<String, Any?>? = mapOf(
            "eventName" to eventName,
            "taskId" to taskID,
            "id" to id
        )
    }

    // All three filters may be null. timestamp and publishTime are separate Long values, and the
    // map's value type is inferred as Any? because Long and String values are mixed.
    class FeaturedAnnouncementInfo(timestamp: Long?, type: String?, publishTime: Long?) : API<List<FeaturedAnnouncementModel>>() {
        override val route = Route.GET("/api/featured-announcement/v1")

        override val parameters = mapOf(
            "timestamp" to timestamp,
            "type" to type,
            "publishTime" to publishTime
        )
    }

    // Collects device details at construction: an OS name fixed to Android, plus release, brand
    // and model from Build, with the app version passed in by the caller. content, contactInfo and
    // images are optional and remain null entries when missing.
    class Feedback(versionName: String, content: String?, contactInfo: String?, images: List<String>?) : WebAPI() {
        override val method = Method.POST
        override val path = "/api/feedback/submit"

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

    // Posts BatchAttentionItem models under follows. The deprecation names no replacement class.
    @Deprecated(message = "use combined follow API")
    class FollowSubject(list: List<BatchAttentionItem>) : WebAPI() {
        override val path = "/api/follows/v2"
        override val parameters = mapOf("follows" to list)
        override val method = Method.POST
    }

    // Follows one subject by putting its id in the body. UnFollowTheme undoes this with a DELETE
    // that carries the id in the path instead.
    class FollowTheme(subjectId: Int) : API<Unit>() {

        override val route = Route.POST("/api/subjects/follow")

        override val parameters = mapOf("subjectId" to subjectId)

    }


    // portfolioCode is nullable and is sent even when null.
    class FollowedInfoDynamicShare(portfolioCode: String?) : API<Unit>() {
        override val route = Route.POST("/api/community/portfolio/share/v1")

        override val parameters: Map<String, String?> = mapOf("portfolioCode" to portfolioCode)
    }

    // Sends only the funds' inner codes. mapNotNull drops funds whose innerCode is null, so three
    // funds with one code missing send a list of two, and funds with no codes at all send an empty
    // list.
    class FundOrder(funds: List<FoundationModel>) : API<Boolean>() {
        override val route = Route.POST("/api/userfund/order")

        override val parameters = mapOf(
            "innerCodeList" to funds.mapNotNull { it.innerCode }
        )
    }

    // GetAbnormalChangeCalendar, GetAbnormalChangeStocks and GetAbnormalChangeStocksV2 share one
    // shape: an optional timestamp and the WebAPI default method.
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
    // Same as GetAbnormalChangeStocks except for the v2 path.
    class GetAbnormalChangeStocksV2(timestamp: Long?) : WebAPI() {
        override val path = "/api/unusual-stock-snipings/v2"

        override val parameters = mapOf(
            "timestamp" to timestamp
        )
    }

    // id is interpolated into the path as written, so a null id produces the literal path segment
    // null.
    class GetAbnormalImageDetail(id: Int?) : API<TelegramDetailModel>() {
        override val route = Route.GET("/api/unusual/$id/v1")

    }

    // Takes no parameters; the whole area list comes back in one response.
    class GetAddressInfo : API<List<AddressAreaNodeModel>>() {
        override val route = Route.GET("/api/chinese/area-info")

    }

    // A single user id filter. The trailing comma in mapOf has no effect on the map.
    class GetAdvisoryCertification(userId: Int) : API<List<AdvisoryCertificationItem>>() {
        override val route = Route.GET("/api/user/advisory-certification/v1")

        override val parameters = mapOf(
            "userId" to userId,
        )
    }

    // Unlike most API subclasses here, this one sets path and an explicit GET method instead of a
    // Route. loaded is required, while timestamp defaults to null.
    class GetAlbumAll(id: Int, loaded: Int, timestamp: Long? = null) : API<List<FeedsFlowBasicModel>>() {
        override val path = "/api/albums/$id/all-content/v2"
        override val method = Method.GET

        override val parameters: Map<String, Any?> = mapOf(
            "loaded" to loaded,
            "timestamp" to timestamp,
        )
    }

    // The album id sits in the path, so no parameters are needed.
    class GetAlbumInfo(id: Int) : API<AlbumInfo>() {
        override val route = Route.GET("/api/albums/$id/v1")

    }

    // showOn is fixed to columnListTop, so this class only ever requests that one placement.
    class GetAlbumListAd : API<VipDiscountModel>() {
        override val route = Route.GET("/api/discount-tips/v1")
        override val parameters = mapOf(
            "showOn" to "columnListTop",
        )
    }

    // Like GetAlbumAll, this sets path and method rather than a Route. It has no paging
    // parameters.
    class GetAlbumTrails(id: Int) : API<List<FeedsFlowBasicModel>>() {
        override val path = "/api/albums/$id/trial-content/v2"
        override val method = Method.GET
    }

    // page defaults to 0 and the page size is fixed at 20.
    class GetAlbums(page: Int = 0) : API<List<AlbumModel>>() {
        override val route = Route.GET("/api/shop-columns/v3")

        override val parameters = mapOf(
            "page" to page,
            "limit" to 20,
        )
    }

    // Takes no arguments and uses the WebAPI default method.
    class GetAllCouponData: WebAPI(){
        override val path = "/api/user-coupons"
    }

    // Date range query: startTimestamp and endTimestamp are required and count defaults to 1. The
    // method is set to GET explicitly. GetEventList, GetMeetingList, GetReportList and
    // GetNewStockList send the same three parameters to their own paths.
    class GetAllEventList(startTimestamp: Long, count: Int = 1, endTimestamp: Long) : WebAPI() {
        override val path = "/api/calendar/all-type/v1"
        override val method = Method.GET

        override val parameters = mapOf(
            "startTimestamp" to startTimestamp,
            "count" to count,
            "endTimestamp" to endTimestamp,
        )
    }

    // Takes no parameters; the result is a plain list of product id strings.
    class GetAllProductsId : API<List<String>>() {
        override val route: Route = Route.GET("/api/commodity/product-ids/v1")

    }

    // The stock code is lowercased with an English locale before it goes into the path, so
    // SH600000 and sh600000 reach the same URL. A fixed locale avoids locale-specific case rules
    // such as the Turkish dotless i.
    class GetAllStockEvent(stockCode: String, timestamp: Long?) : API<List<StockEventDetailModel>>() {
        override val route = Route.GET("/api/stock/${stockCode.lowercase(Locale.ENGLISH)}/all/contents/v1")

        override val parameters = mapOf(
            "timestamp" to timestamp,
        )
    }

    // Paged subject list; only page is sent.
    class GetAllSubject(page: Int) : WebAPI() {
        override val path = "/api/subjects"

        override val parameters = mapOf(
            "page" to page,
        )
    }

    // The optional createTimestamp stays in the map as a null entry when absent.
    class GetAllThemeArticleList(createTimestamp: Long?) : WebAPI() {
        override val path = "/api/subjects/contents"

        override val parameters = mapOf(
            "createTimestamp" to createTimestamp
        )
    }

    // Has no parameters and uses the WebAPI default method.
    class GetAppConfig: WebAPI(){
        override val path = "/api/config/info/configs/v2"
    }

    // Takes no arguments; the answer comes back as a LocationAndGiscList.
    class GetAreaAndAbilityList : API<LocationAndGiscList>() {
        override val route = Route.GET("/api/user/getInfo")
    }


    // A null id is interpolated into the path as the text null.
    class GetArticleDetail(id: Int?) : API<ArticleModel.ArticleDetailModel>() {
        override val route = Route.GET("/api/post/$id/v3")

    }

    // Uses POST for a paged read. circleId is sent as momentId, together with page.
    class GetAskQuestionList(circleId: Int, page: Int) : API<QuizDetailModel>() {
        override val route = Route.POST("/api/momentUser/askQuestionUser/v1")

        override val parameters: Map<String, Int>? = mapOf(
            "page" to page,
            "momentId" to circleId,
        )
    }

    // Both page and limit are nullable and are kept as entries even when null.
    class GetAuthorList(page : Int? , limit : Int?) : WebAPI() {
        override val path = "/api/follows/users/v2"
        override val parameters = mapOf(
            "page" to page ,
            "limit" to limit
        )
    }

    // The circle id sits in the path; no parameters are sent.
    class GetAvailableCircleTags(circleId: Int) : API<List<ChiefCircleTagModel>>() {

        override val route = Route.GET("/api/moment/tag/getCanSendDynamicTag/$circleId/v1")

    }

    // The channel id is a String and sits in the path.
    class GetBigNewsList(channelId: String) : API<List<TelegramDetailModel>>() {

        override val route = Route.GET("/api/live/$channelId/top/list/v1")

    }

    // The market type's value picks the path segment, and the sort property is sent by its value.
    // order is a free string, and startIndex and endIndex are optional bounds that stay as null
    // entries when absent.
    class GetCapitalFlowStocks(marketType: MarketType, sort: StockSortProperty, order: String, startIndex: Int?, endIndex: Int?) : API<CapitalFlowDataModel>() {
        override val route = Route.GET("/check-stock/fundflow/capital-flow/${marketType.value}")

        override val parameters: Map<String, Any?> = mapOf(
            "sort" to sort.value,
            "order" to order,
            "startIndex" to startIndex,
            "endIndex" to endIndex,
        )
    }

    // Posts only the email; the Unit result signals success or failure.
    class GetCaptchaByEmail(email: String) : API<Unit>() {

        override val route = Route.POST("/api/email/send/email-code")

        override val parameters: Map<String, String> = mapOf(
            "email" to email
        )
    }

    // type defaults to null and is still present as an entry.
    class GetChannelList(type: String? = null): WebAPI() {
        override val path = "/api/channels/v2"
        override val parameters: Map<String, String?>? = mapOf("type" to type)
    }

    // route is built by lazy on first read and then cached, so the channel id captured from the
    // constructor is formatted only once. The next few classes use the same pattern.
    class GetChannelBanner(channelID: String): API<List<ChannelBanner>>() {
        override val route by lazy { Route.GET("/api/channels/$channelID/banner") }
    }

    // The route is lazy; loaded is required and timestamp defaults to null.
    class GetChannelArticleList(channelId: String, loaded: Int, timestamp: Long? = null): API<List<FeedsFlowBasicModel>>() {
        override val route by lazy { Route.GET("/api/channels/$channelId/articles/v8") }
        override val parameters = mapOf("loaded" to loaded, "timestamp" to timestamp)
    }

    // fundPublicFlag is sent under publicFlag and defaults to null.
    class GetFeaturedSearchContent(type: String?, fundPublicFlag: Boolean? = null): API<FeaturedSearchModel>() {
        override val route by lazy { Route.GET("/api/search/featured/v1") }
        override val parameters = mapOf("type" to type, "publicFlag" to fundPublicFlag)
    }

    // count is fixed at 20, and onlyBestChoice is sent as selected, null by default.
    class GetFeaturedFoundations(page: Int, onlyBestChoice: Boolean? = null): API<List<FoundationModel>>() {
        override val route by lazy { Route.GET("/api/fund/feature/v1") }
        override val parameters: Map<String, Any?> = mapOf("page" to page, "count" to 20, "selected" to onlyBestChoice)
    }

    // Both arguments are optional and default to null.
    class GetFollowings(userId: String? = null, page: Int? = null): API<List<UserInfo>>() {
        override val route by lazy { Route.GET("/api/friendships/followings/v2") }
        override val parameters: Map<String, Any?>? = mapOf("page" to page, "userId" to userId)
    }


    // The channel id sits in the path, so no parameters are needed.
    class GetChannels(id: String): API<ChannelSelectRawDataModel>() {
        override val route = Route.GET("/api/channels/$id/v1")
    }

    // page is nullable and the limit is fixed at 20.
    class GetHavePurchasedList(page: Int?): API<List<HavePurchasedRawDataModel>>() {
        override val route = Route.GET("/api/user-purchased/v1")
        override val parameters = mapOf("page" to page, "limit" to 20)
    }

    // The group id sits in the path; no parameters are sent.
    class GetGroupStatus(groupId: String): API<GroupStatusModel>() {
        override val route: Route.GET = Route.GET("/api/group-chat/group/detail/for-check-conversation/$groupId/v1")
    }

    class GetFinancialCircleTip(): API<FinancialCircleTipResult>() {
        override val route = Route.GET("/api/financial-circle/tip/v1")
    }

    // Sends the circle id in the body and expects a list of strings back.
    class GetFinancialCircleChatRoom(financialCircleId: Int): API<List<String>>() {
        override val route = Route.GET("/api/financial-circle/chatroom/v1")
        override val parameters = mapOf("financialCircleId" to financialCircleId)
    }

    class GetChatRoom(id: Int): API<ChatRoomModel>() {
        override val route = Route.GET("/api/chatroom/$id/v3")
    }

    // The group id sits in the path; the result is a Switch.
    class GetGroupMuteStatus(groupId: String): API<Switch>() {
        override val route: Route.GET = Route.GET("/api/group-chat/group/get-mute-all-member/$groupId/v1")
    }

    class GetFullTaskList(): API<FullTaskListModel>() {
        override val route = Route.GET("/api/user-task/taskCenter")
    }

    // The page size is fixed at 20, so only page varies.
    class GetExchangedList(page: Int): API<List<ExchangeOrderModel>>() {
        override val route: Route.GET = Route.GET("/api/products/exchange/v1")
        override val parameters: Map<String, Int> = mapOf("page" to page, "count" to 20)
    }

    class GetExchangeOrderDetail(orderId: String): API<ExchangeOrderModel>() {
        override val route: Route.GET = Route.GET("/api/products/exchange/$orderId/v1")
    }

    // route is declared without an initializer and assigned in init, which is allowed because init
    // runs during construction. The enum name is lowercased with lowercase(), which uses the
    // invariant root locale, so a constant named Home would give /api/entrance/home/v1.
    class GetEntranceList(type: EntranceType): API<List<Entrance>>() {
        override val route: Route.GET

        init {
            val typeName = type.name.lowercase()
            route = Route.GET("/api/entrance/$typeName/v1")
        }

    }

    // An API subclass that sets path only. A null innerCode becomes the text null in the path.
    class GetFundInterpretationInfo(innerCode: String?): API<FundInterpretationModel>() {
        override val path: String = "/api/mutual-fund-image/$innerCode/v1"
    }

    // Same parameters as GetAllEventList with an explicit GET; the map holds non-null Any values
    // because every argument is non-null.
    class GetEventList(startTimestamp: Long, count: Int = 1, endTimestamp: Long): WebAPI() {
        override val method: Method = Method.GET
        override val path: String = "/api/calendar/calendar-events/v1"
        override val parameters: Map<String, Any> = mapOf(
                "startTimestamp" to startTimestamp,
                "count" to count,
                "endTimestamp" to endTimestamp,
        )
    }

    // startTimestamp is sent under the key timestamp.
    class GetEventPointList(startTimestamp: Long): WebAPI() {
        override val method: Method = Method.GET
        override val path: String = "/api/calendar/calendar-interface/v2"
        override val parameters: Map<String, Long> = mapOf(
                "timestamp" to startTimestamp,
        )
    }

    // A null id is interpolated into the path as the text null.
    class GetEventDetail(id: Int?): API<ArticleModel.NewsDetailModel>() {
        override val route: Route.GET =Route.GET("/api/news/$id/v3")
    }

    // Inside this initializer, path refers to the constructor parameter, which shadows the
    // property of the same name. An argument of abc therefore gives
    // /api/screened-stock/abc/stock/v1.
    class GetDailyArticles(path: String, timestamp: Long?): WebAPI() {
        override val path: String = "/api/screened-stock/$path/stock/v1"
        override val parameters: Map<String, Long?>? = mapOf(
                "timestamp" to timestamp,
        )
    }

    // The same shadowing as GetDailyArticles applies. timestamp and limit are optional.
    class GetDailyArticlesMenu(path: String, timestamp: Long?, limit: Int?): WebAPI() {
        override val path: String = "/api/screened-stock/$path/stock/date/v1"
        override val parameters: Map<String, Any?>? = mapOf(
                "timestamp" to timestamp,
                "limit" to limit
        )
    }

    // Both timestamp and limit are optional and stay as null entries when absent.
    class GetDateHeadLine(timestamp: Long?, limit: Int?): WebAPI() {
        override val path: String = "/api/headline/stock/date/v1"
        override val parameters: Map<String, Any?> = mapOf(
                "timestamp" to timestamp,
                "limit" to limit
        )
    }

    // Paged list; only page is sent.
    class GetChiefCircleSharedList(page: Int): API<List<ChiefCircleDetailModel>>() {
        override val route: Route.GET = Route.GET("/api/moment/shareable/v1")
        override val parameters = mapOf("page" to page)
    }


    // The circle id sits in the path.
    class GetChiefCircleDetailInfo(circleId: Int): API<ChiefCircleDetailModel>() {
        override val route = Route.GET("/api/moment/$circleId/v1")
    }

    class GetChiefCircleTags(circleId: Int): API<List<ChiefCircleTagModel>>() {
        override val route = Route.GET("/api/moment/tag/$circleId/v1")
    }

    // Uses POST for a paged read. page is sent as current and type as momentType.
    class GetChiefCircleHomeList(type: String, page: Int): API<List<ChiefCircleDetailModel>>() {
        override val route = Route.POST("/api/moment/page/v1")
        override val parameters = mapOf("current" to page, "momentType" to type)
    }

    // A null circleId is interpolated into the path as the text null.
    class GetChiefCircleGuideInfo(circleId: Int?): API<ChiefCircleGuideInfoModel>() {
        override val route = Route.GET("/api/moment/intro/$circleId/v1")
    }

    // The route is lazy. tagId and page default to null and are kept as null entries.
    class GetChiefCircleDynamics(circleId: Int, tagId: Int? = null, page: Int? = null): API<List<DynamicModel.General>>() {
        override val route by lazy { Route.GET("/api/moment/$circleId/content/v1") }
        override val parameters: Map<String, Int?>? = mapOf("tagId" to tagId, "page" to page)
    }

    // phoneNum is sent as phone, next to countryCode. VerifyGTCaptcha posts to the same route with
    // three extra values.
    class GetCaptchaByPhone(countryCode: String, phoneNum: String): API<Unit>() {
        override val route = Route.POST("/api/over-sea-sms/message-code")
        override val parameters= mapOf("countryCode" to countryCode, "phone" to phoneNum)
    }

    // Takes no parameters; the result is the list of available charge levels.
    class GetCoinChargeLevel(): API<List<GlhCoinChargeLevel>>() {
        override val route: Route.GET = Route.GET("/api/coin/v1")
    }
    
    // Takes no parameters; the route is a stored value.
    class GetGlhRecommendDynamics: API<List<FeedsFlowBasicModel>>() {
        override val route: Route.GET = Route.GET("/api/community/recommend/list/v1")
    }

    // loaded defaults to 0 but is nullable, so an explicit null still sends a null entry.
    class GetFollowingInfoList(timestamp: Long? = null, loaded: Int? = 0): API<List<FeedsFlowBasicModel>>() {
        override val route: Route.GET = Route.GET("/api/follow/home/v1")
        override val parameters: Map<String, Any?>? = mapOf("timestamp" to timestamp, "loaded" to loaded)
    }

    // The dynamic id sits in the path.
    class GetDynamicDetail(dynamicId: Int): API<DynamicModel.General>() {
        override val route = Route.GET("/api/community/dynamic/detail/$dynamicId/v2")
    }

    // The limit is written as 20L so that the map is a Map<String, Long?> together with the
    // timestamp.
    class GetCoreAssertArticles(timestamp: Long?): API<List<FeedsFlowBasicModel>>() {
        override val route: Route.GET = Route.GET("/api/core-asset/individual-stock/v1")
        override val parameters: Map<String, Long?> = mapOf("limit" to 20L, "timestamp" to timestamp)
    }


    // account is sent under accId.
    class GetChatRoomAddress(roomId: String, account: String): API<ChatRoomAddressModel>() {
        override val route = Route.GET("/api/chatroom/v1")
        override val parameters: Map<String, String>? = mapOf(
            "roomId" to roomId,
            "accId" to account,
        )
    }


    // Lowercases the stock code with an English locale, like GetAllStockEvent, but sends no
    // timestamp.
    class GetLimitStockEvent(stockCode: String) : API<List<StockEventDetailModel>>() {
        override val route = Route.GET("/api/stock/${stockCode.lowercase(Locale.ENGLISH)}/contents/v1")
    }

    // All four values are sent. timestamp and count are nullable and remain as null entries.
    class GetHomepageList(
        article: Boolean,
        userId: Int,
        timestamp: Long?,
        count: Int?,
    ) : API<List<DynamicModel.General>>() {
        override val route = Route.GET("/api/community/dynamic/my-dynamics/v2")
        override val parameters = mapOf(
            "article" to article,
            "userId" to userId,
            "timestamp" to timestamp,
            "count" to count
        )
    }

    // Takes no parameters.
    class GetHomeFoundations : API<List<FoundationModel>>() {
        override val route = Route.GET("/api/fund/feature/home/v1")
    }

    // page defaults to 1 and limit to 20, but both are nullable, so an explicit null still sends a
    // null entry.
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

    // The push device id is sent under deviceId. UpdateIMPushState posts to the same route to
    // change the state.
    class GetIMPushState(pushDeviceId: String) : API<Boolean>() {
        override val route =
            Route.GET("/api/group-chat/message/notification/v1")
        override val parameters = mapOf("deviceId" to pushDeviceId)
    }

    // An API subclass that sets path only, with status as a path segment. sortBy is sent as its
    // lowercased enum name, so a constant named Desc would become desc. A null sortBy or sort
    // stays a null entry.
    class GetIPOStocks(
        status: String,
        sortBy: SortBy? = null,
        sort: String? = null,
    ) : API<List<PreListingStock>>() {
        override val path = "/api/stock/new-stock/$status"
        override val parameters = mapOf(
            "sort" to sort,
            "sortType" to sortBy?.name?.lowercase(Locale.ENGLISH),
        )
    }

    // Takes no parameters.
    class GetJoinedWealthCircle : API<JoinedCircleModel>() {
        override val route = Route.GET("/api/financial-circle/joined")
    }

    // Takes no parameters.
    class GetHotHeader : API<List<FeedsFlowBasicModel>>() {
        override val route = Route.GET("/api/hot/home/v1")
    }

    // Takes no parameters.
    class GetHotTopicRankList : API<List<TopicDetailModel>>() {
        override val route = Route.GET("/api/hot/topic/list/v1")
    }

    // Takes no parameters.
    class GetHotEtfList : API<List<GuruStock>>() {
        override val route = Route.GET("/api/hot/etf/v1")
    }

    // Always asks for the first page with a count of 20; the constructor takes no paging input.
    class GetHotStock : API<List<LegacyStock>>() {
        override val route = Route.GET("/api/hotStock")
        override val parameters = mapOf("count" to 20, "page" to 1)
    }

    // The optional timestamp is the only parameter.
    class GetHeadLine(timestamp: Long?) : WebAPI() {
        override val path = "/api/headline/stock/v1"
        override val parameters = mapOf("timestamp" to timestamp)
    }

    // Sends the flag isFromHome as a Boolean value.
    class GetHotPictureTags(isFromHome: Boolean) : API<List<HotPictureTagModel>>() {
        override val route = Route.GET("/api/hot-picture/v1")
        override val parameters = mapOf("isFromHome" to isFromHome)
    }

    // The tag id goes in the path. keyword defaults to null and is kept as a null entry.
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

    // The hotspot id sits in the path. The next three hotspot requests use the same id segment,
    // and the content and dynamics lists add an optional timestamp.
    class GetHotSpotDetail(id: Int) : API<HotSpotDetailModel>() {
        override val route = Route.GET("/api/hotspot/${id}/detail/v1")
    }

    // The hotspot id sits in the path; no parameters are sent.
    class GetHotSpotStocks(id: Int) : API<List<GuruStock>>() {
        override val route = Route.GET("/api/hotspot/${id}/stocks/v1")
    }

    // Same id segment as GetHotSpotDetail, with an optional timestamp.
    class GetHotSpotArticle(id: Int, timestamp: Long?) : API<List<RecommendRawDataModel.Contents>>() {
        override val route = Route.GET("/api/hotspot/${id}/contents/v1")
        override val parameters = mapOf("timestamp" to timestamp)
    }

    // Same id segment as GetHotSpotDetail, with an optional timestamp on the v2 dynamics route.
    class GetHotSpotDynamics(id: Int, timestamp: Long?) : API<List<DynamicModel.General>>() {
        override val route = Route.GET("/api/hotspot/${id}/dynamics/v2")
        override val parameters = mapOf("timestamp" to timestamp)
    }

    // Takes no parameters.
    class GetMessageCompatibility : API<MessageCompatibility>() {
        override val route = Route.GET("/api/group-chat/config")
    }

    // Both page and userId are required here.
    class GetMyFans(page: Int, userId: String) : WebAPI() {
        override val path = "/api/friendships/followers/v2"
        override val parameters = mapOf("page" to page, "userId" to userId)
    }

    // Takes no parameters.
    class GetMessageCenterList : API<List<SystemMessageModel>>() {
        override val route = Route.GET("/api/message/notification")
    }

    // The route is the caller's base path plus a slash and the type, so base /x and type y give
    // /x/y. limit and timestamp are optional. GetSystemMessageList builds its route the same way.
    class GetInteractionMessageList(
        path: String,
        type: String,
        limit: Int?,
        timestamp: Long?,
    ) : API<InteractionMessagesModel>() {
        override val route = Route.GET("$path/$type")
        override val parameters = mapOf(
            "limit" to limit,
            "timestamp" to timestamp,
        )
    }

    // Uses the caller's path unchanged as a GET route.
    class GetMessageGroups(path: String) : API<List<MessageCenterModel>>() {
        override val route = Route.GET(path)
    }

    // Takes no parameters; path is a getter.
    class GetMessageCenterHeaderList : WebAPI() {
        override val path: String
            get() = "/api/message/interaction"
    }

    // Uses POST for a lookup. Both groupId and keyword default to null and are kept as null
    // entries.
    class GetIMFriendList(
        groupId: String? = null,
        keyword: String? = null,
    ) : API<List<IMFreindListModel>>() {
        override val route = Route.POST("/api/group-chat/address-book/v1")
        override val parameters = mapOf(
            "groupId" to groupId,
            "keyword" to keyword
        )
    }

    // path and method are getters, while parameters is a stored map with the same three keys as
    // GetAllEventList.
    class GetMeetingList(
        startTimestamp: Long,
        count: Int = 1,
        endTimestamp: Long,
    ) : WebAPI() {
        override val path: String
            get() = "/api/calendar/meetings/v1"
        override val method: Method
            get() = Method.GET
        override val parameters = mapOf(
            "startTimestamp" to startTimestamp,
            "count" to count,
            "endTimestamp" to endTimestamp
        )
    }

    // Both stock fields are nullable and are sent even when null.
    class GetMeetingMessage(stockType: String?, stockCode: String?) : WebAPI() {
        override val path = "/api/stock/info/meeting/v1"
        override val parameters = mapOf("stockType" to stockType, "stockCode" to stockCode)
    }

    // Takes no parameters.
    class GetHotspotList : WebAPI() {
        override val path = "/api/hotspots/popular/v1"
    }

    // Takes no parameters; path is a getter.
    class GetMemberRights : WebAPI() {
        override val path: String
            get() = "/api/vips-equity/v2"
    }

    // Sends the group id and expects the list of members back.
    class GetMutedGroupMembers(groupId: String) : API<List<GroupMemberInfo>>() {
        override val route = Route.GET("/api/group-chat/group/list-not-valid-member")
        override val parameters = mapOf("groupId" to groupId)
    }

    // The page size is fixed at 15; page and version are nullable.
    class GetHotDynamics(page: Int?, version: String?) : API<HotDynamicsModel>() {
        override val route = Route.GET("/api/topContent/list")
        override val parameters = mapOf("page" to page, "size" to 15, "version" to version)
    }

    // Extends WebAPI but sets route rather than path.
    class GetLiveRoomLiving : WebAPI() {
        override val route = Route.GET("/api/live-room/home/v1")
    }

    // The channel id sits in the path.
    class GetLiveChannelDetail(channelId: String) : WebAPI() {
        override val path: String = "/api/live-channels/$channelId/live-channel/v1"
    }

    // The user id sits in the path; the result type is nested inside IMFreindListModel.
    class GetIMUserTags(userId: Int) : API<IMFreindListModel.Tags>() {
        override val route = Route.GET("/api/group-chat/$userId/tags/v1")
    }

    // liveId is sent under id.
    class GetLiveUserMuteSnapshot(liveId: Int) : API<List<UserMuteInfoModel>>() {
        override val route = Route.GET("/api/financial-circle/live-column/content/mute-users/v1")
        override val parameters = mapOf("id" to liveId)
    }

    // liveId is sent under id, together with page.
    class GetLiveMemberList(liveId: Int, page: Int) : API<List<LiveRoomUserManageModel>>() {
        override val route = Route.GET("/api/financial-circle/live-column/content/online/user/page")
        override val parameters = mapOf("id" to liveId, "page" to page)
    }

    // Both ids are required and are sent under their own names.
    class GetLiveCommodityShopCard(
        commodityId: Int,
        liveContentId: Int,
    ) : API<LiveCommodityShopItemModel>() {
        override val route = Route.GET("/api/live/commodity/shopCard/v1")
        override val parameters = mapOf("commodityId" to commodityId, "liveContentId" to liveContentId)
    }

    // Sends only the live content id.
    class GetLiveCommodityShopList(
        liveContentId: Int,
    ) : API<List<LiveCommodityShopItemModel>>() {
        override val route = Route.GET("/api/live/commodity/shopList/v1")
        override val parameters = mapOf("liveContentId" to liveContentId)
    }

    // path is a getter, and page is the only parameter.
    class GetHotThemeList(page: Int) : WebAPI() {
        override val path: String
            get() = "/api/subjects/hot"
        override val parameters = mapOf("page" to page)
    }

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
        /**
         * Both page and limit are nullable and are kept as null entries.
         */
        override val parameters: Map<String, Int?> = mapOf("page" to page, "limit" to limit)
    }

    /**
     * 获取复盘数据
     */
    class GetReplayData(var timestamp: Long, market: String) : WebAPI() {
        /**
         * path and parameters have no initializers and are assigned in init. timestamp is a public
         * var, but path is built once from its value at construction, so changing it later does
         * not change the request: timestamp 1000 gives /data/api/replay/1000 for the life of the
         * object. This path starts with /data/api, not /api.
         */
        override val path: String
        override val parameters: Map<String, String>

        init {
            this.path = "/data/api/replay/$timestamp"
            this.parameters = mapOf("market" to market)
        }
    }

    /**
     * 复盘评论数据
     */
    class GetReplayLineData(timestamp: Long) : WebAPI() {
        /**
         * Unlike GetReplayData, the timestamp goes only into the parameters and the path is fixed.
         */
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
        /**
         * The timestamp appears twice, as a path segment and again as a parameter.
         */
        override val path: String
        override val parameters: Map<String, Long>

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
        /**
         * sid is nullable and is interpolated into the path, so null becomes the text null. id and
         * userId are optional parameters.
         */
        override val path: String
        override val parameters: Map<String, Int?>

        init {
            this.path = "/api/roadshow/$sid/latest-comments"
            this.parameters = mapOf("id" to id, "userId" to userId)
        }
    }

    /**
     * 获取路演评论信息
     */
    class GetRoadShowCommentInfo(sid: Int?, id: Int?, userId: Int?) : WebAPI() {
        /**
         * Same inputs as GetRoadShowLatestCommentInfo on the comments path rather than the
         * latest-comments path.
         */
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
        /**
         * The route getter builds a new Route on each read; there are no parameters.
         */
        override val route: Route.GET
            get() = Route.GET("/api/vips/contents/v1")
    }

    /**
     * 风险提示列表
     */
    class GetRiskTips : API<List<RiskTipModel>>() {
        /**
         * Takes no parameters.
         */
        override val route: Route.GET
            get() = Route.GET("/api/riskTip/v1")
    }

    /**
     * 获取路演列表
     */
    class GetRoadshowChannelList(page: Int?) : API<List<RoadshowChannelItem>>() {
        /**
         * page is nullable and is kept even when null.
         */
        override val route: Route.GET
            get() = Route.GET("/api/roadshow")
        override val parameters: Map<String, Int?> = mapOf("page" to page)
    }


    @Deprecated("use GetFollowings")
    class GetMyFollwers(page: Int, userId: String) : WebAPI() {
        /**
         * Same path as GetFollowings, but here page and userId are both required.
         */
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

    // path and method are getters over constants, and parameters is built once. The inputs are the
    // same as GetAllEventList's.
    class GetReportList(startTimestamp: Long, count: Int = 1, endTimestamp: Long) : WebAPI() {
        override val path: String
            get() = "/api/calendar/reports/v1"
        override val parameters = mapOf(
                "startTimestamp" to startTimestamp,
                "count" to count,
                "endTimestamp" to endTimestamp)
        override val method: Method
            get() = Method.GET
    }

    // Same range parameters as GetReportList, sent to the ipos-summary path.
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

    // isOnlyFrequency is sent under the key isOnlyLive, and isPermissionEnabled under isEnabled.
    // deviceId is nullable.
    class GetPushConfig(isPermissionEnabled: Boolean, deviceId: String?, isOnlyFrequency: Boolean) : API<PushConfigModel>() {
        override val route: Route.GET
            get() = Route.GET("/api/push/tags/v1")

        override val parameters = mapOf(
                "isEnabled" to isPermissionEnabled,
                "deviceId" to deviceId,
                "isOnlyLive" to isOnlyFrequency
        )
    }

    // An API subclass that sets path only, through a getter. exact defaults to null and stays as a
    // null entry.
    class GetPurchaseSpecs(specsId: Int, exact: Boolean? = null): API<CheckoutInformation>() {
        override val path: String
            get() = "/api/purchase/goods-list/v7"

        override val parameters = mapOf(
                "specsId" to specsId,
                "exact" to exact
        )
    }

    // Sends only the specsId.
    class GetPurchaseResult(specsId: Int) : API<PurchaseResult>() {
        override val route: Route.GET
            get() = Route.GET("/api/purchase/assistant/v1")

        override val parameters = mapOf("specsId" to specsId)
    }

    // The optional timestamp is the only parameter.
    class GetRedeemRecordList(timestamp: Long?): API<List<RedeemResultModel>>() {
        override val route: Route.GET
            get() = Route.GET("/api/exchange/v1")

        override val parameters = mapOf("timestamp" to timestamp)
    }

    // pageSize is fixed at 15. parameters is declared before route, but the order does not matter
    // because neither member reads the other.
    class GetPointUsageRecord(type: String, page: Int): API<List<PointRecordItem>>() {
        override val parameters = mapOf(
                "type" to type,
                "page" to page,
                "pageSize" to 15
        )

        override val route: Route.GET
            get() = Route.GET("/api/point/v1")
    }

    // Sends a fixed app name, the same one ClearUserCache uses.
    class GetNimLoginInfo : API<NimLoginInfo>() {
        override val route: Route.GET
            get() = Route.GET("/api/chatroom/user-info/v1")

        override val parameters = mapOf("appName" to "glh")
    }

    // Creates an order. extraInfo is passed as a nested map, and the sign is computed once at
    // construction by generateSign. Unlike MakeOrder and PreOrder, no public key is involved.
    class GetOrder(
        channel: String?, goodsId: String?, couponId: Int? = null, remark: String? = null, extraInfo: Map<String, String>? = null
    ) : API<OrderModel>() {
        override val route: Route.POST
            get() = Route.POST("/transaction/api/recharge/v2")

        override val parameters = mapOf(
            "channel" to channel,
            "goodsId" to goodsId,
            "couponId" to couponId,
            "remark" to remark,
            "extraInfo" to extraInfo,
            "sign" to generateSign(channel, goodsId)
        )

        /**
         * Returns null when no user token is set, which leaves sign as a null entry. The first
         * hash covers goodsId, channel and android with no separators, so goodsId g1 and channel
         * c1 hash g1c1android. That lowercase hex is then joined with the token and hashed again.
         */
        private fun generateSign(channel: String?, goodsId: String?): String? {
            // sign = SHA256(goodsId + channel + "android")
            // step1
            val hashPart = "$goodsId$channel" + "android"
            val signPart = hashPart.toHashString(HashAlgorithm.SHA_256)?.lowercase(Locale.ENGLISH)
            // sign = SHA256(sign_part + token)
            // step2
            val token = GuruNetwork.userDelegate?.token ?: return null
            val sign = "$signPart$token".toHashString(HashAlgorithm.SHA_256)?.lowercase(Locale.ENGLISH)
            return sign
        }
    }

    // payment is sent under channel, next to orderId.
    class GetOrderStatus(payment: String, orderId: String): API<OrderStatus>() {
        override val parameters = mapOf(
                "channel" to payment,
                "orderId" to orderId
        )

        override val route: Route.POST
            get() = Route.POST("/transaction/api/getPayResult/v1")
    }

    // Takes no parameters.
    class GetPreferredStockPool : API<PreferredStockInfo>() {
        override val route: Route.GET
            get() = Route.GET("/api/featured-stocks/v1")
    }

    // The count is fixed at 15; page is nullable.
    class GetRecommendFollowUser(page: Int?): API<List<UserInfo>>() {
        override val parameters = mapOf("page" to page, "count" to 15)

        override val route: Route.GET
            get() = Route.GET("/api/follows/suggested/v1")
    }

    // condition becomes a path segment. The page size is fixed at 20, and fundPublicFlag is sent
    // as publicFlag.
    class GetSearchFoundationResult(
        condition: String,
        keyword: String,
        page: Int,
        fundPublicFlag: Boolean? = null
    ): API<List<FoundationModel>>() {
        override val parameters = mapOf(
            "keyword" to keyword,
            "pageSize" to 20,
            "page" to page,
            "publicFlag" to fundPublicFlag
        )

        override val route: Route.GET = Route.GET("/api/search/fund/searchBox/$condition/v1")
    }

    // Sends only the keyword.
    class GetSearchFundSyntheticResult(keyword: String) : API<SyntheticFundSearchResult>() {

        override val route: Route.GET
            get() = Route.GET("/api/search/fund/searchBox/sewing/v1")

        override val parameters = mapOf(
            "keyword" to keyword
        )
    }

    // Takes no parameters.
    class GetPopularETF : API<List<PoplarETFModel>>() {
        override val route: Route.GET
            get() = Route.GET("/api/hot/etf/selected/v1")
    }

    // lastId is sent under id and stays as a null entry when absent.
    class GetNotes(lastId: Int?) : API<List<ChatMessageBaseModel>>() {
        override val route: Route.GET
            get() = Route.GET("/api/message-board/v1")

        override val parameters = mapOf("id" to lastId)
    }

    // Same parameters as GetPreviousVideoComments. Only the route, after-id here and before-id
    // there, chooses which side of latestMessageId is returned. The comment id is sent as
    // commentId.
    class GetNewVideoComments(
        type: VideoServiceType,
        videoId: Int,
        latestMessageId: Int?
    ): API<List<VideoCommentModel>>() {
        override val route: Route.GET
            get() = Route.GET("/api/video/after-id-comments/v1")

        override val parameters = mapOf(
            "videoServiceType" to type.key,
            "videoId" to videoId,
            "commentId" to latestMessageId
        )
    }

    // The mirror of GetNewVideoComments: oldestMessageId is sent as commentId to the before-id
    // route.
    class GetPreviousVideoComments(
        type: VideoServiceType,
        videoId: Int,
        oldestMessageId: Int?
    ): API<List<VideoCommentModel>>() {
        override val route: Route.GET
            get() = Route.GET("/api/video/before-id-comments/v1")

        override val parameters = mapOf(
            "videoServiceType" to type.key,
            "videoId" to videoId,
            "commentId" to oldestMessageId
        )
    }

    // source and refId build the path. createTimestamp and topCommentId are optional.
    class GetPostComment(source: String, refId: Int, createTimestamp: Long?, topCommentId: Int?): API<List<DynamicModel.CommentModel>>() {
        override val route: Route.GET = Route.GET("/api/comments/$source/$refId/v2")

        override val parameters: Map<String, Any?> = mapOf(
                "createTimestamp" to createTimestamp,
                "topCommentId" to topCommentId
        )
    }

    class GetSearchHotKeys() : API<List<HotSearchKeyModel>>() {
        /**
         * GET is the imported Route.GET, so the declared type is the same narrow route type
         * written elsewhere as Route.GET.
         */
        override val route: GET= GET("/api/hot/search/list/v1")
    }

    class GetSearchHotTelegrams() : API<List<TelegramDetailModel>>() {
        override val route: GET= GET("/api/hot/live/v1")

    }

    class GetSearchTopicPlaceholder() : API<SelectTopicDefaultPageModel>() {
        override val route: GET= GET("/api/community/hot-topics")
    }

    // The stock code is placed in the path as given, without lowercasing.
    class GetSecondaryNewStock(stockCode: String) : WebAPI() {
        override val path: String = "/api/stock/new-stock/$stockCode/details"
    }

    // The specification id goes in the path, and isAvailable is sent as a Boolean.
    class GetSelectCouponData(specificationId: Int, isAvailable: Boolean) : WebAPI() {
        override val path: String = "/api/user-coupons/$specificationId/coupons/v2"
        override val parameters: Map<String, Boolean> =  mapOf("isAvailable" to isAvailable)
    }
    // The action type is sent as its value. Every other field defaults to null and stays in the
    // map as a null entry.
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

    // Both timestamp and count are nullable.
    class GetShortVideoList(timestamp: Long?, count: Int?) : WebAPI() {
        override val path: String = "/api/community/video-dynamics"
        override val parameters: Map<String, Any?> = mapOf("timestamp" to timestamp, "count" to count)
    }

    // The result model is declared inside the request, so its name is
    // GetShouldBindWeCom.CheckResultModel.
    class GetShouldBindWeCom() : API<GetShouldBindWeCom.CheckResultModel>() {
        /**
         * isBind defaults to null, which lets kotlinx.serialization decode a response that lacks
         * the field instead of failing.
         */
        @Serializable
        data class CheckResultModel (
                val isBind: Boolean? = null
        )

        override val route: GET = GET("/api/wecom/auth/getBindInfo/member")
    }

    // stockFullName goes into the path as given, unlike the requests here that lowercase the code.
    // The limit is 20L so the map holds Long values.
    class GetSingleStockCoreAssertArticles(stockFullName: String, timestamp: Long?) :
            API<List<FeedsFlowBasicModel>>() {
        override val route: GET =
                GET("/api/core-asset/individual-stock/${stockFullName}/v1")
        override val parameters: Map<String, Long?> = mapOf(
                "limit" to 20L,
                "timestamp" to timestamp
        )
    }

    // The product id sits in the path.
    class GetSkuDetail(id: Int) : API<SkuItemModel>() {
        override val route: GET = GET("/api/products/$id/v1")
    }

    // The count is fixed at 20, so only page varies.
    class GetSkuList(page: Int) : API<List<SkuItemModel>>() {
        override val route: GET = GET("/api/products/v1")
        override val parameters: Map<String, Int> = mapOf(
                "page" to page,
                "count" to 20,
        )
    }

    // Takes no parameters. The deprecated StockConnectFlowEentrance uses the same path.
    class GetStockConnectFlowEentrance : API<StockConnectFlowEntrance>() {
        override val route: GET = GET("/api/flow/entrance/data")
    }

    // Lowercases the stock code with an English locale before building the path.
    class GetStockHotspot(stockCode: String) : API<List<StockHotspotModel>>() {
        override val route: GET= GET("/api/stock/${stockCode.lowercase(Locale.ENGLISH)}/hotspot/v1")
    }

    // Sends only the version number.
    class GetStockIndicatorSettings(version: Int) : API<StockIndicatorConfigModel>() {
        override val route: GET= GET("/api/user/stock-index-config/v1")
        override val parameters: Map<String, Int> = mapOf(
                "version" to version
        )
    }

    // The content type's key picks the path segment. timestamp is sent as createTimestamp, and a
    // null loaded is replaced by 0, so loaded is never null in the map.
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

    // fullCode is nullable and is interpolated into the path without lowercasing.
    class GetStockResearch(fullCode: String?, timestamp: Long?) :
            API<List<FeedsFlowBasicModel>>() {
        override val route: GET = GET("/api/stock/$fullCode/research/v1")
        override val parameters: Map<String, Long?> = mapOf("timestamp" to timestamp)
    }

    // Lowercases the stock code with an English locale; the result is an Int count.
    class GetStockTalkCount(stockCode: String) : API<Int>(){
        override val route: GET=GET("/api/stock/${stockCode.lowercase(Locale.ENGLISH)}/count/v1")
    }

    // The map's value type is inferred as java.io.Serializable?, the common supertype of Number
    // and String.
    class GetStrockDetialAnnouncement(timestamp: Number?, count: Number?, stocks: String?) : WebAPI(){
        override val path: String = "/api/stock/info/announcement"
        override val parameters: Map<String, java.io.Serializable?> = mapOf("timestamp" to timestamp, "count" to count, "stocks" to stocks)
    }

    // The timestamp is a nullable Number.
    class GetStrockNoticeUserstocks (timestamp: Number?) : WebAPI() {
        override val path: String = "/api/userstock/announcement"
        override val parameters: Map<String, Number?> = mapOf("timestamp" to timestamp)
    }

    // The subject id sits in the path.
    class GetSubjectDetail (subjectId: Int) : WebAPI() {
        override val path: String = "/api/subjects/$subjectId/detail"
    }

    // isChoice is always present, and createTimestamp may be null.
    class GetSubjectPosts(subjectId: Int, isChoice: Boolean, createTimestamp: Long?) : WebAPI(){
        override val path: String = "/api/subjects/$subjectId/contents"
        override val parameters: Map<String, Any?> = mapOf("isChoice" to isChoice, "createTimestamp" to createTimestamp)
    }
    // Every filter defaults to null and stays in the map as a null entry.
    class GetSubjectStockPool(subjectId: Int, marketTag: String? = null, sort: String? = null, order: String? = null, limit: Int? = null) : WebAPI() {
        override val path: String = "/api/subjects/$subjectId/stock-pool"
        override val parameters: Map<String, Any?> = mapOf("marketTag" to marketTag, "sort" to sort, "order" to order, "limit" to limit)
    }

    // userId is nullable and sits in the path, so null becomes the text null. The result is an
    // ArrayList.
    class GetSubscribingThemes(userId: String?, page: Int?) : API<ArrayList<ThemeHotModel>>() {
        override val route: GET= GET("/api/subjects/$userId/followed")
        override val parameters: Map<String, Int?> = mapOf("page" to page)
    }

    // Builds its route from a base path plus the type, like GetInteractionMessageList.
    class GetSystemMessageList(path: String, type: String, limit: Int?, timestamp: Long?) : API<SystemMessagesModel>() {
        override val route: GET = GET("$path/$type")
        override val parameters: Map<String, Any?> = mapOf("limit" to limit, "timestamp" to timestamp)
    }

    // Takes no parameters; the result is a String.
    class GetTXIMUserSig() : API<String>() {
        override val route: GET = GET("/api/financial-circle/live-column/im/userSig/v1")
    }

    // Takes no parameters.
    class GetTabTree() : API<RootTabsModel>() {
        override val route: GET = GET("/api/channels/v3")
    }

    // category follows the rule in AddUserStockGroup: etf only when isEtf is true. userId defaults
    // to null.
    class GetUserStockGroups(userId: String? = null, isEtf: Boolean?): API<List<UserStockGroup>>() {

        override val route = Route.GET("/api/stock-groups/v1")

        override val parameters = mapOf(
                "userId" to userId,
                "category" to if (isEtf == true) "etf" else null
            )

    }

    // The group id goes in the path. userID here is an Int?, not a String? as in
    // GetUserStockGroups.
    class GetUserStockGroupDetail(groupID: Int, userID: Int? = null, isEtf: Boolean?): API<UserStockGroup>() {

        override val route = Route.GET("/api/stock-groups/$groupID/stocks/v1")

        override val parameters = mapOf(
                "userId" to userID,
                "category" to if (isEtf == true) "etf" else null
            )

    }

    // Takes no parameters.
    class GetToolsLibrary: WebAPI() {

        override val path: String
            get() = "/api/tools/library/v1"
    }

    // The route is typed as the general Route, and page is the only parameter.
    class GetTopicHallTopics(page: Int): API<List<TopicDetailModel>>() {

        override val route: Route = Route.GET("/api/community/page-topics")

        override val parameters = mapOf(
                "page" to page
            )
    }

    // 全局投顾微信二维码接口
    class GetWeComEntranceList: API<List<WeComContactsMenuModel>>() {
        override val route = Route.GET("/api/wecom/listAddressBook")
    }

    // Sends only page.
    class GetVipRecommendUsers(page: Int): API<List<UserInfo>>() {
        override val route = Route.GET("/api/vips/recommend/user/v1")
        
        override val parameters = mapOf(
                "page" to page
            )
        
    }

    // Takes no parameters.
    class GetVipRecommendContents: API<VipRecommendModel>() {
        override val route = Route.GET("/api/vips/recommend/v1")
    }

    // Sends only page.
    class GetVipRecommendCircles(page: Int): API<List<WealthCircleDetailModel>>() {
        override val route = Route.GET("/api/vips/recommend/financial-circle/v1")

        override val parameters = mapOf(
                "page" to page
            )
    }

    // Takes no parameters.
    class GetVipCategories: WebAPI() {
        override val path: String
            get() = "/api/vips/article/categories/v1"
    }

    // groupId is sent under vipAlbum, the limit is fixed at 20, and timestamp is optional.
    class GetVipArticles(groupId: String, isUnlocked: Boolean, timestamp: Long?): API<List<FeedsFlowBasicModel>>() {
        override val route = Route.GET("/api/vips/articles/v3")

        override val parameters = mapOf(
                    "vipAlbum" to groupId,
                    "limit" to 20,
                    "timestamp" to timestamp,
                    "isUnlocked" to isUnlocked
                )
    }

    // Takes no parameters.
    class GetVipChatRoomEntrance: API<SVIPRecommendHeader.ChatRoom>() {
        override val route = Route.GET("/api/chatroom/check/v1")
    }

    // Deprecated in favour of GetUserStockGroupInfo, which posts the same JSON body to the same
    // path. Both classes flatten stocks the same way.
    @Deprecated("use API version", ReplaceWith("GetUserStockGroupInfo"))
    class GetUserStockGroupInfos(stocks: List<StockBaseData>): WebAPI() {
        override val path: String
            get() = "/api/stocks/stock-groups/v1"

        override val method: Method
            get() = Method.POST

        override val parameterEncoding = TargetType.ParameterEncoding.JSON

        override val parameters = mapOf(
                    "stocks" to stocks.map { "${it.market ?: ""}${it.code ?: ""}" }
                )
    }

    // POSTs the flattened stock strings as JSON. The result maps each key to a StockBaseData.
    class GetUserStockGroupInfo(stocks: List<StockBaseData>): API<Map<String, StockBaseData>>() {
        override val route = Route.POST("/api/stocks/stock-groups/v1")

        override val parameterEncoding = TargetType.ParameterEncoding.JSON

        override val parameters = mapOf(
                "stocks" to stocks.map { "${it.market ?: ""}${it.code ?: ""}" }
            )
    }

    // The circle id sits in the path.
    class GetWealthCircleLessonDetail(circleId: Int): API<WealthCircleLessonsModel>() {
        override val route = Route.GET("/api/financial-circle/course/$circleId/v1")
    }

    // The circle id is sent as financialCircleId in the parameters, not in the path.
    class GetWealthCircleDetailInfo(circleId: Int): API<WealthCircleDetailModel>() {

        override val route = Route.GET("/api/financial-circle/detail")

        override val parameters = mapOf(
                "financialCircleId" to circleId
            )
    }

    // 视频上传token刷新接口
    class GetVideoUploadToken: WebAPI() {
        /**
         * Takes no parameters.
         */
        override val path: String
            get() = "/api/video/upload-token"
    }

    // The video id sits in the path.
    class GetVideoDownloadUrl(videoId: String): WebAPI() {
        override val path = "/api/video/$videoId"
    }

    // page defaults to null, and the limit is fixed at 20.
    class GetVipChanceNotice(page: Int? = null): API<List<VipChanceNoticeModel>>()  {
        override val route = Route.GET("/api/opportunityRemind/list/v1")

        override val parameters = mapOf(
                "page" to page,
                "limit" to 20
            )
    }

    // Takes no parameters.
    class GetVipChiefCircleList: API<VipChiefCircleModel>() {
        override val route = Route.GET("/api/moment/v1")
    }

    // Deprecated in favour of GetUserInfo; here userId is required.
    @Deprecated("use GetUserInfo")
    class GetUserProfileDetail(userId: String): API<PersonalInfo>()  {

        override val route = Route.GET("/api/user/getDetail")

        override val parameters = mapOf(
                "userId" to userId
            )
    }

    // userId defaults to null and is still sent as an entry.
    class GetUserInfo(userId: String? = null): API<UserInfo>()  {

        override val route = Route.GET("/api/user/get/v2")

        override val parameters = mapOf(
                "userId" to userId
            )
    }

    // The result is a list of string lists. isEtf defaults to false, and category is etf only when
    // it is true.
    class GetUserStock(groupID: Int? = null,
                       userID: String? = null,
                       isEtf: Boolean? = false
    ): API<List<List<String>>>()  {

        override val route = Route.GET("/api/userstock/v3")

        override val parameters = mapOf(
                "groupId" to groupID,
                "userId" to userID,
                "category" to if (isEtf == true) "etf" else null
            )
    }

    // Takes no parameters.
    class GetUserFunds(): API<List<FoundationModel>>()  {
        override val route = Route.GET("/api/userfund/v1")
    }

    // platform is sent under the key application.
    class GetUserServiceUrl(platform: String?): API<String>() {

        override val route = Route.GET("/api/online-customer/v1")

        override val parameters = mapOf(
                "application" to platform
            )
    }

    // Takes no parameters.
    class GetUserAddress: API<List<UserAddressItemModel>>() {

        override val route = Route.GET("/api/user/address/v1")
    }

    // Takes no parameters.
    class GetThirdPartyInfo: API<List<ThirdPartAuth>>()  {


        override val route = Route.GET("/api/user/auth")

    }

    /**
     * 获取腾讯云 TTS 的 STS 临时凭证
     */
    class GetTtsStsCredentials: API<TtsStsCredentials>()  {


        /**
         * Takes no parameters.
         */
        override val route = Route.GET("/api/tencent/cloud/tts/sts-credentials")

    }

    // stock info contents of the given type
    class GetTalkAndEvnetMessage(type: String, timestamp: Number?, stocks: String?): WebAPI()  {

        /**
         * type becomes a path segment. timestamp is sent as createTimestamp, and stocks is
         * nullable.
         */
        override val path = "/api/stock/info/$type/contents/v1"

        override val parameters = mapOf(
                "createTimestamp" to timestamp,
                "stocks" to stocks
            )

    }

    // ======================================   直播相关 start   ======================================
    class GetTelegramNewMsgCount(liveId: Int?): API<Int>() {
        /**
         * liveId is sent under id and may be null.
         */
        override val route = Route.GET("/api/live/check-latest/v1")
        override val parameters = mapOf("id" to liveId)
    }

    // A null id becomes the text null in the path.
    class GetTelegramDetail(id: Int?): API<TelegramDetailModel>() {
        override val route = Route.GET("/api/live/$id/v1")
    }

    // The channel id goes in the path. The category enum name is lowercased with an English
    // locale, so a constant named Important would become important.
    class GetTelegramList(channelId: String, liveId: Int?, category: TelegramCategory): API<List<TelegramDetailModel>>() {

        override val route = Route.GET("/api/live-channels/${channelId}/lives/v4")

        override val parameters = mapOf(
                "liveId" to liveId,
                "category" to category.name.lowercase(Locale.ENGLISH)
            )
    }

    // The topic id sits in the path.
    class GetTopicDetailInfo(topicId: Int): API<TopicDetailModel>() {

        override val route = Route.GET("/api/hot/topic/${topicId}/v1")
    }

    // sortType is heat when orderByHeat is true; otherwise it is a null entry. orderByHeat
    // defaults to false.
    class GetTopicDynamics(topicId: Int, page: Int, orderByHeat: Boolean =  false): API<List<DynamicModel.General>>() {

        override val route = Route.GET("/api/hot/topic/${topicId}/dynamics/v1")

        override val parameters = mapOf(
                "page" to page,
                "sortType" to (if (orderByHeat) "heat" else null)
            )
    }

    // 视频池
    class GetVideoPool(dynamicId: Int?, isLoaded: Boolean?): API<List<DynamicModel.VideoModel>>() {
        /**
         * Both values are nullable and are kept as entries.
         */
        override val route = Route.GET("/api/community/video-dynamics/pool")

        override val parameters = mapOf(
                "dynamicId" to dynamicId,
                "isLoaded" to isLoaded
            )
    }
    // ======================================   直播相关 end   ======================================


    class GetVideoDetail(type: VideoServiceType,
                         videoId: Int
    ): API<RoadshowInfoRawDataModel>() {
        /**
         * Sends the service type key and the video id.
         */
        override val route = Route.GET("/api/video/detail/v1")

        override val parameters = mapOf("videoServiceType" to type.key, "videoId" to videoId)
    }


    /**
     * 不喜邀请
     */
    class IgnoreQuestion(dynamic: Int) : API<Unit>() {
        /**
         * The constructor argument dynamic is sent as dynamicId.
         */
        override val route = Route.PUT("/api/moment/dynamic/ignore/v1")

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
         * commodityQuantity defaults to 1.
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

        /**
         * The code sits in a PUT path with no parameters.
         */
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
            // Both branches use POST; only the final path segment, add or delete, differs.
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
         * Both branches use the same path; only the HTTP method differs.
         */
        override val route: Route = if (isLike) {
            Route.DELETE("/api/comments/$id/like/v1")
        } else {
            Route.POST("/api/comments/$id/like/v1")
        }
    }

    class JoinChiefCircle(circleId: Int) : API<Unit>() {

        /**
         * The circle id is sent as momentId.
         */
        override val route = Route.POST("/api/momentUser/v1")

        override val parameters = mapOf(
            "momentId" to circleId
        )
    }

    // The circle id goes both into the path and into momentId; essence carries the add or remove
    // flag.
    class ManageCircleEssential(circleId: Int, dynamicId: Int, isAddEssential: Boolean) : API<Unit>() {

        override val route = Route.PUT("/api/moment/$circleId/content/essence/v1")

        override val parameters: Map<String, Any> = mapOf(
            "dynamicId" to dynamicId,
            "momentId" to circleId,
            "essence" to isAddEssential
        )
    }

    class MyQATabs : API<List<MyQATabModel>>() {

        /**
         * Takes no parameters.
         */
        override val route = Route.GET("/api/moment/dynamic/summary/show-tags")
    }

    class MyQAUnreadCount : API<List<MyQAUnreadCountModel>>() {

        /**
         * Takes no parameters.
         */
        override val route = Route.GET("/api/moment/dynamic/summary/unread-count")
    }

    class LegacySearchStockConnectStock(keyword: String?, direction: List<String>) :
        API<LegacyStockConnectSearch>() {

        /**
         * Sets path only. direction is joined with commas into tranTypes, so an empty list sends
         * an empty string.
         */
        override val path: String = "/api/search/stockForLUAndHK"

        override val parameters = mapOf(
            "tranTypes" to direction.joinToString(","),
            "keyword" to keyword
        )
    }

    // The limit is fixed at 10L, and timestamp defaults to null.
    class MarketAbnormalChange(timestamp: Long? = null) : WebAPI() {

        override val path: String = "/api/market-unusual/v1"

        override val parameters = mapOf(
            "timestamp" to timestamp,
            "limit" to 10L
        )
    }

    // The optional timestamp is the only parameter.
    class MarketUnusualHomepage(timestamp: Long?) : WebAPI() {

        override val path: String = "/api/market-unusual/homepage/v1"

        override val parameters = mapOf(
            "timestamp" to timestamp
        )
    }

    class InitGT(countryCode: String, phone: String) : API<GTInitInfo>() {

        /**
         * Posts countryCode and phone; the response is GTInitInfo.
         */
        override val route = Route.POST("/api/over-sea-sms/gt-init")

        override val parameters = mapOf(
            "countryCode" to countryCode,
            "phone" to phone
        )
    }

    // Sets path and an explicit POST rather than a Route. The password is sent as given, and
    // source may be null.
    class LoginAPI(username: String, password: String, source: String?) : API<UserInfo>() {

        override val path: String = "/api/user/login/v2"

        override val method: Method = Method.POST

        override val parameters = mapOf(
            "userName" to username,
            "password" to password,
            "source" to source
        )
    }

    class Logout : API<Unit>() {

        /**
         * A GET with no parameters.
         */
        override val route = Route.GET("/api/user/logout")
    }

    class LoginTimeout : API<Unit>() {
        /**
         * A GET with no parameters.
         */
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
         * The first hash covers goodsId, channel and android joined together, for example
         * g1c1android. Its lowercase hex is then joined with the public key and the token and
         * hashed again.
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

        /**
         * Declared after generateSign; the order does not matter because functions are not
         * initialized.
         */
        override val route = Route.POST("/transaction/api/order/v1")

        /**
         * The argument named payment is both the channel the sign hashes and the value sent under
         * channel.
         */
        override val parameters = mapOf(
            "channel" to payment,
            "goodsId" to goodsId,
            "couponId" to couponId,
            "sign" to generateSign(publicKey, channel = payment, goodsId = goodsId)
        )
    }

    // Sends only the order id.
    class GlhPayWithOrderId(orderId: String) : API<Unit>() {

        override val route = Route.POST("/transaction/api/guru-pay/v1")

        override val parameters = mapOf(
            "orderId" to orderId
        )
    }

    // Sends only the order id, to a different route than GlhPayWithOrderId.
    class MakeOrderWithId(orderId: String) : API<OrderModel>() {

        override val route = Route.POST("/transaction/api/payment/order/v1")

        override val parameters = mapOf(
            "orderId" to orderId
        )
    }

    // endregion 微信支付

    // region 群聊

    class ImMuteGroupMembers(groupId: String, isCommonMemberMuted: Boolean) : API<Boolean>() {

        /**
         * The Boolean is sent as the text On or Off, not as true or false.
         */
        override val route = Route.POST("/api/group-chat/group/mute-all-member/v1")

        override val parameters = mapOf(
            "groupId" to groupId,
            "muteAllMember" to if (isCommonMemberMuted) "On" else "Off"
        )
    }

    // userIds is sent as a list of strings.
    class InviteUserToGroup(groupId: String, userIds: List<String>) : API<Boolean>() {

        override val route = Route.POST("/api/group-chat/join-by-userids/v1")

        override val parameters: Map<String, Any> = mapOf(
            "groupId" to groupId,
            "userIds" to userIds
        )
    }

    // Each Phone entry keeps its country code apart from the number.
    class InviteUserToGroupByPhone(groupId: String, phones: List<Phone>) : API<Unit>() {

        override val route = Route.POST("/api/group-chat/join/v1")

        override val parameters: Map<String, Any> = mapOf(
            "groupId" to groupId,
            "phones" to phones
        )

        /**
         * List element for phones; both fields are required strings.
         */
        data class Phone(val countryCode: String, val phone: String)
    }

    // endregion 群聊

    // region 直播间

    class GetWealthCircleLiveDetail(liveColumnId: Int) : API<CircleLiveIntroModel>() {

        /**
         * The live column id sits in the path.
         */
        override val route = Route.GET("/api/financial-circle/live-column/$liveColumnId")
    }

    class GetWealthCircleLiveList(
        liveColumnId: Int,
        page: Int
    ) :
        API<List<CircleLiveModel>>() {

        /**
         * Same parameters as GetWealthCircleStartLiveList; only the route differs.
         */
        override val route = Route.GET("/api/financial-circle/live-column/content/page")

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

        /**
         * The owner route for the same paged list as GetWealthCircleLiveList.
         */
        override val route = Route.GET("/api/financial-circle/live-column/content/page/owner/v1")

        override val parameters = mapOf(
            "page" to page,
            "liveColumnId" to liveColumnId
        )
    }

    class GetWealthCircleProducts(circleId: Int) : API<List<WealthCircleProduct>>() {

        /**
         * The circle id sits in the path.
         */
        override val route = Route.GET("/api/financial-circle/$circleId/homepage")
    }

    class LivePause(liveId: Int) : API<Boolean>() {

        /**
         * LivePause, LiveStart and LiveTerminate PUT to the same path; they differ only in the
         * liveStatus text: PAUSE, LIVE or BACK_GENERATION.
         */
        override val route = Route.PUT("/api/financial-circle/live-column/content/update-live-status/$liveId/v1")

        override val parameters = mapOf(
            "liveStatus" to "PAUSE"
        )
    }

    class LiveStart(liveId: Int) : API<Boolean>() {

        override val route = Route.PUT("/api/financial-circle/live-column/content/update-live-status/$liveId/v1")

        override val parameters = mapOf(
            "liveStatus" to "LIVE"
        )
    }

    class LiveTerminate(liveId: Int) : API<Boolean>() {

        override val route = Route.PUT("/api/financial-circle/live-column/content/update-live-status/$liveId/v1")

        override val parameters = mapOf(
            "liveStatus" to "BACK_GENERATION"
        )
    }

    class MuteLiveRoom(liveId: Int, state: Switch) : API<Boolean>() {

        /**
         * The Switch value is sent as the object itself under muteAllMember.
         */
        override val route = Route.POST("/api/financial-circle/live-column/content/group/mute-all-member")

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

    class OrderUserStockGroup(groups: List<Int>, isEtf: Boolean?) : API<Unit>() {
        /**
         * PUTs the group ids in the order given, so the list order is carried in the body.
         * category follows the etf rule.
         */
        override val route = Route.PUT("/api/stock-groups/v1")
        override val parameters = mapOf(
            "groups" to groups,
            "category" to if (isEtf == true) "etf" else null
        )
    }

    class QuoteAndTryToPublicQuotedMessage(msgId: String) : ModifyShieldMsg(msgId) {
        /**
         * The action text is public_and_quote.
         */
        override val action = "public_and_quote"
    }

    class RemoveStockFromGroup(stocks: List<StockBaseData>, group: Int?) : API<Unit>() {
        /**
         * A non-null group gives the group-specific path, so group 5 gives
         * /api/stock-groups/5/stocks/v1; null gives the general path. The stocks are flattened
         * with orEmpty, which has the same effect as the ?: "" form used elsewhere.
         */
        override val route =
            Route.DELETE(if (group != null) "/api/stock-groups/$group/stocks/v1" else "/api/stock-groups/stocks/v1")
        override val parameters = mapOf("stocks" to stocks.map { "${it.market.orEmpty()}${it.code.orEmpty()}" })
        override val parameterEncoding = TargetType.ParameterEncoding.JSON
    }

    // type is nullable and sits in the path. The other flags are optional, while deviceId is
    // required.
    class PushConfigStatusUpdate(
        deviceId: String,
        type: String?,
        id: Int?,
        isEnabled: Boolean?,
        isSubscribed: Boolean?
    ) : API<Unit>() {
        override val route = Route.PUT("/api/push/tags/$type/v1")
        override val parameters: Map<String, Any?> = mapOf(
            "id" to id,
            "isEnabled" to isEnabled,
            "isSubscribed" to isSubscribed,
            "deviceId" to deviceId
        )
    }

    class RemoveUserFunds(funds: List<FoundationModel>) : API<Boolean>() {
        /**
         * A DELETE with JSON encoding; the FoundationModel list goes under fundReqList.
         */
        override val route = Route.DELETE("/api/userfund/delete")
        override val parameterEncoding = TargetType.ParameterEncoding.JSON
        override val parameters = mapOf("fundReqList" to funds)
    }

    class PurchaseWithCoin(
        specsId: Int,
        couponId: Int? = null,
    ) : API<Unit>() {

        /**
         * Sets both a POST route and an explicit POST method. couponId defaults to null.
         */
        override val route = Route.POST("/api/purchase/v3")
        override val method = Method.POST
        override val parameters = mapOf("specsId" to specsId, "couponId" to couponId)
    }

    // The topic id goes in the path; optionId is a list of ids.
    class PostVote(topicId: Int, voteId: Int, optionId: List<Int>) : WebAPI() {
        override val path = "/api/community/topic/${topicId}/vote"
        override val parameters =
            mapOf("voteId" to voteId, "optionId" to optionId)
        override val method = Method.POST
    }

    // The sign is computed once, from channel, goodsId, currency, amount, GuruNetwork.platform,
    // the public key and the user token.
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
            // Returns null without a public key even when a token exists, so a sign needs both.
            if (publicKey == null) return null
            // The amount is joined as decimal text. goodsId g1, currency c, amount 600 and channel
            // ch give g1cc600ch, followed by the platform text, before hashing.
            val digest = "$goodsId$currency$amount$channel${GuruNetwork.platform}".toHashString(
                HashAlgorithm.SHA_256
            )?.lowercase(Locale.ENGLISH)
            val token = GuruNetwork.userDelegate?.token ?: return null
            return "$digest$publicKey$token".toHashString(
                HashAlgorithm.SHA_256
            )?.lowercase(Locale.ENGLISH)
        }
    }

    // Sets path and POST rather than a Route. circleId is sent as momentId, circleTagIds as
    // momentTags and hotPictureTagIds as hotPictureTags. Every field defaults to null and stays as
    // an entry.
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

    // The source enum name is lowercased with an English locale. retweet defaults to false, not
    // null.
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
            "source" to source.name.lowercase(Locale.ENGLISH),
            "retweet" to retweet,
            "riskTipId" to riskTipId,
            "hotPictureTags" to hotPictureTagIds
        )
    }


    // Posts to the same route as MakeOrder with the same sign. The differences are
    // preCreatedPaymentOrder, which is always true, and an optional liveContentId.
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
            // For goodsId g1 and channel c1 this hashes g1c1android.
            val digest = "$goodsId${channel}android".toHashString(HashAlgorithm.SHA_256)
                ?.lowercase(Locale.ENGLISH)
            val token = GuruNetwork.userDelegate?.token ?: return null
            return "$digest$publicKey$token".toHashString(
                HashAlgorithm.SHA_256
            )?.lowercase(Locale.ENGLISH)
        }
    }

    // Sets path only, so the method is the default. The credentials are forwarded as given.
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

    // The token is sent under accessToken.
    class PhoneNumberAuth(token: String, source: String?) : API<UserInfo>() {
        override val route = Route.POST("/api/user/get-mobile/v1")
        override val parameters: Map<String, String?> = mapOf(
            "accessToken" to token,
            "source" to source
        )
    }

    // The explicit Map<String, Any> type means none of the three values can be null. count
    // defaults to 20.
    class QAList(summaryType: String, page: Int, count: Int = 20) : API<List<DynamicModel.General>>() {
        override val route = Route.GET("/api/moment/dynamic/summary")
        override val parameters = mapOf<String, Any>(
            "summaryType" to summaryType,
            "page" to page,
            "count" to count
        )
    }

    // Takes no parameters.
    class RecentMorningPaper : API<MorningPaperModel>() {
        override val route = Route.GET("/api/internal-reference/morning/v1")
    }

    // Both filters may be null.
    class OptionalAnnouncement(type: String?, timestamp: Long?) : API<List<FeaturedAnnouncementModel>>() {
        override val route = Route.GET("/api/featured-announcement/user-stock/v1")
        override val parameters = mapOf<String, Any?>(
            "timestamp" to timestamp,
            "type" to type
        )
    }

    // An API subclass that sets path only; a null id becomes the text null in the path.
    class PurchaseDetails(id: String?) : API<PurchaseDetail>() {
        override val path: String = "/api/order/$id/v1"
    }

    // The when sends etf for true, and null for both false and null.
    class RemoveUserStockGroup(id: Int, isEtf: Boolean?) :
        API<Unit>() {
        override val route: Route.DELETE = Route.DELETE("/api/stock-groups/$id/v1")

        override val parameters: Map<String, String?>? = mapOf(
                "category" to when (isEtf) {
                    true -> "etf"
                    else -> null
                })
    }

    // Deprecated in favour of RemoveStockFromGroup, which builds the same path and body.
    @Deprecated(message = "use API version" ,replaceWith = ReplaceWith("RemoveStockFromGroup"))
    class RemoveUserStockGroupStock(stocks: List<StockBaseData>, group: Int?) :
        WebAPI() {
        override val path = group?.let { "/api/stock-groups/$it/stocks/v1" }
            ?: "/api/stock-groups/stocks/v1"

        override val method: Method
            get() = Method.DELETE

        override val parameters: Map<String, List<String>> = mapOf("stocks" to stocks.map {
                "${it.market ?: ""}${it.code ?: ""}"
            })

        override val parameterEncoding: TargetType.ParameterEncoding
            get() = TargetType.ParameterEncoding.JSON
    }

    // source is the constant 1 in every request; only the dynamic id varies.
    class RepostToHotDynamic(dynamicId: Int) :
        API<Unit>() {
        override val route: Route.POST = Route.POST("/api/hotContent/application/apply")

        override val parameters: Map<String, Int> = mapOf(
                "id" to dynamicId,
                "source" to 1
            )
    }

    // Takes no parameters.
    class ResearchHeadInfo :
        API<List<FeedsFlowBasicModel>>() {
        override val route: Route.GET = Route.GET("/api/research/home/v1")
    }

    // Takes no parameters.
    class ResearchHome : WebAPI() {
        override val path: String
            get() = "/api/home/v1"
    }

    // The caller supplies the sign. SetPassword PUTs to the same path and computes the sign
    // itself.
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

    // Both values sit in the DELETE path.
    class RevokeLiveChatMessage(groupId: String, msgSeq: String) :
        API<Boolean>() {
        override val route: Route.DELETE =
            Route.DELETE("/api/financial-circle/live-column/content/$groupId/comment-by-msg-seq/$msgSeq")
    }

    // Sends the service type key, the video id and the session id, and returns an audience count
    // model.
    class RoadshowHeartbeat(type: VideoServiceType, videoId: Int, sessionId: Int) :
        API<RoadshowAudienceCountModel>() {
        override val route: Route.POST = Route.POST("/api/video/onlineCount/v1")

        override val parameters: Map<String, Any> = mapOf(
                "videoServiceType" to type.key,
                "videoId" to videoId,
                "sessionId" to sessionId
            )
    }

    // Sends only the keyword.
    class SearchAllData(keyword: String) :
        API<SearchAllModel>() {
        override val route: Route.GET = Route.GET("/api/searchBox/v3")

        override val parameters: Map<String, String?>? = mapOf("keyword" to keyword)
    }

    // searchArticleType is sent by its type value under searchArea.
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

    // Both keyword and page are nullable.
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

    // The limit is fixed at 10.
    class SearchFollowingUser(page: Int, keyword: String?) :
        API<List<UserInfo>>() {
        override val route: Route.GET = Route.GET("/api/follows/list/v1")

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

    // keyword defaults to null.
    class SearchGroupMembers(groupId: String, page: Int?, keyword: String? = null) :
        API<List<GroupMemberSearchResultModel>>() {
        override val route: Route.GET = Route.GET("/api/group-chat/member/search/v1")

        override val parameters: Map<String, Any?> = mapOf(
                "groupId" to groupId,
                "keyword" to keyword,
                "page" to page
            )
    }

    // Sets path only. market is sent under markets, and category is lowercased with lowercase(),
    // which uses the invariant root locale.
    class SearchStockList(
        keyword: String,
        page: Int?,
        market: String? = null,
        category: GuruStock.Category? = null
    ) :
        API<SearchStockListModel>() {
        override val path: String = "/api/search/stock/v2"

        override val parameters: Map<String, Any?> = mapOf(
                "keyword" to keyword,
                "page" to page,
                "markets" to market,
                "category" to category?.name?.lowercase()
            )
    }

    // The limit is fixed at 10.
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

    // All three values are nullable.
    class SearchUserList(keyword: String?, page: Int?, userCountFlag: String?) :
        API<SearchUserListModel>() {
        override val route: Route.GET = Route.GET("/api/search/user")

        override val parameters: Map<String, Any?>? = mapOf(
                "keyword" to keyword,
                "page" to page,
                "userCountFlag" to userCountFlag
            )
    }

    // liveId is sent under id, together with deviceId.
    class SendKickOutMessage(liveId: Int, deviceId: String) : API<Boolean>() {
        override val route: Route.POST =
            Route.POST("/api/financial-circle/live-column/content/send-kick-out-group-notification/v1")

        override val parameters: Map<String, Any?> = mapOf(
                "id" to liveId,
                "deviceId" to deviceId
            )
    }

    // The body wraps the text and the optional quote in a NormalMessageModel and tags it with the
    // Normal type key. The declared map type requires both values to be java.io.Serializable.
    class SendNote(content: String, quote: ChatMessageBaseModel? = null) :
        API<ChatMessageBaseModel>() {
        override val route: Route.POST = Route.POST("/api/message-board/v1")

        override val parameters: Map<String, java.io.Serializable>? = mapOf(
                "type" to ChatMessageType.Normal.key,
                "content" to NormalMessageModel(content, quote = quote)
            )
    }

    // content is nullable.
    class SendRoadShowMsg(type: VideoServiceType, videoId: Int, content: String?) : API<Unit>() {
        override val route: Route.POST = Route.POST("/api/video/comment/v1")

        override val parameters: Map<String, Any?> = mapOf(
                "content" to content,
                "videoId" to videoId,
                "videoServiceType" to type.key
            )
    }

    // muteStatus is sent as the enum object, and muteTimeHour is an optional Float.
    class SetGroupChatMemberMuteState(
        groupId: String,
        userId: Int,
        muteStatus: MuteStatus,
        muteTimeHour: Float?
    ) : API<Boolean>() {

        override val route: Route.POST = Route.POST("/api/group-chat/member/mute/v1")
        override val parameters: Map<String, Any?> = mapOf(
                "groupId" to groupId,
                "userId" to userId,
                "muteStatus" to muteStatus,
                "muteTimeHour" to muteTimeHour
            )
    }


    // Sets path only; the caller supplies the timestamp and sign.
    class SinaLoginAPI(
        timestamp: String,
        accessToken: String,
        sign: String,
        source: String?
    ) : API<UserInfo>() {
        override val path: String = "/api/weibo/app/login/v3"
        override val parameters: Map<String, String?> = mapOf(
            "timestamp" to timestamp,
            "accessToken" to accessToken,
            "sign" to sign,
            "source" to source,
        )
    }

    // Computes the sign from the code, unlike RetrievePassword, whose caller passes it in.
    class SetPassword(code: String, newPassword: String) : API<Unit>() {
        override val route: Route.PUT = Route.PUT("/api/user/retrieve-password/v1")

        override val parameters = mapOf(
            "code" to code,
            "newPassword" to newPassword,
            "sign" to sign(code)
        )

        // Lowercase SHA-256 of platform type, code and salt
        private fun sign(code: String): String? {
            return (GuruNetwork.specialPlatform.type + code + "YOUR_SIGN_SALT")
                .toHashString(HashAlgorithm.SHA_256)?.lowercase(Locale.ENGLISH)
        }
    }

    // Both market and code are required.
    class StockInfoEvents(market: String, code: String) : WebAPI() {
        override val path: String = "/api/stock/info/events/v1"
        override val parameters: Map<String, String> = mapOf(
            "market" to market,
            "code" to code
        )

    }

    // PUTs the agreement flag.
    class SubmitUserAgreement(agree: Boolean): WebAPI() {
        override val path: String = "/api/user/agreement/v1"
        override val parameters = mapOf(
            "agree" to agree
        )
        override val method: Method = Method.PUT
    }

    // specsIds joins the non-null spec ids with commas: 12 and 34 give 12,34, and a null
    // memberSpecId gives 12.
    class Settlement(goodSpecId: Int, memberSpecId: Int?, couponId: Int? = null, noNeedCoupon:Boolean? = null) : API<SettlementModel>() {
        override val route: Route.GET = Route.GET("/api/purchase/commodity/payment/v2")
        override val parameters: Map<String, Any?> = mapOf(
            "specsIds" to listOfNotNull(goodSpecId, memberSpecId).joinToString(","),
            "couponId" to couponId,
            "noNeedCoupon" to noNeedCoupon
        )
    }

    // The source is optional and, when present, is lowercased with an English locale.
    class ShareEvent(source: DynamicSource?, id: Int?, isFirstImage: Boolean?) : API<Unit>() {
        override val route: Route.POST = Route.POST("/api/share/v1")
        override val parameters: Map<String, Any?> = mapOf(
            "source" to source?.name?.lowercase(Locale.ENGLISH),
            "refId" to id,
            "isFirstImage" to isFirstImage
        )
    }

    // The region enum name goes into the path without any change of case.
    class StockQuoteMarketIndices(region: MarketRegion) : API<List<String>>() {
        override val route: Route.GET = Route.GET("/api/hot/index/${region.name}/v1")
    }

    // liveId is sent under id.
    class SetLiveMemberMuteState(liveId: Int, userId: Int, muteStatus: MuteStatus): API<Boolean>() {
        override val route: Route.POST = Route.POST("/api/financial-circle/live-column/content/group/member/mute")

        override val parameters: Map<String, Any> = mapOf(
            "id" to liveId,
            "userId" to userId,
            "muteStatus" to muteStatus
        )
    }

    // The dynamic id sits in the POST path.
    class SetVideoReaded(dynamicId: Int) : WebAPI() {
        override val path: String = "/api/community/video-dynamics/$dynamicId/read"
        override val method: Method = Method.POST
    }

    class StockCheckHotStocks : API<List<GuruStock>>() {
        override val route: Route.GET = Route.GET("/api/screened-stock/check-stock/v1")
    }

    // Deprecated; GetStockConnectFlowEentrance uses the same path.
    @Deprecated("use GetStockConnectFlowEentrance")
    class StockConnectFlowEentrance : WebAPI() {
        override val path: String = "/api/flow/entrance/data"
    }

    class SubscribeUser(isFollow: Boolean, userId: String) : API<Unit>() {
        /**
         * isFollow is the follow state before the call. When it is true, this request
         * unfollows; when false, it follows.
         */
        override val route: Route.POST =
            if (isFollow) Route.POST("/api/friendships/unfollow")
            else Route.POST("/api/friendships/follow")

        /**
         * The user id is sent under destUserId for both the follow and the unfollow route.
         */
        override val parameters: Map<String, String> = mapOf("destUserId" to userId)
    }

    // pageCount defaults to 1 and is sent as page.
    class UnlockAlbums(pageCount : Int = 1, limit: Int): API<List<ShopColumnsModel>>(){
        override val route: Route.GET = Route.GET("/api/vips/unlocked/columns/v1")
        override val parameters: Map<String, Int> = mapOf(
            "page" to pageCount,
            "limit" to limit
        )
    }

    // circleId is sent as momentId. Every setting defaults to null and stays as an entry.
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

    // themesId is sent as a single string under subjectIds.
    class ThemeFollowStatus(themesId: String) : API<HashMap<String, Boolean>>() {
        override val route: Route.GET = Route.GET("/api/subjects/follow-status")
        override val parameters: Map<String, String> = mapOf(
            "subjectIds" to themesId,
        )
    }

    // The subject id sits in the DELETE path.
    class UnFollowTheme(subjectId: Int) : API<Unit>() {
        override val route: Route.DELETE = Route.DELETE("/api/subjects/follow/$subjectId")
    }

    // A PUT with the subject id and the push flag.
    class UpdateThemePushState(subjectId: Int, enablePush: Boolean) : WebAPI() {
        override val method: Method = Method.PUT

        override val path: String
            get() = "/api/subjects/push-status"

        override val parameters: Map<String, Any> = mapOf(
            "subjectId" to subjectId,
            "enablePush" to enablePush
        )
    }

    // The tag list is sent under momentTagReqs.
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
        /**
         * config is a JSON string made by GuruSerialization.gson, so the body carries the settings
         * as text rather than as a nested object.
         */
        override val parameters: Map<String, Any> = mapOf(
            "config" to GuruSerialization.gson.toJson(data),
            "version" to version
        )
    }

    // Flattens stocks like AddStockToGroup, but PUTs them.
    class UpdateStockGroup(stocks: List<StockBaseData>, groups: List<Int>) :
        API<Unit>() {
        override val route: Route.PUT = Route.PUT("/api/stock-groups/stocks/v1")
        override val parameters: Map<String, List<Any>> = mapOf(
            "stocks" to stocks.map { "${it.market.orEmpty()}${it.code.orEmpty()}" },
            "groups" to groups,
        )
    }

    // Deprecated in favour of UpdateStockGroup, which has the same body and path.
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
        /**
         * Same route as GetIMPushState, but a POST with the new flag.
         */
        override val route: Route.POST = Route.POST("/api/group-chat/message/notification/v1")

        override val parameters: Map<String, Any> = mapOf(
            "isEnabled" to isEnabled,
            "deviceId" to pushDeviceId
        )
    }

    // Each Option pairs an opt code with a conversation id.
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

    // 用户
    class UpdateUserAvatar(avatarFile: File) : API<UserInfoUpdateTip>() {
        /**
         * POST is the imported Route.POST.
         */
        override val route  = POST("/api/file/user/avatar/v2")
        override val requestType = TargetType.RequestType.Upload
        /**
         * FileDataPart uses upload as the form field name and the file's own name as the filename.
         */
        override val file: DataPart  = FileDataPart(avatarFile, "upload", avatarFile.name)
    }

    // The PersonalUser model is sent under user.
    class UpdateUserProfile(info: PersonalUser) : API<UserInfoUpdateTip>() {
        override val route = POST("/api/user/updateInfo/v2")
        override val parameters = mapOf("user" to info)
    }

    class UpdateUserStockGroup(id: Int, name: String, isEtf: Boolean?) : API<Unit>() {
        /**
         * PUT with the new name; category follows the etf rule.
         */
        override val route = PUT("/api/stock-groups/$id/v1")
        override val parameters = mapOf(
            "name" to name,
            "category" to if (isEtf == true) "etf" else null
        )
    }

    // Flattens stocks with ?: "" and PUTs them to the group path.
    class UpdateUserStockGroupOrder(group: Int, stocks: List<StockBaseData>) : WebAPI() {
        override val path: String = "/api/stock-groups/$group/stocks/v1"
        override val parameters: Map<String, List<String>> = mapOf("stocks" to stocks.map { "${it.market ?: ""}${it.code ?: ""}" })
        override val method: Method = Method.PUT
    }


    //上传动态照片
    class UploadDynamicPic(imageModel: DynamicImageUploadModel) : API<String>() {
        override val route = POST("/api/file/dynamic/picture/v2")
        override val requestType = TargetType.RequestType.Upload
        /**
         * The form field name is file.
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
         * The input stream is opened at construction, not when the request runs. file is null when
         * the context or resolver is missing or when openInputStream returns null.
         */
        override val file = ContextProvider.context?.contentResolver?.openInputStream(fileUri)?.run {
            BlobDataPart(this, "file", fileName)
        }
    }

    // 上传反馈照片
    class UploadFeedbackPic(filePath: String) : API<String>() {
        override val route = POST("/api/feedback/upload/picture/v1")
        override val requestType = TargetType.RequestType.Upload
        /**
         * The form field name is image.
         */
        override val file = FileDataPart(PrivacyFile(filePath), "image")
    }

    class UploadPushDeviceInfo(data: PushDeviceInfoBean) : API<Unit>() {
        override val route = POST("/api/device/v1")
        /**
         * Copies each field of the bean, including its precomputed sign.
         */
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

    class UserCollected(timestamp: Long?) : API<List<FeedsFlowBasicModel>>() {
        /**
         * UserCollected, UserComment, UserLikes and UserReadHistory share one shape: a GET with an
         * optional timestamp.
         */
        override val route = GET("/api/user/fav/v1")
        override val parameters = mapOf("timestamp" to timestamp)
    }

    class UserComment(timestamp: Long?) : API<List<FeedsFlowBasicModel>>() {
        override val route = GET("/api/user/comment/v1")
        override val parameters = mapOf("timestamp" to timestamp)
    }

    //积分任务
    class UserEmpiricalRecordList(type: Int, page: Int, count: Int) : API<List<EmpiricalRecordModel>>() {
        /**
         * All three values are required Ints.
         */
        override val route = GET("/api/user-task/historyList")
        override val parameters = mapOf(
                "type" to type,
                "page" to page,
                "count" to count
        )
    }

    class UserFollowStatus(usersId: String) : API<HashMap<String, Boolean>>() {
        override val route = GET("/api/friendships/isfollow")
        /**
         * usersId is sent as a single string under userIds.
         */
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
        /**
         * Takes no parameters.
         */
        override val route = GET("/api/vips/expiration-date/v2")
    }

    class VerifyGTCaptcha(
        countryCode: String,
        phone: String,
        challenge: String,
        validate: String,
        seccode: String
    ) : API<Unit>() {
        /**
         * Same route as GetCaptchaByPhone, plus the challenge, validate and seccode values.
         */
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
         * Sets path and POST. rudderInviteCode defaults to null.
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
         * Same path as VideoReserve; only the method differs.
         */
        override val route: Route = DELETE("/api/roadshow/$videoId/reserve/v1")
        override val parameters = mapOf("videoServiceType" to type.key)
    }

    class VideoReserve(type: VideoServiceType, videoId: Int) : API<Unit>() {
        /**
         * POST on the reserve path; the service type key is the only parameter.
         */
        override val route: Route = POST("/api/roadshow/$videoId/reserve/v1")
        override val parameters = mapOf("videoServiceType" to type.key)
    }

    class VipCenterDetail : API<VipCenterModel>() {
        /**
         * Takes no parameters.
         */
        override val route = GET("/api/vips/v5")
    }

    class VipPurchaseSuccessResult : API<VipPurchaseResult>() {
        /**
         * Takes no parameters.
         */
        override val route = GET("/api/vips/purchase-success/v3")
    }

    class VipSearchAll(keyword: String, circleId: Int? = null) : API<SearchAllModel>() {
        override val route = GET("/api/moment/dynamic/all/search")
        /**
         * circleId is sent as financialCircleId.
         */
        override val parameters = mapOf("keyword" to keyword, "financialCircleId" to circleId)
    }

    class VipSearchDynamic(keyword: String, page: Int?, circleId: Int? = null): API<List<DynamicModel.General>>() {
        /**
         * circleId is sent as financialCircleId and defaults to null.
         */
        override val route = GET("/api/moment/dynamic/search")
        override val parameters = mapOf(
            "keyword" to keyword,
            "financialCircleId" to circleId,
            "page" to page
        )
    }

    class VipSearchFile(keyword: String, page: Int?, circleId: Int? = null): API<List<DynamicFileModel>>() {
        /**
         * Same parameters as VipSearchDynamic, sent to the file search route.
         */
        override val route = GET("/api/moment/dynamic/file/search")
        override val parameters = mapOf(
            "keyword" to keyword,
            "financialCircleId" to circleId,
            "page" to page
        )
    }

    class VisitRoadshow(type: VideoServiceType, videoId: Int) : API<Unit>() {
        /**
         * Sends the service type key and the video id.
         */
        override val route = GET("/api/video/visit/v1")
        override val parameters = mapOf("videoServiceType" to type.key, "videoId" to videoId)
    }

    class WeChatLoginAPI(
        timestamp: String,
        code: String,
        sign: String,
        source: String?  //用户来源渠道
    ) : API<UserInfo>() {
        /**
         * Sets path only; the caller supplies the timestamp and sign.
         */
        override val path = "/api/weChat/login/v3"
        override val parameters = mapOf(
            "timestamp" to timestamp,
            "code" to code,
            "sign" to sign,
            "source" to source
        )
    }

    @Deprecated("user API version", ReplaceWith("CheckIsUserStock"))
    class isUserStock(stocks: String) : WebAPI() {
        /**
         * Deprecated in favour of CheckIsUserStock. Here the caller passes the codes already
         * joined into one string.
         */
        override val path = "/api/userstock/isUserStock"
        override val parameters = mapOf("stockCodes" to stocks)
    }

}
