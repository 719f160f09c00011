/*
 * Bridge whose @JavascriptInterface methods page JavaScript can call once the bridge is added to a
 * WebView. Eight methods hand off to GuruWebViewManager.delegate, passing the weakly held Context
 * where needed, and do nothing or return null or false when either is gone. The others read
 * manager, package or device values directly, log statistics, close the activity or open the app
 * market.
 */
package com.callenia.android.gurukit.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.JavascriptInterface

import androidx.fragment.app.FragmentActivity

import com.callenia.android.baseextensions.convenience.CatchAllLogMode
import com.callenia.android.baseextensions.convenience.safeCast
import com.callenia.android.baseextensions.tools.PackageInfoUtil
import com.callenia.android.statistic.logger.StatisticLogUtil
import com.callenia.android.statistic.utils.DeviceInfoUtils

import java.lang.ref.WeakReference

/**
 * Only a weak reference to the Context is kept, so the bridge does not keep an activity alive;
 * calls made after it is collected are dropped.
 */
class GuruWebViewInterface(private val context: WeakReference<Context>) {

    @JavascriptInterface
    fun getPlatform(): String? = GuruWebViewManager.platform


    @JavascriptInterface
    fun doLogin(promote: String?) {
        val context = context.get() ?: return
        GuruWebViewManager.delegate?.doLogin(context, promote)
    }

    @JavascriptInterface
    fun getLanguage(): String? {
        return GuruWebViewManager.delegate?.getLanguage()
    }

    @JavascriptInterface
    fun share(
        title: String?,
        summary: String?,
        url: String?,
        imgUrl: String?,
        shareType: String?,
    ) {
        val context = context.get() ?: return
        GuruWebViewManager.delegate?.share(context, title, summary, url, imgUrl, shareType)
    }

    @JavascriptInterface
    fun shareImage(uriString: String?) {
        val context = context.get() ?: return
        GuruWebViewManager.delegate?.shareImage(context, uriString)
    }


    @JavascriptInterface
    fun getUserId(): Int? {
        return GuruWebViewManager.delegate?.getUserId()
    }

    @JavascriptInterface
    fun isLogined(): Boolean {
        // Without a delegate, the page is told the user is not logged in.
        return GuruWebViewManager.delegate?.isLogined() ?: false
    }

    @JavascriptInterface
    fun getVersionCode() = PackageInfoUtil.versionCode

    @JavascriptInterface
    fun getVersionName() = PackageInfoUtil.versionName

    @JavascriptInterface
    fun getDeviceID(): String? {
        // Null once the Context is collected.
        val context = context.get() ?: return null
        return DeviceInfoUtils.getDeviceID(context, true)
    }

    @JavascriptInterface
    fun mallPurchaseItem(groupId: String?) {
        val context = context.get() ?: return
        GuruWebViewManager.delegate?.mallPurchaseItem(context, groupId)
    }

    @JavascriptInterface
    fun close() {
        // Only a FragmentActivity context that is still alive gets finished; any other context
        // makes this a no-op.
        val activity = context.get()?.safeCast<FragmentActivity>() ?: return
        if (activity.isDestroyed || activity.isFinishing) return
        activity.finish()
    }

    @JavascriptInterface
    fun onUserInteraction(pageName: String?, actionId: String?, params: String?) {
        // Params arrive as one comma-separated string: "a,b" becomes ["a", "b"] and null becomes
        // an empty array.
        val paramsList = params?.split(",")?.toTypedArray() ?: emptyArray()
        // A null actionId returns before anything is logged.
        StatisticLogUtil.onUserInteraction(pageName = pageName, actionId = actionId ?: return, params = *paramsList)
    }


    @JavascriptInterface
    fun doPurchase(orderId: String?) {
        val context = context.get() ?: return
        GuruWebViewManager.delegate?.doPurchase(context, orderId)
    }

    // Opens this app's page in the default app market; failures are logged and reported as false
    @JavascriptInterface
    fun gotoDefaultAppMarketHomePage(): Boolean {
        val context = context.get() ?: return false
        // The mode is fixed to FULL, so failures are logged with their full stack trace under the
        // CatchAll tag.
        val mode = CatchAllLogMode.FULL
        val result: Boolean? = try {
            val uri = Uri.parse("market://details?id=${PackageInfoUtil.packageName}")
            // startActivity throws when no app handles market links, and the catch turns that into
            // a logged false.
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            true
        } catch (e: Throwable) {
            when (mode) {
                CatchAllLogMode.FULL -> Log.w("CatchAll", e)
                CatchAllLogMode.SIMPLE -> {
                    val message = e.message?.takeIf { it.isNotBlank() } ?: "unknown error"
                    Log.w("CatchAll", "${e.javaClass.simpleName}: $message")
                }
                CatchAllLogMode.NONE -> Unit
            }
            null
        }
        // A null result comes only from the catch, so JavaScript sees true when the market opens
        // and false otherwise.
        return result ?: false
    }

}
