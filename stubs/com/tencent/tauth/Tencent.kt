// Stands in for the QQ open SDK (com.tencent.tauth), which no registry serves: QQ counts as
// installed when its package is; a share hands the bundle to QQ with a plain send intent, or
// reports an error to the listener when QQ is missing.
package com.tencent.tauth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import com.tencent.connect.share.QQShare

interface IUiListener {
    fun onComplete(value: Any?)
    fun onError(e: UiError?)
    fun onCancel()
    fun onWarning(warning: Int)
}

class UiError(@JvmField val errorCode: Int, @JvmField val errorMessage: String?, @JvmField val errorDetail: String?)

class Tencent private constructor(val appId: String?, val authority: String?) {

    fun isQQInstalled(context: Context?): Boolean = context != null && try {
        context.packageManager.getPackageInfo(QQ_PACKAGE, 0); true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    fun shareToQQ(activity: Activity, params: Bundle, listener: IUiListener?) {
        if (!isQQInstalled(activity)) {
            listener?.onError(UiError(-6, "QQ is not installed", null))
            return
        }
        val intent = Intent(Intent.ACTION_SEND).setPackage(QQ_PACKAGE)
        if (params.getInt(QQShare.SHARE_TO_QQ_KEY_TYPE) == QQShare.SHARE_TO_QQ_TYPE_IMAGE) {
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_STREAM, params.getString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL))
        } else {
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, params.getString(QQShare.SHARE_TO_QQ_TITLE))
            intent.putExtra(Intent.EXTRA_TEXT, listOfNotNull(params.getString(QQShare.SHARE_TO_QQ_SUMMARY), params.getString(QQShare.SHARE_TO_QQ_TARGET_URL)).joinToString("\n"))
        }
        activity.startActivity(intent)
        listener?.onComplete(null)
    }

    companion object {
        private const val QQ_PACKAGE = "com.tencent.mobileqq"

        @JvmStatic
        @JvmOverloads
        fun createInstance(appId: String?, context: Context?, authority: String? = null): Tencent = Tencent(appId, authority)
    }
}
