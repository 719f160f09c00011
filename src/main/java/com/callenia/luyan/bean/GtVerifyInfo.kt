/*
 * Holds the three nullable Geetest results: challenge, seccode and validate.
 */
package com.callenia.luyan.bean

data class GtVerifyInfo(
    val geetest_challenge: String?,
    val geetest_seccode: String?,
    val geetest_validate: String?
)
