/*
 * Works out which share targets can be offered on this device by checking that the client app
 * behind each one is installed, and keeps only those from a caller's list.
 */
package com.callenia.luyan.util.shareUtils

import com.callenia.android.gurukit.utils.shareUtils.ShareEndPoint
import com.callenia.luyan.app.App
import com.callenia.luyan.util.shareUtils.socialshare.SinaShareUtil
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent

object ShareTypeProvider {
    @JvmStatic
    fun getAvailableType(vararg expectShareType: ShareEndPoint): List<ShareEndPoint> {
        // Keeps the given order and any duplicates; no arguments give an empty list.
        val availableShareType = expectShareType.filter { isShareTypeAvailable(it) }
        val list = mutableListOf<ShareEndPoint>()
        list.addAll(availableShareType)
        return list
    }

    @JvmStatic
    fun isShareTypeAvailable(shareEndPoint: ShareEndPoint): Boolean {
        // Starts true, so any endpoint other than Sina, the two WeChat targets and QQ counts as
        // available unchecked.
        var result = true
        when (shareEndPoint) {
            // A null wbApi gives false.
            ShareEndPoint.SINA -> result = SinaShareUtil.wbApi?.isWBAppInstalled == true
            ShareEndPoint.WECHAT_SESSION, ShareEndPoint.WECHAT_TIMELINE ->
                result = WXAPIFactory.createWXAPI(App.instance, "YOUR_WECHAT_APP_ID", true).isWXAppInstalled
            ShareEndPoint.QQ ->
                result = Tencent.createInstance("YOUR_QQ_APP_ID", App.instance).isQQInstalled(App.instance)
            else -> {}
        }
        return result

    }
}
