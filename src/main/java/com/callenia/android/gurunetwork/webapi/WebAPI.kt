package com.callenia.android.gurunetwork.webapi

import com.callenia.android.baseextensions.extensions.HashAlgorithm
import com.callenia.android.baseextensions.extensions.toHashString
import com.callenia.android.gurunetwork.networking.API
import com.callenia.android.gurunetwork.networking.GuruNetwork
import com.callenia.android.gurunetwork.networking.Route
import com.callenia.android.gurunetwork.networking.TargetType
import com.callenia.android.gurunetwork.quoteapi.model.StockBaseData
import com.callenia.android.gurunetwork.webapi.model.AbnormalChangeCalendar
import com.callenia.android.gurunetwork.webapi.model.AccountMergeInfoModel
import com.callenia.android.gurunetwork.webapi.model.AnnouncementFilterModel
import com.callenia.android.gurunetwork.webapi.model.BatchAddStock
import com.callenia.android.gurunetwork.webapi.model.FeaturedAnnouncementModel
import com.callenia.android.gurunetwork.webapi.model.FoundationModel
import com.callenia.android.gurunetwork.webapi.model.UserAddressItemModel
import com.github.kittinunf.fuel.core.Method

/**
 * Entries either extend WebAPI directly and declare path and method, or extend API<T> and declare
 * a route that carries the method, with T as the expected response type.
 */
sealed class WebAPI : TargetType {

    class BindEmailAccount(email: String, code: String) :
        API<Unit>() {
        override val route: Route get() = Route.POST("/api/user/bind/verify/email")
        override val parameters: Parameters? = mapOf("email" to email, "code" to code)
    }

    class BindPhoneAccount(countryCode: String, phone: String, code: String) :
        API<Unit>() {
        override val route: Route get() = Route.POST("/api/user/bind/verify/phone")
        override val parameters: Parameters? =
            mapOf("countryCode" to countryCode, "phone" to phone, "verificationCode" to code)
    }

    class BindEmail(email: String, code: String) :
        API<Unit>() {
        override val route: Route get() = Route.POST("/api/user/bind/email")
        override val parameters: Parameters? = mapOf("email" to email, "code" to code)
    }

    class BindPhone(areaCode: String, phoneNumber: String, captcha: String) :
        API<AccountMergeInfoModel?>() {
        override val route: Route get() = Route.POST("/api/user/bind/phone/v2")
        /**
         * The keys match BindPhoneAccount, but this route returns merge info, which is null when
         * there is nothing to merge.
         */
        override val parameters: Parameters? = mapOf(
            "countryCode" to areaCode,
            "phone" to phoneNumber,
            "verificationCode" to captcha
        )
    }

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

    class BindWeCom(code: String) : API<Boolean>() {
        override val route: Route get() = Route.POST("/api/wecom/auth/bind")
        override val parameters: Parameters? =
            mapOf("code" to code)
    }

    sealed class ModifyShieldMsg(val msgId: String) :
        API<Boolean>() {
        abstract val action: String
        override val route: Route
            get() = Route.PUT("/api/group-chat/modify-group-msg/bizType")

        /**
         * A getter rather than an initializer, because action is abstract: the base class would
         * run an initializer before the subclass sets action, which would then be null.
         */
        override val parameters: Parameters
            get() = mapOf(
                "msgId" to msgId,
                "action" to action,
                "value" to "shieldMsg"
            )
    }

    class AddGroupMsgBizTypeShield(msgId: String) :
        ModifyShieldMsg(msgId) {
        /**
         * Subclasses supply only the action; route and the "shieldMsg" value stay fixed in the
         * base class.
         */
        override val action: String = "add"

    }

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

    class AddStockToGroup(stocks: List<StockBaseData>, groups: List<Int>) :
        API<Unit>() {
        override val route: Route.POST
            get() = Route.POST("/api/stock-groups/stocks/v1")
        override val parameters: Parameters? = mapOf(
            "stocks" to stocks.map { "${it.market ?: ""}${it.code ?: ""}" },
            "groups" to groups
        )
    }

    @Deprecated("use API version", ReplaceWith("AddStockToGroup"))
    class AddUserStockGroupStock(stocks: List<StockBaseData>, groups: List<Int>) :
        WebAPI() {
        override val path: String = "/api/stock-groups/stocks/v1"
        override val method: Method = Method.POST
        /**
         * Builds the same path and body as AddStockToGroup; keep the two in step while this one
         * remains.
         */
        override val parameters: Parameters? = mapOf(
            "stocks" to stocks.map { "${it.market ?: ""}${it.code ?: ""}" },
            "groups" to groups
        )
    }

    class AddUserStockGroup(name: String, isEtf: Boolean?) :
        API<Unit>() {
        override val route: Route.POST
            get() = Route.POST("/api/stock-groups/v1")
        override val parameters: Parameters? =
            mapOf("name" to name, "category" to if (isEtf == true) "etf" else null)
    }


    class AccountMerge(
        selectingAccount: Int?,
        deprecatingAccount: Int?
    ) : API<Unit>() {
        override val route: Route.POST
            get() = Route.POST("/api/user/merge/v1")
        /**
         * The request keys differ from the constructor names: selectingAccount is sent as
         * "selectedAccount" and deprecatingAccount as "deprecatedAccount". Either may be null.
         */
        override val parameters: Parameters? = mapOf(
            "selectedAccount" to selectingAccount,
            "deprecatedAccount" to deprecatingAccount
        )
    }

    class AnnouncementTypeFilter : API<List<AnnouncementFilterModel>>() {
        override val route: Route.GET = Route.GET("/api/featured-announcement/filter/v1")
    }

    class AnnouncementContentList(
        timestamp: Long?,
        market: String?,
        code: String?
    ) : API<List<FeaturedAnnouncementModel>>() {
        /**
         * Every filter is nullable and is still put into the map, so absent filters are passed on
         * as null values.
         */
        override val parameters: Parameters? = mapOf(
            "timestamp" to timestamp,
            "market" to market,
            "code" to code
        )
        override val route: Route.GET = Route.GET("/api/featured-announcement/search/content/v1")
    }

    class AnnouncementCalendar(timestamp: Long) :
        API<AbnormalChangeCalendar>() {
        override val route: Route.GET
            get() = Route.GET("/api/featured-announcement/calendar/v1")
        override val parameters: Parameters? = mapOf("timestamp" to timestamp)
    }

    class AddFriendFromGroup(userId: Int, groupId: String) : API<Boolean>() {
        override val route: Route
            get() = Route.POST("/api/group-chat/add-friend/v1")
        override val parameters: Parameters? = mapOf(
            "toAccount" to userId,
            "groupId" to groupId
        )
    }

    class BatchSendGroupMessage(
        groupIds: List<String>,
        content: String,
        pictures: List<String> = emptyList(),
        riskTipId: Int? = null
    ) : API<Boolean>() {
        override val route: Route
            get() = Route.POST("/api/group-chat/batch/one2one/v1")
        /**
         * With the defaults, pictureUrls is an empty list and riskTipId is null; both keys are
         * always present.
         */
        override val parameters: Parameters? = mapOf(
            "groupIds" to groupIds,
            "content" to content,
            "pictureUrls" to pictures,
            "riskTipId" to riskTipId
        )
    }

    class AddUserFunds(
        funds: List<FoundationModel>
    ) : API<Boolean?>() {
        override val route: Route.POST
            get() = Route.POST("/api/userfund/batch-add/v1")
        override val parameters: Parameters? =
            mapOf("fundReqList" to funds)
    }

    class AbandonAccount(captcha: String) : API<Unit>() {
        override val route: Route.DELETE
            get() = Route.DELETE("/api/user/v1")
        /**
         * Read by the parameters initializer below, so it must stay declared above it; moved
         * after, the sign and timestamp would use 0. It is captured once, in seconds, so both
         * fields carry the same value, e.g. 1700000000123 ms gives 1700000000.
         */
        private val currentTimestamp = System.currentTimeMillis() / 1000

        // The sign is only sent when a user token is available
        override val parameters: Parameters? = run {
            val token = GuruNetwork.userDelegate?.getToken()
            // The hash input is token, captcha and timestamp joined with no separator and in this
            // order, e.g. token "t", captcha "1234" and 1700000000 give "t12341700000000".
            // Changing the order changes the sign.
            val sign = token?.let { "$it$captcha$currentTimestamp".toHashString(HashAlgorithm.SHA_1) }
            mapOf(
                "code" to captcha,
                "timestamp" to currentTimestamp,
                "sign" to sign
            )
        }
    }

    class ArticleRecommend(
        postId: Int
    ) : WebAPI() {
        override val parameters: Parameters? = mapOf(
            "postId" to postId
        )
        override val path: String = "/api/recommend/posts"
    }

    class ArticleUnlockStatus(idList: List<Int>) : WebAPI() {
        override val path: String = "/api/unlock-status/v1"
        override val method: Method = Method.POST
        override val parameters: Parameters? = mapOf(
            "ids" to idList
        )
    }

    class AddUserAddress(address: UserAddressItemModel) :
        API<UserAddressItemModel?>() {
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

    class AddUserBirthday(birthday: String) :
        API<Unit>() {
        override val route: Route.PUT
            get() = Route.PUT("/api/real-name/authentication/birthday/v1")
        override val parameters: Parameters? =
            mapOf("birthday" to birthday)
    }

    class BatchAddUserStock(param: List<BatchAddStock>) :
        WebAPI() {
        override val path: String = "/api/userstock/batch-add/v1"
        override val method: Method = Method.POST
        override val parameters: Parameters? =
            mapOf("stocks" to param)
    }
}
