package com.callenia.luyan.network.model.user

/**
 * verifyCode：验证码
 *  */
class VerifyCodeRsp(
    val verifyCode: String
)
