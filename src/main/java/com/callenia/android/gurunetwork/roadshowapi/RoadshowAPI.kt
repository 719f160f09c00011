/*
 * Describes roadshow, company, login and account endpoints as request descriptors. Each nested
 * class turns its constructor arguments into a path or route plus a parameter map, and both are
 * fixed when the object is built. Subtypes of RoadshowAPI implement TargetType through a path, an
 * optional method override and parameters. The nested classes that extend API<T> instead carry a
 * Route, which fixes the verb, and a type argument naming the expected response model.
 * AbandonAccount is the only class that reads shared state: the current user token from
 * GuruNetwork.userDelegate.
 */
package com.callenia.android.gurunetwork.roadshowapi

import com.callenia.android.baseextensions.extensions.HashAlgorithm
import com.callenia.android.baseextensions.extensions.toHashString
import com.callenia.android.gurunetwork.networking.API
import com.callenia.android.gurunetwork.networking.GuruNetwork
import com.callenia.android.gurunetwork.networking.Route
import com.callenia.android.gurunetwork.networking.TargetType
import com.callenia.android.gurunetwork.roadshowapi.model.HistoryRoadShow
import com.callenia.android.gurunetwork.roadshowapi.model.InviteCodeModel
import com.callenia.android.gurunetwork.roadshowapi.model.LoginModel
import com.callenia.android.gurunetwork.roadshowapi.model.RoadShowCommentBean
import com.callenia.android.gurunetwork.roadshowapi.model.RoadShowShareModel
import com.callenia.android.gurunetwork.webapi.model.GTInitInfo
import com.github.kittinunf.fuel.core.Method

/**
 * Sealed, so a match on RoadshowAPI sees only the nested classes that extend it. The classes here
 * that extend API<T> are merely nested and fall outside that set.
 */
sealed class RoadshowAPI: TargetType {

    class GetRoadShows(page: Int? = null, keyword: String? = null) : RoadshowAPI() {
        override val path: String = "/roadshow/center"
        /**
         * count is always 15. With the defaults, page and keyword both enter the map as null
         * values.
         */
        override val parameters: Map<String, Any?> = mapOf("page" to page, "keyword" to keyword, "count" to 15)
    }

    /**
     * roadshowID becomes part of the path, while keyword goes into the parameters and may be null.
     */
    class GetRoadshowInvateInstitutionList(roadshowID: Int,
                                           keyword: String? = null): RoadshowAPI() {
        override val path: String = "/roadshow/${roadshowID}/company"
        override val parameters: Map<String, String?> = mapOf("keyword" to keyword)
    }

    class GetRoadshowInvatedInstitutionList(roadshowID: Int): RoadshowAPI() {
        override val path: String = "/roadshow/${roadshowID}/invitation-list"
    }

    /**
     * The whole invitationIDs list is passed as a single value under invitationIds, next to the
     * roadshow id under sid. An empty list is passed unchanged.
     */
    class InviteInstitutionAttending(roadshowID: Int, invitationIDs: List<Int>): RoadshowAPI() {
        override val path: String = "/roadshow/invite/v2"
        override val method: Method = Method.POST
        override val parameters: Map<String, Any?> = mapOf("sid" to roadshowID, "invitationIds" to invitationIDs)
    }

    /**
     * page defaults to 0 here, unlike GetRoadShows, where it defaults to null.
     */
    class GetCompanyList(keyword: String? = null, page: Int? = 0) : RoadshowAPI() {
        override val path: String = "/company/listing"
        override val parameters: Map<String, Any?> = mapOf("keyword" to keyword, "page" to page)
    }

    class GetInstitutionList(keyword: String? = null, page: Int? = 0) : RoadshowAPI() {
        override val path: String = "/company/institution"
        override val parameters: Map<String, Any?> = mapOf("keyword" to keyword, "page" to page)
    }

    class GetResearchReport(id: Int) : RoadshowAPI() {
        override val path: String = "/Show/ResearchReportByPostId"
        override val parameters: Map<String, Int> = mapOf("postId" to id)

        /**
         * The verb is declared explicitly. RoadshowAPI subtypes without this override use whatever
         * TargetType supplies.
         */
        override val method: Method = Method.POST
    }

    class GetNewsInfo(newsId: Int) : RoadshowAPI() {
        override val path: String = "/Show/QueryNewsByNewsId"
        override val parameters: Map<String, Int> = mapOf("newsId" to newsId)

        override val method: Method = Method.POST
    }

    class GetRoadShowInfo(sid: Int) : RoadshowAPI() {
        override val path: String = "/Show/v3/GetOneRoadshow"
        /**
         * from is always 1, so callers cannot choose it.
         */
        override val parameters: Map<String, Int> = mapOf("sid" to sid, "from" to 1)
        override val method: Method = Method.POST
    }

    class GetRoadShowViewer(sid: Int? = null) : RoadshowAPI() {
        override val path: String = "/roadshow/viewer"
        override val parameters: Map<String, Int?> = mapOf("sid" to sid)
    }

    /**
     * rid is sent under the key sid, alongside the company id under cid. RoadShowCancelNotify uses
     * the same keys on its own path.
     */
    class RoadShowNotify(cid: Int, rid: Int) : RoadshowAPI() {
        override val path: String = "/Show/ReserveRoadshow"
        override val parameters: Map<String, Int> = mapOf("cid" to cid, "sid" to rid)
        override val method: Method = Method.POST
    }

    class RoadShowCancelNotify(cid: Int, rid: Int) : RoadshowAPI() {
        override val path: String = "/Show/UnReserveRoadshow"
        override val parameters: Map<String, Int> = mapOf("cid" to cid, "sid" to rid)
        override val method: Method = Method.POST
    }

    /**
     * Extends API<Any> rather than RoadshowAPI. The POST verb comes from the Route, and the
     * response type is left as Any.
     */
    class FavoriteRoadshow(rid: Int) : API<Any>() {
        override val route: Route.POST = Route.POST("/Show/FavoriteRoadshow")
        override val parameters: Map<String, Int>?  = mapOf("sid" to rid)
    }

    class UnFavoriteRoadshow(rid: Int) : API<Any>() {
        override val route: Route.POST = Route.POST("/Show/UnFavoriteRoadshow")
        override val parameters: Map<String, Int> = mapOf("sid" to rid)
    }

    /**
     * optType and aidExt pass through exactly as given, and aidExt may be null.
     */
    class RoadShowMessage(rid: Int, optType: Int, aidExt: String?) : API<RoadShowCommentBean>() {
        override val route: Route.POST = Route.POST("/Show/v3/QueryRoadshowComment")
        override val parameters: Map<String, Any?> = mapOf("sid" to rid, "optType" to optType, "aidExt" to aidExt)
    }

    class  RoadShowShare(rid: Int): API<RoadShowShareModel>() {
        override val route: Route.POST = Route.POST("/Show/GetRoadshowShareInfo")
        override val parameters: Map<String, Int> = mapOf("sid" to rid)
    }

    class SendRoadShowMessage(sid: Int, content: String?) : RoadshowAPI() {
        override val method: Method = Method.POST
        override val path: String = "/Show/PostRoadshowComment"
        override val parameters: Map<String, Any?> = mapOf("sid" to sid, "content" to content)
    }

    /**
     * optType is always 1 here, and only aidFilter and cid vary per call.
     */
    class HistoryRoadShows(cid: Int, aidFilter: String?) : API<HistoryRoadShow>() {
        override val route: Route.POST = Route.POST("/Show/QueryPastRoadshowByCompany")
        override val parameters: Map<String, Any?> = mapOf("cid" to cid, "optType" to 1, "aidFilter" to aidFilter)
    }

    class PhoneNumberAuth(token: String) : API<LoginModel>() {
        override val route: Route.POST = Route.POST("/user/get-mobile/v1")
        override val parameters: Map<String, String> = mapOf("accessToken" to token)
    }

    /**
     * phoneNumer is sent under the key phoneNum. All three arguments are public vals, so callers
     * can read them back after construction.
     */
    class UserLogin(val countryCode: String, val phoneCode: String, val phoneNumer: String) : API<LoginModel>() {
        override val route: Route.POST = Route.POST("/user/login/v2")
        override val parameters: Map<String, String?> = mapOf(
                "countryCode" to countryCode,
                "phoneCode" to phoneCode,
                "phoneNum" to phoneNumer
        )
    }

    /**
     * The caller's Long is sent under timestamp, and null is allowed.
     */
    class GetUpComingRoadShows(date: Long?): RoadshowAPI() {
        override val path: String = "/roadshows/upcoming"
        override val parameters: Map<String, Any?> = mapOf("timestamp" to date)
    }

    class CheckInviteCode(sid: Int, code: String?) : API<InviteCodeModel>() {
        override val route: Route.POST = Route.POST("/Show/CheckInviteCode")
        override val parameters: Map<String, Any?> = mapOf("sid" to sid, "inviteCode" to code)
    }

    class HomeFeedsFlow : RoadshowAPI() {
        override val path: String = "/index/details/v2"
    }

    /**
     * challenge, validate and seccode default to null, so the call can be made with only a country
     * code and phone. All five keys are always present in the map.
     */
    class GetSMSCode(
            countryCode: String,
            phone: String,
            challenge: String? = null,
            validate: String? = null,
            seccode: String? = null
    ) : API<String>() {
        override val route: Route.POST = Route.POST("/sms/message-code/v1")
        override val parameters: Map<String, String?> = mapOf(
                "countryCode" to countryCode,
                "phone" to phone,
                "challenge" to challenge,
                "validate" to validate,
                "seccode" to seccode
        )
    }

    class AbandonAccount(captcha: String) : API<Unit>() {
        /**
         * Holds seconds since the epoch, read once at construction. It is declared before
         * parameters so that it is already set when the map is built. The same value feeds both
         * timestamp and sign.
         */
        private val currentTimestamp = System.currentTimeMillis() / 1000
        override val route: Route.DELETE = Route.DELETE("/user/destroy/v1")

        // The sign is the SHA-1 of token + captcha + timestamp; it is null when no user token is available.
        override val parameters: Map<String, Any?> = GuruNetwork.userDelegate?.token?.let {
            // The parts are concatenated with no separators. For example, token t, captcha 1234
            // and timestamp 1000 hash the string t12341000.
            mapOf("code" to captcha,
                "timestamp" to currentTimestamp,
                "sign" to "$it$captcha$currentTimestamp".toHashString(HashAlgorithm.SHA_1))
        } ?: mapOf("code" to captcha, "timestamp" to currentTimestamp, "sign" to null)
    }

    /**
     * Takes the same countryCode and phone keys as GetSMSCode, but both values are non-null here.
     */
    class InitGT(countryCode: String, phone: String) : API<GTInitInfo>() {
        override val route: Route.POST = Route.POST("/sms/gt-init/v1")
        override val parameters: Map<String, String> = mapOf("countryCode" to countryCode, "phone" to phone)
    }
}
