/*
 * Holds the display fields of a member banner as one mutable, serializable record, in which every
 * field is nullable and all but goodsId start from a default.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

/**
 * The generated serializer requires goodsId in the input because it has no default; any other
 * missing key keeps its default, such as "--" for text, "" for image URLs and price, and false for
 * flags except isShowMailingAddress, which is true, while an explicit null in the input replaces
 * the default.
 */
@Serializable
class MemberBannerBindingModel(var goodsId: Int?,
                               var memberName: String? = "--",
                               var memberDescription: String? = "--",
                               var memberTint: String? = "--",
                               var adImageUrl: String? = "",
                               var currentPrice: String? = "",
                               var inviteHint: String? = "--",
                               var purchased: Boolean? = false,
                               var isShowInvite: Boolean? = false,
                               var isShowMailingAddress: Boolean? = true,
                               var purchaseTypeHint: String? = null,
                               var userHeaderUrl: String? = "",
                               var userName: String? = "--",
                               var endTime: String? = "--",
                               var cardNum: String? = "--",
                               var isUserInfoShow: Boolean? = false,
                               var vipType: String? = "",
                               var vipBannerType: String?= "",
                               var loginTipImg: String? = null,
                               var loginTipRoute: String? = null,
                               var expireTime: Long? = null,
                               var purchaseType: String? = null
)
