package com.callenia.luyan.bean

import com.callenia.android.gurunetwork.webapi.model.SharedThingsBean
import com.callenia.android.gurunetwork.webapi.model.ShortVideo

/**
 * 分享信息
 */
class ShareInfoBean(
    var title: String? = null,
    var description: String? = null,
    var webUrl: String? = null,
    var imageUrl: String? = null,
    var nickName: String? = null,
    var authorId: Int? = null,
    var date: String? = null,
    var glhCommunityShareInfo: SharedThingsBean? = null,//股吧内容分享Bean
    var shortVideo: ShortVideo? = null,
    var miniProgramUrl: String? = null,
    var thumbData: ByteArray? = null,

)
