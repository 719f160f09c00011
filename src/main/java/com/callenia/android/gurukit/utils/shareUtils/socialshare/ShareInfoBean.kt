/*
 * Holds the data for one share. Title, description and web URL default to empty strings, and every
 * other field defaults to null.
 */
package com.callenia.android.gurukit.utils.shareUtils.socialshare

import com.callenia.android.gurunetwork.webapi.model.DynamicSource
import com.callenia.android.gurunetwork.webapi.model.SharedThingsBean
import com.callenia.android.gurunetwork.webapi.model.ShortVideo

/**
 * Every property is mutable except isChiefCircleContent, which is fixed at construction.
 */
class ShareInfoBean(
    var title: String? = "",
    var description: String? = "",
    var webUrl: String? = "",
    var imageUrl: String? = null,
    var nickName: String? = null,
    var authorId: Int? = null,
    var shareType: DynamicSource? = null,
    var shortVideo: ShortVideo? = null,
    var miniProgramUrl: String? = null,
    var glhCommunityShareInfo: SharedThingsBean? = null,
    val isChiefCircleContent: Boolean? = null
)
