/*
 * Describes the tag-fetch call: the URI, the accepted error codes, and a reply whose data holds a
 * list of LabelsDao rows.
 */
package com.callenia.luyan.main.model

import com.callenia.luyan.api.ErrCodeDefine
import com.callenia.luyan.database.dao.LabelsDao
import java.util.ArrayList

class GetTagsMessage {

    companion object {
        val desc = "获取标签"
        val uri = "/member-contact-tags"
        val errs = arrayOf(ErrCodeDefine.ERR_Success, ErrCodeDefine.ERR_Fail)

        class ServerMsg {
            // Starts at 0 rather than null, so a reply that omits the field still reads as 0.
            var errCode: Int? = 0
            var message: String? = null
            var data: RspMsg? = null
        }

        class ReqMsg {

        }

        class RspMsg {
            var list: ArrayList<LabelsDao>? = null
        }
    }
}
