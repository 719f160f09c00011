/*
 * Holds the request path and reply shapes for the message-center call: the companion builds the
 * URIs from path and methed, and ServerMsg wraps an error code, a message and a list of
 * MessageInfo entries.
 */
package com.callenia.luyan.main.model

import com.callenia.luyan.api.ErrCodeDefine
import java.util.ArrayList

class GetMessageCenterModel{

    companion object {
        val path = "/api/message"
        val methed = "notification"
        /**
         * Resolves to "/api/message/notification".
         */
        val  uri = path + "/" + methed
        val errs = arrayOf(ErrCodeDefine.ERR_Success, ErrCodeDefine.ERR_Fail)
        /**
         * A second URI on the same prefix, "/api/message/interaction"; no reply shape in this
         * class is tied to it.
         */
        val uriTop = path + "/interaction"

        class ReqMsg {
        }

        class ServerMsg{
            var errCode:Int? = null
            var errMsg:String? = null
            var data:ArrayList<MessageInfo>? = null
        }
    }

    class MessageInfo(){
        var type:String? = null
        var icon:String? = null
        var title:String? = null
        var content:String? = null
        var timestamp:Long? = null
        var unread:Int? = null
    }
}
