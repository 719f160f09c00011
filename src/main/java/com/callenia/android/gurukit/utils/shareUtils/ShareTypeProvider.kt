/*
 * Works out which share endpoints this device can serve. The WeChat, QQ and Sina app ids are read
 * lazily from the application's manifest meta-data. The WeChat and QQ checks build their platform
 * SDK clients with those ids and ask whether the app is installed, while Sina relies on
 * SinaShareUtil.wbApi. Any other endpoint counts as available unless shareTypeInterceptor
 * intercepts it. getAvailableType passes a requested list through isShareTypeAvailable.
 */
package com.callenia.android.gurukit.utils.shareUtils

import android.content.pm.PackageManager
import com.callenia.android.baseextensions.tools.ContextProvider
import com.callenia.android.gurukit.utils.shareUtils.socialshare.SinaShareUtil
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent
import kotlin.jvm.JvmStatic

object ShareTypeProvider {

    /**
     * Kotlin lazy computes this once, on first access. If ContextProvider.context is null then, or
     * the key is absent, the empty string is cached for the rest of the process. Unlike the QQ and
     * Sina ids, quote characters are not stripped here.
     */
    val wxAppId by lazy {
        ContextProvider.context?.run {
            packageManager.run {
                getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            }.metaData?.getString("key_wx_app_id") ?: ""
        }.orEmpty()
    }
    /**
     * Any double quote characters in the meta-data value are removed before use, and a missing
     * value becomes an empty string.
     */
    val qqAppId by lazy {
        ContextProvider.context?.run {
            packageManager.run {
                getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            }.metaData?.getString("key_qq_app_id")?.replace("\"", "")
        }.orEmpty()
    }
    val sinaAppId by lazy {
        ContextProvider.context?.run {
            packageManager.run {
                getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            }.metaData?.getString("key_sina_app_id")?.replace("\"", "")
        }.orEmpty()
    }

    // the function returns second if the first is true, otherwise the share type is shown
    // {Boolean, Boolean} 第一个表示是否拦截
    // {Boolean, Boolean} 第二个表示在拦截的情况下是否显示这个分享
    var shareTypeInterceptor : ((ShareEndPoint) -> Pair<Boolean, Boolean>)? = null

    /**
     * Keeps the caller's order and any duplicates, dropping only the endpoints that
     * isShareTypeAvailable rejects.
     */
    @JvmStatic
    fun getAvailableType(vararg expectShareType: ShareEndPoint) =
        expectShareType.filter { isShareTypeAvailable(it) }

    @JvmStatic
    fun isShareTypeAvailable(shareEndPoint: ShareEndPoint): Boolean {
        when (shareEndPoint) {
            ShareEndPoint.WECHAT_SESSION, ShareEndPoint.WECHAT_TIMELINE -> {
                return WXAPIFactory.createWXAPI(ContextProvider.context, wxAppId, true).isWXAppInstalled
            }
            ShareEndPoint.SINA -> {
                return SinaShareUtil.wbApi?.isWBAppInstalled ?: false
            }
            ShareEndPoint.QQ -> {
                return Tencent.createInstance(qqAppId, ContextProvider.context)?.isQQInstalled(
                    ContextProvider.context
                ) ?: false
            }
            else -> {
                val result = shareTypeInterceptor?.invoke(shareEndPoint)
                // With no interceptor, or a pair whose first value is false, the endpoint counts
                // as available. A result of (true, false) hides it, and (true, true) shows it.
                if (result?.first == true) return result.second else return true
            }
        }
    }

}
