/*
 * Groups the request, empty response and server reply shapes for the "/show/roadshow" call with
 * the two error codes it can return, so callers build a ReqMsg and read errCode and errMsg back
 * from a ServerMsg.
 */
package com.callenia.luyan.luyan.model

import com.alibaba.fastjson.annotation.JSONField
import com.callenia.luyan.api.ErrCodeDefine

class PutMeetAlterMessage {
    companion object {
        val uri = "/show/roadshow"
        val errs = arrayOf(ErrCodeDefine.ERR_Success, ErrCodeDefine.ERR_Fail)
    }

    class ReqMsg {
        /**
         * This is lateinit, so it must be assigned before any read or serialization, which would
         * otherwise throw UninitializedPropertyAccessException.
         */
        lateinit var contactList: ArrayList<String>
        var coverUrl: String? = null
        var docName: String? = null
        var docUrl: String? = null
        var intro: String? = null
        var agenda: String? = null
        var address: String? = null
        var isHui: Int = 0
        var inviteCode: String? = null
        var rid: Int = 0
        var title: String? = null
        var mainInterpreterTitle: String? = null
        /**
         * The name is pinned so fastjson writes the key as "isOpenApply" and does not derive one
         * from the is-prefixed getter.
         */
        @JSONField(name = "isOpenApply")
        var isOpenApply: Boolean? = null  //是否开启申请
    }

    class RspMsg {

    }

    class ServerMsg {
        var errCode: Int? = null
        var errMsg: String? = null
    }
}
