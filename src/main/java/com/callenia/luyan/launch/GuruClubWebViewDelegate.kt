/*
 * Bridges web page requests to the app. Login state and user id come from GuruUserService. Link
 * shares are routed to a ShareLinkHelper endpoint chosen by the page's share type. Image shares
 * decode a base64 data URI into a ShareImageDialog. Both share paths need a FragmentActivity
 * context and a non-blank payload; otherwise they return without doing anything.
 */
package com.callenia.luyan.launch

import android.content.Context
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import com.callenia.android.baseextensions.convenience.safeCast
import com.callenia.android.baseextensions.image.ImageObject
import com.callenia.android.gurukit.utils.shareUtils.ShareEndPoint
import com.callenia.android.gurukit.webview.GuruWebViewDelegate
import com.callenia.luyan.bean.ShareInfoBean
import com.callenia.luyan.util.shareUtils.dialog.ShareImageDialog
import com.callenia.luyan.util.shareUtils.helper.ShareLinkHelper
import com.callenia.luyan.util.user.GuruUserService

object GuruClubWebViewDelegate : GuruWebViewDelegate {

    override fun isLogined(): Boolean {
        return GuruUserService.isLogin
    }

    override fun getUserId(): Int? {
        return GuruUserService.userIDNumber
    }

    override fun getLanguage(): String {
        return ""
    }

    /**
     * The promote argument is not used; login always goes through GuruUserService.
     */
    override fun doLogin(context: Context, promote: String?) {
        GuruUserService.login(context)
    }

    override fun doPurchase(context: Context, orderId: String?) {
    }

    override fun share(
        context: Context,
        title: String?,
        summary: String?,
        url: String?,
        imgUrl: String?,
        shareType: String?
    ) {
        val activity = context.safeCast<FragmentActivity>() ?: return
        if (url.isNullOrBlank()) {
            return
        }
        val shareInfoBean = ShareInfoBean().apply {
            this.title = title
            this.description = summary
            this.webUrl = url
            this.imageUrl = imgUrl
        }
        // Each known type picks one endpoint, e.g. "moments" shares to WECHAT_TIMELINE. Null or
        // any other value opens the share dialog so the user chooses.
        when (shareType) {
            "wechat" -> ShareLinkHelper(activity, null).share(ShareEndPoint.WECHAT_SESSION, shareInfoBean)
            "moments" -> ShareLinkHelper(activity, null).share(ShareEndPoint.WECHAT_TIMELINE, shareInfoBean)
            "weibo" -> ShareLinkHelper(activity, null).share(ShareEndPoint.SINA, shareInfoBean)
            "guru" -> ShareLinkHelper(activity, null).share(ShareEndPoint.GLH_COMMUNITY, shareInfoBean)
            else -> {
                // 使用同一个分享弹窗
                ShareLinkHelper(activity, null).showShareDialog(shareInfoBean)
            }
        }
    }

    override fun mallPurchaseItem(context: Context, groupId: String?) {
    }

    override fun shareImage(context: Context, uriString: String?) {
        val activity = context.safeCast<FragmentActivity>() ?: return
        if (uriString.isNullOrBlank()) {
            return
        }
        // The greedy regex drops everything up to the last "base64,", so
        // "data:image/png;base64,AAAA" becomes "AAAA". Input without that prefix is passed on
        // unchanged.
        val image64String = uriString.replaceFirst("data:.+base64,".toRegex(), "")
        // Android's Base64.decode throws IllegalArgumentException on malformed input, and nothing
        // here catches it.
        val byteArray = Base64.decode(image64String, Base64.DEFAULT)
        val shareImageDialog = ShareImageDialog(
            activity,
            ShareEndPoint.defaultImage,
            ImageObject(byteArray = byteArray),
            loggingView = null
        )
        shareImageDialog.show(activity.supportFragmentManager, null)
    }
}
