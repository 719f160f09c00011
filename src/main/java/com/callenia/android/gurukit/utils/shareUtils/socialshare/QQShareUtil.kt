/*
 * Shares to QQ through the Tencent SDK, either as a default card with title, target URL, summary
 * and image URL, or as a single local image file. registerQqShare stores a Tencent instance that
 * only isQQInstalled reads. Each share method creates its own instance from the same app id, so
 * sharing does not depend on registration. Both share paths report to one listener object.
 */
package com.callenia.android.gurukit.utils.shareUtils.socialshare

import android.app.Activity
import android.os.Bundle
import com.callenia.android.baseextensions.extensions.copyImageToExternal
import com.callenia.android.gurukit.utils.shareUtils.ShareTypeProvider
import com.tencent.connect.share.QQShare
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.yl.lib.privacy_replace.PrivacyFile

class QQShareUtil(val activity: Activity) {

    private var tencent: Tencent? = null

    /**
     * 注册QQ分享,初始化分享对象
     */
    fun registerQqShare() {
        tencent = Tencent.createInstance(ShareTypeProvider.qqAppId, activity, "${activity.packageName}.fileProvider")
    }
    /**
     * Returns null rather than false until registerQqShare has run, because the instance field
     * starts as null.
     */
    fun isQQInstalled() = tencent?.isQQInstalled(activity)

    fun qShare(title: String, webUrl: String?, description: String?, imageUrl: String?) {
        val tencent = Tencent.createInstance(ShareTypeProvider.qqAppId, activity)
        val params = Bundle()
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title)
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, webUrl)
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, description)
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl)
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
        tencent?.shareToQQ(activity, params, qqShareListener)
    }

    private var qqShareListener = object : IUiListener {
        override fun onComplete(value: Any?) {
        }

        override fun onError(e: UiError?) {
        }

        override fun onCancel() {
        }

        override fun onWarning(warning: Int) {
        }
    }

    fun shareImage(imgPath: String) {
        // The image is copied before sharing; if the copy yields null the method returns and
        // nothing is sent to QQ.
        val copiedFile = PrivacyFile(imgPath).copyImageToExternal(true) ?: return
        val tencent = Tencent.createInstance(ShareTypeProvider.qqAppId, activity)
        val params = Bundle()
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE)
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, copiedFile.absolutePath)
        tencent.shareToQQ(activity, params, qqShareListener)
    }
}
