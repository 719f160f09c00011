package com.callenia.luyan.network.model.user

/**
 * Carries the same countryCode and phoneNum pair as LoginReq, without the code.
 */
class VerifyCodeReq(
    val countryCode: String,
    val phoneNum: String
)
