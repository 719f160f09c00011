/*
 * Groups the request path, label, expected error codes and message classes of one server call
 * whose reply carries a parsed card.
 */
package com.callenia.luyan.renzheng.model

import com.callenia.luyan.api.ErrCodeDefine

class AnalysisAndUploadCard {
    companion object {
        val uri = "/Show/upload-pic/analysis-card"
        val desc = "上传"

        val errs = arrayOf(ErrCodeDefine.ERR_Success, ErrCodeDefine.ERR_Fail)

        class ReqMsg() {}

        class RspMsg() {}

        class ServerMsg() {
            /**
             * All reply fields start as null until a value is set.
             */
            var errCode: Int? = null
            var errMsg: String? = null
            var data: CardAnalysisInfo? = null
        }
    }
}
