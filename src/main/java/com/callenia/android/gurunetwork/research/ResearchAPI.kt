/*
 * Describes each call the app makes to a research and roadshow backend as a small request object
 * that extends API<T>, where T is the type the response is decoded into. Each object sets a route
 * (HTTP method plus path) and usually a parameters map whose values are fixed when the object is
 * built. Some calls put an id or type into the path instead of the map. A few also set requestType
 * and file for multipart uploads, or pick a parameterEncoding. Only AbandonAccount reads shared
 * state, taking the current token from GuruNetwork.userDelegate to sign its request.
 */
package com.callenia.android.gurunetwork.research

import com.callenia.android.baseextensions.extensions.HashAlgorithm
import com.callenia.android.baseextensions.extensions.toHashString
import com.callenia.android.baseextensions.tools.PackageInfoUtil
import com.callenia.android.gurunetwork.networking.API
import com.callenia.android.gurunetwork.networking.GuruNetwork
import com.callenia.android.gurunetwork.networking.Route
import com.callenia.android.gurunetwork.networking.TargetType
import com.callenia.android.gurunetwork.networking.TargetType.ParameterEncoding
import com.callenia.android.gurunetwork.networking.TargetType.RequestType
import com.callenia.android.gurunetwork.research.model.AssistantInvitationList
import com.callenia.android.gurunetwork.research.model.AssistantListModel
import com.callenia.android.gurunetwork.research.model.BannerModel
import com.callenia.android.gurunetwork.research.model.BannerType
import com.callenia.android.gurunetwork.research.model.CheckInWhiteListResult
import com.callenia.android.gurunetwork.research.model.CompanyInstitutionDetailModel
import com.callenia.android.gurunetwork.research.model.CompanyRoadshowInfoModel
import com.callenia.android.gurunetwork.research.model.ContactListModel
import com.callenia.android.gurunetwork.research.model.DiscoveryTabModel
import com.callenia.android.gurunetwork.research.model.DiscoveryType
import com.callenia.android.gurunetwork.research.model.FeedsFlowStringModel
import com.callenia.android.gurunetwork.research.model.FollowingListWrapperModel
import com.callenia.android.gurunetwork.research.model.HwMeetingLoginInfo
import com.callenia.android.gurunetwork.research.model.InvitationResultModel
import com.callenia.android.gurunetwork.research.model.MeetingApplyResultMode
import com.callenia.android.gurunetwork.research.model.MeetingIntroPicModel
import com.callenia.android.gurunetwork.research.model.MeetingPermissionType
import com.callenia.android.gurunetwork.research.model.MeetingRecordApplyInfoModel
import com.callenia.android.gurunetwork.research.model.MeetingRecordDetailModel
import com.callenia.android.gurunetwork.research.model.MeetingRecordListModel
import com.callenia.android.gurunetwork.research.model.MeetingSubtitleModel
import com.callenia.android.gurunetwork.research.model.ModuleModel
import com.callenia.android.gurunetwork.research.model.ModuleType
import com.callenia.android.gurunetwork.research.model.MyLiveListModel
import com.callenia.android.gurunetwork.research.model.NameCardModel
import com.callenia.android.gurunetwork.research.model.OrganizationModel
import com.callenia.android.gurunetwork.research.model.PullAction
import com.callenia.android.gurunetwork.research.model.ResearchUserInfo
import com.callenia.android.gurunetwork.research.model.ReservationRecordWrapModel
import com.callenia.android.gurunetwork.research.model.RoadShowFile
import com.callenia.android.gurunetwork.research.model.RoadshowChatMsgModel
import com.callenia.android.gurunetwork.research.model.RoadshowDetailModel
import com.callenia.android.gurunetwork.research.model.RoadshowInfoModel
import com.callenia.android.gurunetwork.research.model.RoadshowState
import com.callenia.android.gurunetwork.research.model.SearchResultModel
import com.callenia.android.gurunetwork.research.model.SearchType
import com.callenia.android.gurunetwork.research.model.StartResearchResultModel
import com.callenia.android.gurunetwork.research.model.StartRoadshowResultModel
import com.callenia.android.gurunetwork.research.model.SubscribeType
import com.callenia.android.gurunetwork.research.model.UploadResultModel
import com.callenia.android.gurunetwork.research.model.UserDetailInfo
import com.callenia.android.gurunetwork.research.model.UserVerificationInfoModel
import com.callenia.android.gurunetwork.research.model.WhiteListItemModel
import com.callenia.android.gurunetwork.research.model.WhiteListMemberModel
import com.callenia.android.gurunetwork.research.model.feedsflow.ResearchFeedsFlowBasicModel
import com.callenia.android.gurunetwork.webapi.model.ChatRoomAddressModel
import com.callenia.android.gurunetwork.webapi.model.GTInitInfo
import com.callenia.android.gurunetwork.webapi.model.NimLoginInfo
import com.github.kittinunf.fuel.core.FileDataPart
import com.yl.lib.privacy_replace.PrivacyFile

/**
 * Sealed, yet no nested class extends it: each one extends API<T>. It works only as a namespace
 * that groups the research endpoints, so code that matches on ResearchAPI subtypes will not see
 * these requests.
 */
sealed class ResearchAPI : TargetType {

    class Logout : API<Unit>() {
        override val route: Route.GET = Route.GET("/api/jdy/user/logout/v1")
    }

    class LoginTimeout : API<Unit>() {
        override val route: Route.GET = Route.GET("/api/jdy/user/login/timeout/v1")
    }

    /**
     * With the default null userId, the map still holds the key userId with a null value. What
     * happens to that null entry depends on how API encodes parameters.
     */
    class GetUserDetailInfo(
        userId: Int? = null
    ) : API<ResearchUserInfo>() {
        override val route: Route.GET = Route.GET("/api/jdy/user/detail/v2")
        override val parameters = mapOf(
            "userId" to userId
        )
    }

    /**
     * Sends the country code and phone to the gt-init endpoint and decodes a GTInitInfo. Its
     * challenge values can later be passed to GetCaptcha.
     */
    class InitGT(
        countryCode: String,
        phone: String
    ) : API<GTInitInfo>() {
        override val route: Route.POST = Route.POST("/api/jdy/sms/gt-init/v1")
        override val parameters = mapOf(
            "countryCode" to countryCode,
            "phone" to phone
        )
    }

    /**
     * Open base for the identity-specific application requests, which all post to the same
     * application endpoint. The captcha argument goes out under the key phoneCode. identity is the
     * only profile field with no default, so every subclass has to supply one.
     */
    open class UserVerification(
        countryCode: String,
        phone: String,
        captcha: String,
        name: String? = null,
        avatar: String? = null,
        nameCardUrl: String? = null,
        companyName: String? = null,
        position: String? = null,
        customPosition: String? = null,
        market: String? = null,
        institutionType: String? = null,
        identity: String,
        practiceNumber: String? = null,
        researchIndustry: String? = null,
        researchInstitution: String? = null
    ) : API<Unit>() {
        override val route: Route.POST = Route.POST("/api/jdy/user/application/v1")
        override val parameters = mapOf(
            "countryCode" to countryCode,
            "phone" to phone,
            "phoneCode" to captcha,
            "name" to name,
            "nameCardUrl" to nameCardUrl,
            "companyName" to companyName,
            "position" to position,
            "customPosition" to customPosition,
            "market" to market,
            "institutionType" to institutionType,
            "avatar" to avatar,
            "identity" to identity,
            "practiceNumber" to practiceNumber,
            "researchIndustry" to researchIndustry,
            "researchInstitution" to researchInstitution
        )
    }

    /**
     * Sets identity to "COMPANY" and passes its market and position fields straight through.
     * institutionType, practiceNumber, researchIndustry and researchInstitution stay null in the
     * parent map.
     */
    class CompanyUserVerification(
        countryCode: String,
        phone: String,
        captcha: String,
        name: String? = null,
        avatar: String? = null,
        nameCardUrl: String? = null,
        companyName: String? = null,
        position: String? = null,
        customPosition: String? = null,
        market: String? = null
    ) : UserVerification(
        countryCode = countryCode,
        phone = phone,
        captcha = captcha,
        name = name,
        avatar = avatar,
        nameCardUrl = nameCardUrl,
        companyName = companyName,
        position = position,
        customPosition = customPosition,
        market = market,
        identity = "COMPANY"
    )

    /**
     * Sets identity to "INSTITUTION". The position argument is forwarded as customPosition, so the
     * parent's position key is always null for this request.
     */
    class InstitutionUserVerification(
        countryCode: String,
        phone: String,
        captcha: String,
        name: String? = null,
        avatar: String? = null,
        nameCardUrl: String? = null,
        companyName: String? = null,
        position: String? = null,
        institutionType: String? = null
    ) : UserVerification(
        countryCode = countryCode,
        phone = phone,
        captcha = captcha,
        name = name,
        avatar = avatar,
        nameCardUrl = nameCardUrl,
        companyName = companyName,
        customPosition = position,
        institutionType = institutionType,
        identity = "INSTITUTION"
    )

    /**
     * Sets identity to "BROKERAGE_ANALYST" and sends position as customPosition. It leaves
     * companyName, market and institutionType null while filling the three research fields.
     */
    class AnalyserUserVerification(
        countryCode: String,
        phone: String,
        captcha: String,
        name: String? = null,
        avatar: String? = null,
        nameCardUrl: String? = null,
        position: String? = null,
        practiceNumber: String? = null,
        researchIndustry: String? = null,
        researchInstitution: String? = null
    ) : UserVerification(
        countryCode = countryCode,
        phone = phone,
        captcha = captcha,
        name = name,
        avatar = avatar,
        nameCardUrl = nameCardUrl,
        customPosition = position,
        identity = "BROKERAGE_ANALYST",
        practiceNumber = practiceNumber,
        researchIndustry = researchIndustry,
        researchInstitution = researchInstitution
    )

    /**
     * Logs in with the SMS code and decodes the resulting ResearchUserInfo. Argument order here is
     * phone, countryCode, phoneCode, which differs from InitGT's countryCode, phone.
     */
    class LoginWithCaptcha(
        phone: String,
        countryCode: String,
        phoneCode: String
    ) : API<ResearchUserInfo>() {
        override val route: Route.POST = Route.POST("/api/jdy/user/login/v2")
        override val parameters = mapOf(
            "phone" to phone,
            "countryCode" to countryCode,
            "phoneCode" to phoneCode
        )
    }

    /**
     * Requests an SMS code. challenge, validate and seccode default to null, so the request can be
     * built without a completed verification step.
     */
    class GetCaptcha(
        phone: String,
        countryCode: String,
        challenge: String? = null,
        validate: String? = null,
        seccode: String? = null
    ) : API<Unit>() {
        override val route: Route.POST = Route.POST("/api/jdy/user/send/message/v2")
        override val parameters = mapOf(
            "phone" to phone,
            "countryCode" to countryCode,
            "challenge" to challenge,
            "validate" to validate,
            "seccode" to seccode,
        )
    }

    /**
     * type is placed in the path, as in identity/{type}/v1, while industry and keyword go in the
     * map. For example, type "X" with page 2 targets /api/jdy/user/identity/X/v1 with page=2.
     */
    class GetSearchUserList(
        type: String,
        industry: String?,
        keyword: String?,
        page: Int
    ) : API<List<UserDetailInfo>>() {
        override val route: Route.GET = Route.GET("/api/jdy/user/identity/$type/v1")
        override val parameters: Map<String, Any?> = mapOf(
            "industry" to industry,
            "keyword" to keyword,
            "page" to page
        )
    }

    /**
     * Sends the enum's name, so DiscoveryType.ROADSHOW goes out as the string "ROADSHOW".
     */
    class GetDiscoveryHomeData(
        form: DiscoveryType
    ) : API<List<FeedsFlowStringModel>>() {
        override val route: Route.GET = Route.GET("/api/jdy/discovery/contents/v2")
        override val parameters = mapOf(
            "form" to form.name
        )
    }

    /**
     * Every filter is nullable and limit defaults to null. All six keys are always present in the
     * map, some possibly null.
     */
    class GetDiscoveryList(
        channelId: String?,
        page: Int,
        companyType: String?,
        conferenceForm: String?,
        conferenceType: String?,
        limit: Int? = null
    ) : API<RoadshowInfoModel>() {
        override val route: Route.GET = Route.GET("/api/jdy/discovery/conference/v2")
        override val parameters: Map<String, Any?> = mapOf(
            "channelId" to channelId,
            "page" to page,
            "companyType" to companyType,
            "conferenceForm" to conferenceForm,
            "conferenceType" to conferenceType,
            "limit" to limit
        )
    }

    class GetDiscoveryChannels : API<DiscoveryTabModel>() {
        override val route: Route.GET = Route.GET("/api/jdy/channels/v1")
    }

    /**
     * Uses the same path as GetBannerList but adds a type filter taken from the BannerType name.
     */
    class GetBanner(type: BannerType) : API<List<BannerModel>>() {
        override val route: Route.GET = Route.GET("/api/jdy/banner/list")
        override val parameters = mapOf(
            "type" to type.name
        )
    }

    /**
     * Calls the banner list with no parameters at all.
     */
    class GetBannerList : API<List<BannerModel>>() {
        override val route: Route.GET = Route.GET("/api/jdy/banner/list")
    }

    /**
     * Fixes the identity sent by GetFollowingList to "USER" and passes page through.
     */
    class GetFollowingUserList(
        page: Int
    ) : GetFollowingList(page, "USER")

    /**
     * With no arguments it searches for an empty keyword on page 1 with 20 results per page.
     */
    class Search(
        keyword: String = "",
        type: SearchType? = null,
        page: Int = 1,
        count: Int = 20
    ) : API<SearchResultModel>() {
        /**
         * A null type selects the generic /searchBox/v2 path. A non-null type is placed in the
         * path, as in /searchBox/{type}/keyword/v2, using the SearchType's string form.
         */
        override val route: Route.GET =
            type?.let { Route.GET("/api/jdy/searchBox/$it/keyword/v2") } ?: Route.GET("/api/jdy/searchBox/v2")

        override val parameters: Map<String, Any?> = mapOf(
            "keyword" to keyword,
            "page" to page,
            "count" to count,
        )
    }

    class GetCompanyList(
        companyId: Int?,
        action: PullAction,
        keyword: String?,
        filterLetter: String? = null
    ) : API<List<OrganizationModel>>() {
        override val route: Route.GET = Route.GET("/api/jdy/company/list/v1")
        /**
         * filterLetter is sent under the key initial, and count is always 15. action goes out as
         * its enum name, and companyId, keyword and initial may be null.
         */
        override val parameters: Map<String, Any?> = mapOf(
            "companyId" to companyId,
            "action" to action.name,
            "keyword" to keyword,
            "initial" to filterLetter,
            "count" to 15
        )
    }

    /**
     * POSTs to a path built from identity. The map nests a CompanyInstitutionDetailModel.DataParam
     * under data, holding identityId and form, beside page. How that object is written depends on
     * the request's encoding.
     */
    class GetCompanyDetailList(
        identity: String?,
        identityId: Int?,
        page: Int,
        form: DiscoveryType
    ) : API<CompanyRoadshowInfoModel>() {
        override val route: Route.POST = Route.POST("/api/jdy/conference/$identity/v2")
        override val parameters: Map<String, Any?> = mapOf(
            "page" to page,
            "data" to CompanyInstitutionDetailModel.DataParam(
                identityId,
                form
            )
        )
    }

    /**
     * Unlike GetCompanyDetailList, this one uses GET with flat keys, sending form as its enum
     * name.
     */
    class GetUserDetailList(
        userId: Int?,
        form: DiscoveryType,
        page: Int
    ) : API<CompanyRoadshowInfoModel>() {
        override val route: Route.GET = Route.GET("/api/jdy/conference/user/detail/v1")
        override val parameters = mapOf(
            "userId" to userId,
            "form" to form.name,
            "page" to page
        )
    }

    /**
     * All three lookups are optional. Any mix of userId, identity and identityId can be sent, and
     * missing ones appear as null entries.
     */
    class GetCompanyInstitutionDetail(
        userId: Int? = null,
        identity: String? = null,
        identityId: Int? = null
    ) : API<CompanyInstitutionDetailModel>() {
        override val route: Route.GET = Route.GET("/api/jdy/company/detail/v2")
        override val parameters: Map<String, Any?> = mapOf(
            "userId" to userId,
            "identity" to identity,
            "identityId" to identityId
        )
    }

    /**
     * The DiscoveryType is sent under the key type, not form, as its enum name.
     */
    class GetMyLiveList(
        page: Int,
        type: DiscoveryType
    ) : API<MyLiveListModel>() {
        override val route: Route.GET = Route.GET("/api/jdy/conference/begin-live/v1")
        override val parameters: Map<String, Any?> = mapOf(
            "page" to page,
            "type" to type.name
        )
    }

    class GetLiveNimInfo : API<NimLoginInfo>() {
        override val route: Route.GET = Route.GET("/api/jdy/user/nim-info/v1")
    }

    class GetUserVerificationInfo : API<UserVerificationInfoModel>() {
        override val route: Route.GET = Route.GET("/api/jdy/user/application/v1")
    }

    class GetRoadshowViewerList(
        conferenceId: Int?
    ) : API<List<UserDetailInfo>>() {
        override val route: Route.GET = Route.GET("/api/jdy/viewer/list/$conferenceId/v2")
    }


    /**
     * Unlike most requests here, id is kept as a public property, so callers can read it back from
     * the request object.
     */
    class GetStartResearchResult(val id: Int) :
        API<StartResearchResultModel>() {
        override val route: Route = Route.GET("/api/jdy/research/getById")
        override val parameters = mapOf(
            "id" to id
        )
    }

    class GetStartRoadShowResult(val id: Int) :
        API<StartRoadshowResultModel>() {
        override val route: Route = Route.GET("/api/jdy/roadshow/getById")
        override val parameters: Map<String, Int> = mapOf(
            "id" to id
        )
    }

    /**
     * conferenceId goes into the comment path, and timestamp is the only map entry, possibly null.
     */
    class GetRoadshowChatList(
        conferenceId: Int?,
        timestamp: Long?
    ) : API<List<RoadshowChatMsgModel>>() {
        override val route: Route.GET = Route.GET("/api/jdy/comment/$conferenceId/v1")
        override val parameters = mapOf(
            "timestamp" to timestamp
        )
    }


    /**
     * Open so that GetFollowingUserList can pin the identity. type is sent under the key identity,
     * and pageSize is fixed at 20.
     */
    open class GetFollowingList(
        page: Int,
        type: String
    ) : API<FollowingListWrapperModel>() {
        override val route: Route.GET = Route.GET("/api/jdy/user/follow/list/v2")
        override val parameters: Map<String, Any?> = mapOf(
            "identity" to type,
            "page" to page,
            "pageSize" to 20
        )
    }

    class GetRoadshowDetailInfo(
        id: Int
    ) : API<RoadshowDetailModel>() {
        override val route: Route.GET = Route.GET("/api/jdy/conference/playDetail/v2")
        override val parameters = mapOf(
            "id" to id
        )
    }

    /**
     * A nullable timestamp is the only parameter, sent under timestamp.
     */
    class GetViewingHistory(
        timestamp: Long?
    ) : API<List<ResearchFeedsFlowBasicModel>>() {
        override val route: Route = Route.GET("/api/jdy/user/view-history/v1")
        override val parameters = mapOf(
            "timestamp" to timestamp
        )
    }

    /**
     * POSTs one conferenceId to the same view-history path that GetViewingHistory reads with GET.
     */
    class UploadWatchRecord(
        conferenceId: Int
    ) : API<Unit>() {
        override val route: Route.POST = Route.POST("/api/jdy/user/view-history/v1")
        override val parameters: Map<String, Int> = mapOf(
            "conferenceId" to conferenceId
        )
    }

    class AddWatchMeetingRecord(
        conferenceId: Int
    ) : API<Unit>() {
        override val route: Route = Route.POST("/api/jdy/user/view-history/v1")
        override val parameters = mapOf(
            "conferenceId" to conferenceId
        )
    }

    class GetCollectionList(
        timestamp: Long?
    ) : API<List<ResearchFeedsFlowBasicModel>>() {
        override val route: Route = Route.GET("/api/jdy/collections/list/v1")
        override val parameters = mapOf(
            "timestamp" to timestamp
        )
    }

    /**
     * Returns a Boolean from the server. The conference id travels in the POST map here, while
     * CancelCollectRoadshow puts it in the path.
     */
    class CollectRoadshow(
        conferenceId: Int?
    ) : API<Boolean>() {
        override val route: Route.POST = Route.POST("/api/jdy/collections/meetings/v1")
        override val parameters = mapOf(
            "conferenceId" to conferenceId
        )
    }

    /**
     * Uses DELETE with the id in the path and no parameter map.
     */
    class CancelCollectRoadshow(
        conferenceId: Int?
    ) : API<Boolean>() {
        override val route: Route.DELETE = Route.DELETE("/api/jdy/collections/meetings/$conferenceId/v1")
    }

    /**
     * The DiscoveryType is placed in the path through its string form, and pageSize is fixed at
     * 20.
     */
    class GetInvited2AttendInfo(
        form: DiscoveryType,
        page: Int
    ) : API<AssistantInvitationList>() {
        override val route: Route.POST = Route.POST("/api/jdy/conference/user/reservation/$form/v2")
        override val parameters = mapOf(
            "page" to page,
            "pageSize" to 20
        )
    }

    class GetAssistantRecord(
        type: DiscoveryType,
        timestamp: Long?,
        status: ResearchUserInfo.InvestorState?
    ) : API<AssistantListModel>() {
        /**
         * The when has no else branch, so adding a DiscoveryType value will not compile until a
         * route is given for it here. RESEARCH maps to research/history and ROADSHOW to
         * roadshow/history.
         */
        override val route: Route.GET = Route.GET(
            when (type) {
                DiscoveryType.RESEARCH -> "/api/jdy/research/history"
                DiscoveryType.ROADSHOW -> "/api/jdy/roadshow/history"
            }
        )
        /**
         * The timestamp goes out under the key index, and limit is always 20. status is the
         * InvestorState value itself, not its name.
         */
        override val parameters: Map<String, Any?> = mapOf(
            "index" to timestamp,
            "status" to status,
            "limit" to 20
        )
    }

    class GetAssistantShareInfo(
        conferenceId: Int
    ) : API<RoadshowDetailModel>() {
        override val route: Route.GET = Route.GET("/api/jdy/conferenceShare/open/v2")
        override val parameters = mapOf(
            "conferenceId" to conferenceId
        )
    }

    /**
     * Takes no parameters and decodes a list of groups, each with its members.
     */
    class GetWhiteListGroups : API<List<WhiteListItemModel>>() {
        override val route: Route = Route.GET("/api/jdy/whitelist/listWithMembers")
    }

    /**
     * The id argument goes out under the key categoryId.
     */
    class GetWhiteListMembers(
        id: Int
    ) : API<List<WhiteListMemberModel>>() {
        override val route: Route = Route.GET("/api/jdy/whitelist/listMemberByCategoryId")
        override val parameters = mapOf(
            "categoryId" to id
        )
    }

    /**
     * The id is in the path. The route string matches GetNotWhiteListMeetingIntroPic, but the
     * response is decoded as a list of WhiteListMemberModel.
     */
    class GetSalesmanPicture(conferenceId: Int) : API<List<WhiteListMemberModel>>() {
        override val route: Route = Route.GET("/api/jdy/whitelist/salesContactPicUrl/$conferenceId/v1")
    }

    class GetWhiteListMember(
        id: Int
    ) : API<WhiteListMemberModel>() {
        override val route: Route = Route.GET("/api/jdy/whitelist/getMemberById")
        override val parameters = mapOf(
            "id" to id
        )
    }

    /**
     * Sends only the name and decodes the created WhiteListItemModel.
     */
    class AddWhiteListGroup(
        name: String
    ) : API<WhiteListItemModel>() {
        override val route: Route = Route.GET("/api/jdy/whitelist/addCategory")
        override val parameters = mapOf(
            "name" to name
        )
    }

    /**
     * Renames a group by id and decodes a Boolean result.
     */
    class UpdateWhiteListGroupName(
        id: Int,
        name: String
    ) : API<Boolean>() {
        override val route: Route = Route.GET("/api/jdy/whitelist/modifyCategory")
        override val parameters: Map<String, Any?> = mapOf(
            "name" to name,
            "id" to id
        )
    }

    /**
     * Creates a member inside the group given by categoryId. The six leading fields and
     * validStatus are required. validStart and validEnd are nullable Long values.
     */
    class AddWhiteListMember(
        categoryId: Int,
        name: String,
        countryCode: String,
        phone: String,
        company: String,
        position: String,
        customType: String? = null,
        dept: String? = null,
        salesman: String? = null,
        validStart: Long? = null,
        validEnd: Long? = null,
        validStatus: WhiteListMemberModel.ValidStatus,
        remark: String? = null
    ) : API<WhiteListMemberModel>() {
        override val route: Route = Route.POST("/api/jdy/whitelist/addMember")
        override val parameters: Map<String, Any?> = mapOf(
            "categoryId" to categoryId,
            "name" to name,
            "countryCode" to countryCode,
            "phone" to phone,
            "company" to company,
            "position" to position,
            "customType" to customType,
            "dept" to dept,
            "salesman" to salesman,
            "validStart" to validStart,
            "validEnd" to validEnd,
            "validStatus" to validStatus,
            "remark" to remark
        )
    }

    /**
     * Mirrors AddWhiteListMember but identifies the member by id instead of categoryId, and
     * decodes only a Boolean.
     */
    class UpdateWhiteListMember(
        id: Int,
        name: String,
        countryCode: String,
        phone: String,
        company: String,
        position: String,
        customType: String? = null,
        dept: String? = null,
        salesman: String? = null,
        validStart: Long? = null,
        validEnd: Long? = null,
        validStatus: WhiteListMemberModel.ValidStatus,
        remark: String? = null
    ) : API<Boolean>() {
        override val route: Route = Route.POST("/api/jdy/whitelist/modifyMember")
        override val parameters: Map<String, Any?> = mapOf(
            "id" to id,
            "name" to name,
            "countryCode" to countryCode,
            "phone" to phone,
            "company" to company,
            "position" to position,
            "customType" to customType,
            "dept" to dept,
            "salesman" to salesman,
            "validStart" to validStart,
            "validEnd" to validEnd,
            "validStatus" to validStatus,
            "remark" to remark
        )
    }

    /**
     * The whole id list is sent under the single key data, so an empty list still produces a
     * request.
     */
    class DeleteWhiteListMember(
        ids: List<Int>
    ) : API<Boolean>() {
        override val route: Route = Route.POST("/api/jdy/whitelist/deleteMember")
        override val parameters = mapOf(
            "data" to ids
        )
    }

    /**
     * Same shape as DeleteWhiteListMember: the group ids go under data.
     */
    class DeleteWhiteListGroups(
        ids: List<Int>
    ) : API<Boolean>() {
        override val route: Route = Route.POST("/api/jdy/whitelist/deleteCategory")
        override val parameters = mapOf(
            "data" to ids
        )
    }

    /**
     * Asks whether the current user is on the whitelist for conferenceId, decoded into a
     * CheckInWhiteListResult.
     */
    class CheckIsInWhiteList(
        conferenceId: Int
    ) : API<CheckInWhiteListResult>() {
        override val route: Route.GET = Route.GET("/api/jdy/whitelist/checkInConferenceWhitelist")
        override val parameters = mapOf(
            "conferenceId" to conferenceId
        )
    }

    /**
     * Its route string matches GetSalesmanPicture, but it decodes a single MeetingIntroPicModel.
     */
    class GetNotWhiteListMeetingIntroPic(
        meetingId: Int
    ) : API<MeetingIntroPicModel>() {
        override val route: Route.GET = Route.GET("/api/jdy/whitelist/salesContactPicUrl/$meetingId/v1")
    }

    /**
     * Sends DELETE with a body, passing the ids under recordIds.
     */
    class DeleteMeetingRecord(
        list: List<Int>
    ) : API<Boolean>() {
        override val route: Route.DELETE = Route.DELETE("/api/jdy/conference/record/delete/v1")
        override val parameters = mapOf(
            "recordIds" to list
        )

        /**
         * Overrides the encoding to JSON, so recordIds is sent as a JSON list.
         */
        override val parameterEncoding = ParameterEncoding.JSON
    }

    /**
     * The route type is inferred as Route.PUT. Each subtitle model is sent inside the subtitles
     * list.
     */
    class SubmitMeetingSubtitle(
        subtitles: List<MeetingSubtitleModel>
    ) : API<Boolean>() {
        override val route = Route.PUT("/api/jdy/conference/record/subtitle/v1")
        override val parameters = mapOf(
            "subtitles" to subtitles,
        )
    }

    /**
     * permissionType and password are nullable and are always included in the map. permissionType
     * is passed as the enum value, not its name.
     */
    class SubmitRecordSharePermission(
        recordId: Int,
        isShare: Boolean,
        permissionType: MeetingPermissionType?,
        password: String?
    ) : API<Boolean>() {
        override val route = Route.PUT("/api/jdy/conference/record/share/v1")
        override val parameters: Map<String, Any?> = mapOf(
            "recordId" to recordId,
            "isShare" to isShare,
            "permissionType" to permissionType,
            "password" to password,
        )
    }

    /**
     * The constructor's id is sent as applicationId.
     */
    class GetMeetingRecordApplyResult(
        id: Int
    ) : API<MeetingApplyResultMode>() {
        override val route: Route.GET = Route.GET("/api/jdy/conference/record/apply/v1")
        override val parameters = mapOf(
            "applicationId" to id
        )
    }

    class GetMeetingRecordApplyInfo(
        applicationId: Int
    ) : API<MeetingRecordApplyInfoModel>() {
        override val route: Route.GET = Route.GET("/api/jdy/conference/record/audit/v1")
        override val parameters = mapOf(
            "applicationId" to applicationId
        )
    }

    // 申请
    class SubmitMeetingRecordApply(
        id: Int,
        note: String
    ) : API<MeetingApplyResultMode>() {
        /**
         * Uses PUT on the same record/apply path that GetMeetingRecordApplyResult reads with GET.
         * The id is sent as recordId here, not applicationId.
         */
        override val route: Route.PUT = Route.PUT("/api/jdy/conference/record/apply/v1")

        override val parameters = mapOf(
            "recordId" to id,
            "note" to note
        )
    }

    // 申请审核
    class SubmitMeetingRecordPermission(
        id: Int,
        status: ResearchUserInfo.InvestorState
    ) : API<Boolean>() {
        /**
         * POSTs to the audit path that GetMeetingRecordApplyInfo reads with GET. The decision goes
         * out as the InvestorState name.
         */
        override val route: Route.POST = Route.POST("/api/jdy/conference/record/audit/v1")

        override val parameters = mapOf(
            "applicationId" to id,
            "status" to status.name
        )
    }

    /**
     * password defaults to null, in which case the request carries a null password entry.
     */
    class GetMeetingRecordDetail(
        recordId: Int,
        password: String? = null
    ) : API<MeetingRecordDetailModel>() {
        override val route: Route.GET = Route.GET("/api/jdy/conference/record/detail/v1")
        override val parameters: Map<String, Any?> = mapOf(
            "recordId" to recordId,
            "password" to password,
        )
    }


    class GetMeetingRecordList(
        page: Int
    ) : API<MeetingRecordListModel>() {
        override val route: Route.GET = Route.GET("/api/jdy/conference/record/v1")
        override val parameters = mapOf(
            "page" to page
        )
    }

    /**
     * liveStatus is the RoadshowState value itself, so its wire form depends on how API serializes
     * enums. A null value means no status filter is set.
     */
    class GetReservationRecord(
        liveStatus: RoadshowState?,
        page: Int
    ) : API<ReservationRecordWrapModel>() {
        override val route: Route.GET = Route.GET("/api/jdy/conference/appointment/list/v2")
        override val parameters = mapOf(
            "liveStatus" to liveStatus,
            "page" to page
        )
    }

    /**
     * Submits a research request and decodes an Int from the response. companyStaffExpected is
     * sent as a list.
     */
    class StartResearch(
        companyId: Int,
        communicationForm: String,
        authLevel: String,
        researchTime: Long,
        researchSubject: String,
        companyStaffExpected: List<String>
    ) : API<Int>() {
        override val route = Route.POST("/api/jdy/research/apply")
        override val parameters = mapOf(
            "companyId" to companyId,
            "communicationForm" to communicationForm,
            "authLevel" to authLevel,
            "researchTime" to researchTime,
            "researchSubject" to researchSubject,
            "companyStaffExpected" to companyStaffExpected,
        )
    }

    class StartRoadShow(
        communicationForm: String,
        authLevel: String,
        canPlayBack: Boolean,
        conferenceType: String,
        conferenceTitle: String,
        startTime: Long,
        endTime: Long,
        invitationCode: String? = null,
        lecturer: List<RoadshowDetailModel.SpeakInfo>? = null,
        pdf: RoadShowFile? = null,
        institutionTypeExpected: List<String>? = null,
        whitelistCategoryId: Int? = null,
        institutionNumExpected: String? = null
    ) : API<Int>() {
        override val route = Route.POST("/api/jdy/roadshow/apply")
        /**
         * playbackAbility maps canPlayBack true to 1 and false to 2. pdf null leaves both
         * conferenceFileName and conferenceFilePath null.
         */
        override val parameters = mapOf(
            "communicationForm" to communicationForm,
            "authLevel" to authLevel,
            "playbackAbility" to if (canPlayBack.not()) 2 else 1, //  1 可回放 2 不可回放
            "conferenceType" to conferenceType,
            "conferenceTitle" to conferenceTitle,
            "startTime" to startTime,
            "endTime" to endTime,
            "speakerInfo" to lecturer,
            "invitationCode" to invitationCode,
            "conferenceFileName" to pdf?.name,
            "conferenceFilePath" to pdf?.url,
            "institutionTypeExpected" to institutionTypeExpected,
            "whitelistCategoryId" to whitelistCategoryId,
            "institutionNumExpected" to institutionNumExpected,
        )
    }

    /**
     * A null ModuleType sends type as null. Otherwise the enum name is sent.
     */
    class GetModuleContent(type: ModuleType? = null) : API<List<ModuleModel>>() {
        override val route: Route.GET = Route.GET("/api/jdy/dict/listByType/v1")
        override val parameters = mapOf(
            "type" to type?.name,
        )
    }

    // 提交路演
    class SubmitStartRoadShow(
        communicationForm: List<String>?,
        authLevel: String,
        canPlayBack: Boolean,
        conferenceType: String,
        conferenceTitle: String,
        startTime: Long,
        endTime: Long,
        lecturer: List<RoadshowDetailModel.SpeakInfo>? = null,
        pdf: RoadShowFile? = null,
        institutionTypeExpected: List<Int>? = null,
        brokerageAnalysts: List<Int>? = null,
        roadshowTarget: Int? = null
    ) : API<Int>() {
        override val route = Route.POST("/api/jdy/roadshow/apply/v2")
        /**
         * Several keys differ from the argument names: communicationForm becomes
         * communicationFormList, institutionTypeExpected becomes inviteInvitationInvestorsIds,
         * brokerageAnalysts becomes inviteBrokerageAnalystsIds and roadshowTarget becomes
         * companyId. playbackAbility uses the same 1/2 rule as StartRoadShow.
         */
        override val parameters = mapOf(
            "communicationFormList" to communicationForm,
            "authLevel" to authLevel,
            "playbackAbility" to if (canPlayBack.not()) 2 else 1, //  1 可回放 2 不可回放
            "conferenceType" to conferenceType,
            "conferenceTitle" to conferenceTitle,
            "startTime" to startTime,
            "endTime" to endTime,
            "speakerInfo" to lecturer,
            "conferenceFileName" to pdf?.name,
            "conferenceFilePath" to pdf?.url,
            "inviteInvitationInvestorsIds" to institutionTypeExpected,
            "inviteBrokerageAnalystsIds" to brokerageAnalysts,
            "companyId" to roadshowTarget
        )
    }

    /**
     * The account argument is sent as accId.
     */
    class RoadshowChatAddress(
        roomId: String,
        account: String
    ) : API<ChatRoomAddressModel>() {
        override val route: Route.GET = Route.GET("/api/jdy/chatroom/v1")

        override val parameters = mapOf(
            "roomId" to roomId,
            "accId" to account
        )
    }

    /**
     * Registers userId as a viewer of conferenceId. Both ids are required Ints.
     */
    class UploadMeetingViewer(
        userId: Int,
        conferenceId: Int
    ) : API<Unit>() {
        override val route: Route.POST = Route.POST("/api/jdy/viewer/add")
        override val parameters = mapOf(
            "conferenceId" to conferenceId,
            "userId" to userId
        )
    }

    /**
     * Sends the file at filePath as a multipart part named "file". requestType Upload is what
     * makes API use the file field instead of an ordinary parameter map.
     */
    class UploadFile(
        filePath: String
    ) : API<UploadResultModel>() {
        override val route = Route.POST("/api/jdy/upload/file")
        override val requestType: RequestType = RequestType.Upload
        override val file = FileDataPart(PrivacyFile(filePath), "file")
    }

    /**
     * Uploads an image through the same multipart mechanism as UploadFile and decodes the
     * recognised NameCardModel.
     */
    class RecogniseNameCard(
        filePath: String
    ) : API<NameCardModel>() {
        override val route = Route.POST("/api/jdy/name-card/analysis/v1")
        override val requestType: RequestType = RequestType.Upload
        override val file = FileDataPart(PrivacyFile(filePath), "file")
    }

    /**
     * Both appointment calls take a nullable id under the key id.
     */
    class RequestRoadshowAppoint(
        id: Int?
    ) : API<Boolean>() {
        override val route: Route.GET = Route.GET("/api/jdy/conferenceAppointment/appoint")
        override val parameters = mapOf(
            "id" to id
        )
    }

    class GetRoadshowAppointedUserList(
        id: Int?
    ) : API<List<UserDetailInfo>>() {
        override val route: Route.GET = Route.GET("/api/jdy/conferenceAppointment/appointedUser/v2")
        override val parameters = mapOf(
            "id" to id
        )
    }

    /**
     * All five fields are required strings. The map lists reason first, but key order carries no
     * meaning for form or JSON fields.
     */
    class RoadshowChatRoomFeedback(
        roomId: String,
        messageId: String,
        content: String,
        reason: String,
        nimUserId: String
    ) : API<Unit>() {
        override val route: Route.POST = Route.POST("/api/jdy/report/v1")
        override val parameters = mapOf(
            "reason" to reason,
            "messageId" to messageId,
            "content" to content,
            "nimUserId" to nimUserId,
            "roomId" to roomId,
        )
    }

    class GetUserAppointedStatus(
        id: Int?
    ) : API<Boolean>() {
        override val route: Route.GET = Route.GET("/api/jdy/conferenceAppointment/isUserAppointed")
        override val parameters = mapOf(
            "id" to id
        )
    }

    /**
     * The live id is in the path and there is no response body type. Success or failure is
     * therefore all the caller receives.
     */
    class CheckMyLiveStatus(
        id: Int
    ) : API<Unit>() {
        override val route: Route.GET = Route.GET("/api/jdy/conference/enter-live-check/$id/v1")
    }

    /**
     * platform is always "Android", and version comes from PackageInfoUtil.versionName at
     * construction time.
     */
    class Feedback(
        advice: String
    ) : API<Boolean>() {
        override val route: Route.POST = Route.POST("/api/jdy/advice/add/v2")
        override val parameters = mapOf(
            "advice" to advice,
            "platform" to "Android",
            "version" to PackageInfoUtil.versionName
        )
    }

    /**
     * Sends the token under accessToken and decodes a ResearchUserInfo, like the login call.
     */
    class PhoneNumberAuth(
        token: String
    ) : API<ResearchUserInfo>() {
        override val route = Route.POST("/api/jdy/user/get-mobile/v1")
        override val parameters = mapOf(
            "accessToken" to token
        )
    }

    /**
     * Posts a chat comment. conferenceId is nullable, so the map may carry a null id.
     */
    class SendRoadshowMessage(
        conferenceId: Int?,
        content: String
    ) : API<Unit>() {
        override val route: Route.POST = Route.POST("/api/jdy/comment/v1")
        override val parameters: Map<String, Any?> = mapOf(
            "conferenceId" to conferenceId,
            "content" to content
        )
    }

    /**
     * Both the conference id and latestId are in the path, and there is no parameter map.
     */
    class GetLatestChatMessage(
        conferenceId: Int,
        latestId: String
    ) : API<List<RoadshowChatMsgModel>>() {
        override val route: Route.GET = Route.GET("/api/jdy/comment/$conferenceId/$latestId/v1")
    }

    /**
     * Sends only the text content to the check endpoint. With a Unit result, the caller gets no
     * body back.
     */
    class CheckChatMessage(
        content: String
    ) : API<Unit>() {
        override val route: Route.POST = Route.POST("/api/jdy/comment/check/msg/v1")
        override val parameters = mapOf(
            "content" to content
        )
    }

    /**
     * identity goes out as the SubscribeType name. followed is sent as a Boolean, so one call both
     * follows and unfollows.
     */
    class Subscribe(
        identity: SubscribeType,
        identityId: Int,
        followed: Boolean
    ) : API<Unit>() {
        override val route: Route.POST = Route.POST("/api/jdy/user/follow/action/v2")
        override val parameters: Map<String, Any?> = mapOf(
            "identity" to identity.name,
            "identityId" to identityId,
            "followed" to followed,
        )
    }


    /**
     * Builds a signed deletion request from the SMS captcha, the Unix time in seconds and the
     * current login token.
     */
    class AbandonAccount(captcha: String) : API<Unit>() {
        override val route: Route.DELETE = Route.DELETE("/api/jdy/user/destroy/v1")
        /**
         * Read once, at construction, so the timestamp sent and the one hashed into sign always
         * match. For example, 12345678 ms becomes 12345 s. Building the request long before
         * sending it leaves that older time in place.
         */
        private val currentTimestamp = System.currentTimeMillis() / 1000
        /**
         * sign is the SHA-1 hash string of token + captcha + seconds concatenated with no
         * separators. If userDelegate or its token is null, sign is null while code and timestamp
         * are still sent.
         */
        override val parameters = mapOf(
            "code" to captcha,
            "timestamp" to currentTimestamp,
            "sign" to GuruNetwork.userDelegate?.token?.let { "$it$captcha${currentTimestamp}".toHashString(HashAlgorithm.SHA_1) }
        )
    }

    /**
     * The new avatar URL is sent as avatarUrl.
     */
    class UpdateAvatar(
        newUrl: String
    ) : API<Unit>() {
        override val route = Route.POST("/api/jdy/avatar/update")
        override val parameters = mapOf(
            "avatarUrl" to newUrl
        )
    }

    /**
     * Both values are nullable and are sent as query parameters. The server's verdict comes back
     * as an InvitationResultModel.
     */
    class CheckInviteCode(
        conferenceId: Int?,
        invitationCode: String?
    ) : API<InvitationResultModel>() {
        override val route: Route.GET = Route.GET("/api/jdy/conference/validInvitationCode")
        override val parameters = mapOf(
            "conferenceId" to conferenceId,
            "invitationCode" to invitationCode
        )
    }

    /**
     * A parameterless GET whose outcome is carried only by success or failure, since the result is
     * Unit.
     */
    class CheckHwmUser : API<Unit>() {
        override val route: Route.GET = Route.GET("/api/jdy/huaweiCloud/addConferenceCallback/v1")
    }

    /**
     * A parameterless GET that decodes a HwMeetingLoginInfo.
     */
    class GetHwMeetingLoginInfo : API<HwMeetingLoginInfo>() {
        override val route: Route.GET = Route.GET("/api/jdy/huaweiCloud/signature")
    }

    /**
     * meetingId goes out under the key conferenceId, together with sessionId.
     */
    class MeetingHeartbeat(
        meetingId: Int,
        sessionId: String
    ) : API<Unit>() {
        override val route: Route.POST = Route.POST("/api/jdy/heartbeat/conference")
        override val parameters = mapOf(
            "conferenceId" to meetingId,
            "sessionId" to sessionId
        )

        /**
         * Overrides the encoding to URL, so both values are sent form-encoded rather than as JSON.
         */
        override val parameterEncoding = ParameterEncoding.URL
    }

    /**
     * meetingId is sent as conferenceId, and the result decodes into a ContactListModel.
     */
    class GetContactList(
        meetingId: Int
    ) : API<ContactListModel>() {
        override val route: Route.GET = Route.GET("/api/jdy/contact-people")
        override val parameters = mapOf(
            "conferenceId" to meetingId
        )
    }
}
