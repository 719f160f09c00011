package com.callenia.android.gurunetwork.webapi.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON lacking any key still decodes and absent fields read as
 * null. Both plugins work from the constructor, so each new property's type must itself be
 * serializable and parcelable. The val fields change only through copy().
 */
@Parcelize
@Serializable
data class UserInfo(
  var id: Int? = null,
  var nick: String? = null,
  var avatar: String? = null,
  var brief: String? = null,

  var sex: String? = null,
  var birth: String? = null,
  var inviteCode: String? = null,

  var country: String? = null,
  var state: String? = null,
  var city: String? = null,

  var email: String? = null,
  var phone: String? = null,
  var needBindPhone: Boolean? = null,

  var level: Level? = null,
  var account: Account? = null,
  var message: Message? = null,
  var route: String? = null,
  var roles: List<String>? = null,
  var showRoles: List<ShowRole>? = null,
  var userCount: UserCountInfo? = null,
  var binds: List<String>? = null,
  var agreeUserAgreement: Boolean? = null,
  var canUploadVideo: Boolean? = null,
  var isFollow: Boolean? = null,

  var kyc: KYC? = null,
  var svip: Vip? = null,
  var membership: Membership? = null,
  val columnAuthorStatus: ColumnAuthorStatus? = null,

  val createDate: Long? = null,
  val regionName: String? = null,
  val uid: Long? = null,

  val momentPublishable: Boolean? = null,
  val authorRole: ChiefCircleRoles? = null,
  val practiceNumber: String? = null,
  val advisoryCertification: AdvisoryCertification? = null,
  val financialCircles: List<WealthCircleDetailModel>? = null,
  val styleTags: List<StyleTag>? = null,
  val isHotPictureAuthor: Boolean? = null
): Parcelable
