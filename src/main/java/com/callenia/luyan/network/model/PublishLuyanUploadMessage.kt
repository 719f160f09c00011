/*
 * Describes the picture-upload endpoint: how its URI is built, which error codes it lists, and the
 * mutable classes that hold its JSON reply.
 */
package com.callenia.luyan.network.model

import com.callenia.luyan.api.ErrCodeDefine
import com.callenia.luyan.network.RoadShowBusiness

object PublishLuyanUploadMessage {
    const val desc = "上传"
    /**
     * The URI is built on each call, so it uses the value of RoadShowBusiness.URL at call time.
     */
    fun getUri(): String{
        return RoadShowBusiness.URL + "/roadshow/upload/pic"
    }

    val errs = arrayOf(ErrCodeDefine.ERR_Success, ErrCodeDefine.ERR_Fail)

    /**
     * data holds an RspMsg; its url field is null until it is set.
     */
    class ServerMsg {
        var errCode: Int = 0
        var errMsg: String? = null
        var data: RspMsg? = null
    }

    class RspMsg {
        var url: String? = null
    }
}
