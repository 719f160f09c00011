/*
 * Sends shares to QQ through the Tencent SDK: qShare builds a link card from a ShareInfoBean, and
 * shareImage sends a local image after copying it to external storage. Each share call creates its
 * own Tencent instance. The tencent field filled by registerQqShare is read only by isQQInstalled.
 */
package com.callenia.luyan.util.shareUtils.socialshare

import android.app.Activity
import android.os.Bundle
import com.callenia.android.baseextensions.extensions.copyImageToExternal
import com.callenia.luyan.app.App
import com.callenia.luyan.bean.ShareInfoBean
import com.tencent.connect.share.QQShare
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.yl.lib.privacy_replace.PrivacyFile

private const val QQ_APP_ID = "YOUR_QQ_APP_ID"

class QQShareUtil {

    private var tencent: Tencent? = null

    /**
     * Must run before isQQInstalled can give a non-null answer; this instance also carries the
     * app's file provider authority.
     */
    fun registerQqShare() {
        tencent = Tencent.createInstance(QQ_APP_ID, App.instance, "${App.instance.packageName}.fileProvider")
    }

    fun isQQInstalled() = tencent?.isQQInstalled(App.instance)

    fun qShare(activity: Activity, info: ShareInfoBean?, qShareType: Int) {
        if (info == null) {
            return
        }
        val mTencent = Tencent.createInstance(QQ_APP_ID, App.instance)
        val bundle = Bundle()
        // The title falls back to the description when it is null or empty, and to a fixed default
        // text in the next step when both are.
        var title = if (info.title != null && info.title?.isNotEmpty() == true) {
            info.title
        } else {
            info.description
        }
        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, if (title == null || title.isEmpty()) "来自汇路演" else title)
        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, info.webUrl)
        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, info.description)
        bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, info.imageUrl)
        bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, qShareType)
        mTencent?.shareToQQ(activity, bundle, qqShareListener)
    }

    /**
     * Every callback is empty, so the outcome of a share is ignored.
     */
    private val qqShareListener = object : IUiListener {
        override fun onCancel() {
        }

        override fun onComplete(p0: Any?) {

        }

        override fun onError(p0: UiError?) {
        }

        override fun onWarning(p0: Int) {

        }

    }


    fun shareImage(activity: Activity, imgPath: String) {
        // A null result from the copy ends the method before anything is sent.
        val finalPath = (PrivacyFile(imgPath).copyImageToExternal(true)
                ?: return).absolutePath
        val mTencent = Tencent.createInstance(QQ_APP_ID, App.instance)
        val params = Bundle()
        // 5：纯图片分享
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE)
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, finalPath)
        mTencent.shareToQQ(activity, params, qqShareListener)
    }

}
