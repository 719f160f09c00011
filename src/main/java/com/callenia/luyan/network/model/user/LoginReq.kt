package com.callenia.luyan.network.model.user

/**
 * All three fields are non-null strings, so a caller must supply each one.
 */
class LoginReq(
    val countryCode: String,
    val phoneCode: String,
    val phoneNum: String
)
