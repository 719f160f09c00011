@file:JvmName("QAListReqKt")

package com.callenia.luyan.network.model.qa

/**
 * Status values used by QAListReq and CompanyQAListReq as defaults.
 */
const val STATUS_ANSWERED = "answered" //已回答
const val STATUS_NO_REPLY = "noReply" //未回答
