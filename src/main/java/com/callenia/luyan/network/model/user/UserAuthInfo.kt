package com.callenia.luyan.network.model.user

/**
 * All seven fields are non-null strings or ints and cannot change after construction.
 */
class UserAuthInfo(
    val uid: Int,
    val name: String,
    val phoneNum: String,
    val company: String,
    val position: String,
    val email: String,
    val nameCardUrl: String
)
