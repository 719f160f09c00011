package com.callenia.luyan.network.model.user

import com.callenia.luyan.network.model.BaseReq

/**
 * Every field is nullable, so any subset of them can be left unset.
 */
class UpdateUserReq(
    val city: String?,
    val cityCode: String?,
    val country: String?,
    val countryCode: String?,
    val gender: String?,
    val industry: String?,
    val intro: String?,
    val nickname: String?,
    val portraitUrl: String?,
    val state: String?,
    val stateCode: String?
) : BaseReq()
