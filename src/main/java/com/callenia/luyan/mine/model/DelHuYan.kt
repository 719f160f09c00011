/*
 * Describes one server exchange: its path, the two accepted error codes, a request carrying rid,
 * and a reply holding only an error code and message.
 */
package com.callenia.luyan.mine.model

import com.callenia.luyan.api.ErrCodeDefine

class DelHuYan {

    companion object {
        val uri = "/show/roadshow"

        val errs = arrayOf(ErrCodeDefine.ERR_Success, ErrCodeDefine.ERR_Fail)

        class ReqMsg {
            var rid: Int? = null
        }

        class ServerMsg {
            var errCode: Int? = null
            var errMsg: String? = null
        }
    }

}
