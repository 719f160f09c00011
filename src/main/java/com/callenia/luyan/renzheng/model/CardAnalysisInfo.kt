/*
 * Holds the fields read from one card image; every field except nameCardUrl and message defaults
 * to an empty string when omitted.
 */
package com.callenia.luyan.renzheng.model

data class CardAnalysisInfo(
    val name: String = "",
    val nameCardUrl: String,
    val phoneNum1: String = "",
    val telephone1: String = "",
    val mailbox1: String = "",
    val company: String = "",
    val position: String = "",
    val address: String = "",
    val website: String = "",
    val message: String,
)
