/*
 * A Serializable remark holds its text, a timestamp in seconds and a type taken from the TYPE_
 * constants. Only TYPE_CUSTOM items get an edit menu in SubscribeAdapter.
 */
package com.callenia.luyan.database.dao.remarkItem

import java.io.Serializable

class RemarksItem(var content:String?,var timestamp:Long,var type:String?):Serializable {
    companion object {
        const val TYPE_INITIAL = "initial"
        const val TYPE_CUSTOM = "custom"
        const val TYPE_EVENT = "event"

        const val MARK_FROM_RECOGNIZE = "精准识别完成"
        const val MARK_FROM_SCAN = "扫描添加"
        const val MARK_FROM_MANUAL = "手动创建"

        private const val serialVersionUID: Long = 1
    }
}
