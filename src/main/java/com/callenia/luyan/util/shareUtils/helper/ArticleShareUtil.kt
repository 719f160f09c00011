/*
 * Shares an article link through a new ShareLinkHelper: a given endpoint is shared to directly,
 * while a null endpoint opens the share dialog so the user can pick one.
 */
package com.callenia.luyan.util.shareUtils.helper

import androidx.fragment.app.FragmentActivity

import com.callenia.android.gurukit.utils.shareUtils.ShareEndPoint
import com.callenia.luyan.bean.ShareInfoBean
import com.callenia.luyan.util.LoggingView

object ArticleShareUtil {
    @JvmStatic
    fun shareContent(
        context: FragmentActivity,
        info: ShareInfoBean,
        endPoint: ShareEndPoint?,
        loggingView: LoggingView
    ) {
        val shareLinkHelper = ShareLinkHelper(context, loggingView)
        if (endPoint != null) {
            shareLinkHelper.share(endPoint, info)
        } else {
            shareLinkHelper.showShareDialog(info)
        }
    }
}
