/*
 * Company Q&A list request. Its defaults are cid 0, type STATUS_NO_REPLY ("noReply") and timestamp
 * 0.
 */
package com.callenia.luyan.network.model.qa

class CompanyQAListReq(
    val cid: Int = 0,
    val type: String = STATUS_NO_REPLY,
    val timestamp: Long = 0
)
