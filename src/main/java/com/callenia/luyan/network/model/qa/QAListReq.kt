package com.callenia.luyan.network.model.qa

/**
 * 我的提问 答问列表Req
 */
open class QAListReq(
    //当前列表最后一条的创建时间。传0获取第一页， 非第一页时需要把上一页时间往下传
    var timestamp: Long = 0,
    //指定答问的状态， “answered” 为已回答， 未回答使用 “noReply”
    var status: String = STATUS_NO_REPLY
)

/**
 * Status values used by QAListReq and CompanyQAListReq as defaults.
 */
const val STATUS_ANSWERED = "answered" //已回答
const val STATUS_NO_REPLY = "noReply" //未回答
