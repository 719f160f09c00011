/*
 * Shares a link described by a ShareInfoBean, either through ShareDialog or straight to one
 * endpoint. The dialog offers whichever of WeChat session, WeChat timeline, QQ, Sina and the
 * system chooser ShareTypeProvider reports as available, and passes the user's pick back into
 * share. share sends the social endpoints through SocialShareUtil, copies the web URL for
 * COPY_LINK, and builds a plain-text intent for MORE. Both public methods are open, so a subclass
 * can replace the dialog or the routing.
 */
package com.callenia.luyan.util.shareUtils.helper

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.callenia.android.gurukit.utils.shareUtils.ShareEndPoint
import com.callenia.luyan.R
import com.callenia.luyan.bean.ShareInfoBean
import com.callenia.luyan.util.LoggingView
import com.callenia.luyan.util.ToastUtil
import com.callenia.luyan.util.shareUtils.CopyToClipBoardUtil
import com.callenia.luyan.util.shareUtils.ShareTypeProvider
import com.callenia.luyan.util.shareUtils.dialog.ShareDialog
import com.callenia.luyan.util.shareUtils.socialshare.SocialShareUtil
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX

open class ShareLinkHelper(private val mContext: FragmentActivity, private val loggingView: LoggingView?) {

    /**
     * Filtered once per helper. COPY_LINK is never offered in the dialog even though share handles
     * it, so it is reached only when a caller passes it directly.
     */
    private val shareEndPoints = ShareTypeProvider.getAvailableType(
            ShareEndPoint.WECHAT_SESSION,
            ShareEndPoint.WECHAT_TIMELINE,
            ShareEndPoint.QQ,
            ShareEndPoint.SINA,
            ShareEndPoint.MORE
    )

    open fun showShareDialog(info: ShareInfoBean) {
        val shareDialog = ShareDialog(mContext, shareEndPoints, loggingView = loggingView)
        // The callback captures info, so every pick from this dialog shares the same bean.
        shareDialog.onItemClicked = {
            share(it, info)
        }
        shareDialog.show(mContext.supportFragmentManager, "share_link")
    }

    open fun share(shareEndPoint: ShareEndPoint, info: ShareInfoBean) {
        // A new SocialShareUtil is built on each call. Endpoints that are not matched below, such
        // as the save endpoints, do nothing.
        val shareApi = SocialShareUtil(mContext)
        when (shareEndPoint) {
            ShareEndPoint.WECHAT_SESSION -> {
                shareApi.wxShare(info, SendMessageToWX.Req.WXSceneSession)
            }
            ShareEndPoint.WECHAT_TIMELINE -> {
                shareApi.wxShare(info, SendMessageToWX.Req.WXSceneTimeline)
            }
            ShareEndPoint.SINA -> {
                shareApi.sinaShare(info)
            }
            ShareEndPoint.QQ -> {
                shareApi.qShare(info)
            }
            ShareEndPoint.COPY_LINK -> {
                // A null webUrl returns early, so nothing is copied and no toast is shown.
                info.webUrl?.let { copyToClipBoard(it) } ?: return
            }
            ShareEndPoint.MORE -> {
                androidShareChooser(info)
            }
            else -> {}
        }
    }

    private fun copyToClipBoard(link: String) {
        CopyToClipBoardUtil.copy(link, mContext)
        ToastUtil.showToast("已复制到剪切板")
    }

    private fun androidShareChooser(info: ShareInfoBean) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        // The subject carries the title and the text carries only the URL. The chooser title comes
        // from the download_app_watch string.
        intent.putExtra(Intent.EXTRA_SUBJECT, info.title)
        intent.putExtra(Intent.EXTRA_TEXT, info.webUrl)
        mContext.startActivity(Intent.createChooser(intent, mContext.getString(R.string.download_app_watch)))
    }
}
