/*
 * Groups the request fields, the response wrapper, two endpoint paths and the listed error codes
 * for fetching question-and-answer items.
 */
package com.callenia.luyan.company.model

import com.callenia.luyan.api.ErrCodeDefine
import com.callenia.luyan.network.model.qa.QAItem

object QueryAllQuestionMessage {
    val desc = "查询公司问答"
    val uri = "/interaction/qa"
    val lastest_uri = "/question/latest-qa"

    val errs = arrayOf(ErrCodeDefine.ERR_Success, ErrCodeDefine.ERR_Fail)

    class ReqMsg {
        var status = ""
        var timestamp = 0L
        var count = 0
    }

    class ServerMsg {
        var errCode: Int? = null
        var errMsg: String? = null
        /**
         * The type is nullable, so a response can leave this null even though it starts as an
         * empty list.
         */
        var data: List<QAItem>? =  mutableListOf()
    }
}
