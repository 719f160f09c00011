/*
 * Describes one server exchange: its path, the two accepted error codes, a request body and a
 * reply envelope. The reply's data holds a list of LYmeet and an aidExt value. Every field is
 * nullable, so readers must null-check before use.
 */
package com.callenia.luyan.mine.model

import com.callenia.luyan.api.ErrCodeDefine
import com.callenia.luyan.mine.bean.LYmeet

import java.util.ArrayList

class GetYJHMessger {

    companion object {
        val uri = "/show/roadshow-manage"

        val errs = arrayOf(ErrCodeDefine.ERR_Success, ErrCodeDefine.ERR_Fail)

        class ReqMsg {
            var cid: Int? = null
            var optType: Int? = null
            // aidExt starts as an empty string rather than null, unlike cid and optType, and the
            // reply carries a field of the same name.
            var aidExt: String? = ""
        }

        class RspMsg {
            var list: ArrayList<LYmeet>? = null
            var aidExt: String? = ""
        }

        class ServerMsg {
            var data: RspMsg? = null
            var errCode: Int? = null
            var errMsg: String? = null
        }
    }

}
