package com.callenia.luyan.network.model.user

/**
 * Login response. All six fields are read-only once the object is built.
 */
class LoginRsp(
    val companyID: Int,
    val isNewUser: Boolean,
    val neteaseAccount: String,
    val neteaseToken: String,
    val token: String,
    val uid: Int
)
