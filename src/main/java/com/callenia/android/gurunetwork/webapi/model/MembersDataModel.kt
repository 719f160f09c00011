/*
 * Holds one membership record for kotlinx.serialization; every property is nullable and defaults
 * to null, so a key missing from the input leaves that property null instead of failing decoding.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

/**
 * All properties except pictures are var, so callers can change the record after decoding, while
 * pictures stays fixed once built.
 */
@Serializable
class MembersDataModel (var goodsId: Int?=null, var vipType:String?=null, var coverImage:String?=null,var avatar:String?=null, var adImage:String?=null,
                             var nick:String?=null, var expireTime:Long?=null, var vipCardNum:String?=null, var invitationCount:Int?=null, var vipName:String?=null, var vipSummary:String?=null,
                             var interestsCount:Int?=null, var purchased:Boolean?=null, var trial:Boolean?=null, var purchaseType:String?=null, var prices: ArrayList<MemberPrices>?=null,
                             var invitationTrialDays:Int?=null, var banner:MemberLoginTip?=null, val pictures: List<String>? = null)
