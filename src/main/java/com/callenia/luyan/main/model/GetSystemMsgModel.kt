/*
 * Describes the system-message request under the v2 prefix. ReqMsg carries paging fields, and
 * ServerMsg wraps a ResultData whose title and message list are non-null constructor values.
 * RspMsg separately holds a bare SysMessageInfo list.
 */
package com.callenia.luyan.main.model

import com.callenia.luyan.api.ErrCodeDefine
import java.util.ArrayList

class GetSystemMsgModel {

    companion object {
        val path = "/api/message/v2"
        val methed = "notification"
        /**
         * Resolves to "/api/message/v2/notification".
         */
        val  uri = path + "/" + methed
        val errs = arrayOf(ErrCodeDefine.ERR_Success, ErrCodeDefine.ERR_Fail)

        class ReqMsg {
           var loaded: Int? = null
           var timestamp: Long? = null
           var type:String? = null
        }

        class ServerMsg{
            var errCode:Int? = null
            var errMsg:String? = null
            var data: ResultData? = null
        }

        /**
         * Both fields are required constructor parameters, unlike the nullable vars elsewhere in
         * this file.
         */
        class ResultData(val title: String, val messages: ArrayList<SysMessageInfo>)

        class RspMsg{
            var list: ArrayList<SysMessageInfo>? = null
        }
    }

    class SysMessageInfo(){
        var title:String? = null
        var cover:String? = null
        var timestamp:Long? = null
        var content:String? = null
        var link:String? = null
    }
}
