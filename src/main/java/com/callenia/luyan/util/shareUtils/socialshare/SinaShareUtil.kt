/*
 * Shares to Weibo through the Sina SDK using one IWBAPI held by this object. initSinaSDK must run
 * first, because both share methods call through wbApi and do nothing while it is null. sinaShare
 * posts composed text with the launcher icon as its image. sinaShareImg posts a fixed caption with
 * one local image passed as a FileProvider URI.
 */
package com.callenia.luyan.util.shareUtils.socialshare

import android.app.Activity
import android.graphics.BitmapFactory
import androidx.core.content.FileProvider
import com.callenia.android.baseextensions.extensions.copyImageToExternal
import com.callenia.android.gurukit.utils.TextViewUtil
import com.callenia.luyan.R
import com.callenia.luyan.app.App
import com.callenia.luyan.bean.ShareInfoBean
import com.sina.weibo.sdk.api.ImageObject
import com.sina.weibo.sdk.api.MultiImageObject
import com.sina.weibo.sdk.api.TextObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.openapi.IWBAPI
import com.sina.weibo.sdk.openapi.WBAPIFactory
import com.yl.lib.privacy_replace.PrivacyFile

private const val APP_KEY = "YOUR_WEIBO_APP_KEY"
private const val DOMAIN = "https://sns.whalecloud.com/sina2/callback"

object SinaShareUtil{

    var wbApi: IWBAPI? = null


    /**
     * Creates the API from the given activity and registers it with the app key and redirect
     * domain; calling it again replaces wbApi.
     */
    fun initSinaSDK(activity: Activity) {
        val authInfo = AuthInfo(App.instance, APP_KEY, DOMAIN, "")
        wbApi = WBAPIFactory.createWBAPI(activity)
        wbApi?.registerApp(activity, authInfo)
    }


    fun sinaShare(activity: Activity, info: ShareInfoBean?) {
        if (info == null) {
            return
        }
        val weiboMessage = WeiboMultiMessage()
        val textObject = TextObject()
        textObject.text = initText(activity, info)
        weiboMessage.textObject = textObject


        val imageObject = ImageObject()
        // The attached image is always the launcher icon, never info.imageUrl.
        val mBitmap = BitmapFactory.decodeResource(App.instance.resources, R.drawable.ic_launcher)
        imageObject.setImageData(mBitmap)
        weiboMessage.imageObject = imageObject
        wbApi?.shareMessage(activity, weiboMessage, false)
    }

    /**
     * 分享图片
     */
    fun sinaShareImg(activity: Activity, imgPath: String) {
        // A null result from the copy returns before any message is built.
        val finalImgFile = PrivacyFile(imgPath).copyImageToExternal(false) ?: return
        val weiboMessage = WeiboMultiMessage()
        val textObject = TextObject()
        textObject.text = activity.getString(R.string.text_weibo_share_image)
        weiboMessage.textObject = textObject
        val multiImageObject = MultiImageObject()
        multiImageObject.imageList = arrayListOf(
                FileProvider.getUriForFile(
                        activity,
                        "${activity.packageName}.fileprovider",
                        finalImgFile
                )
        )
        weiboMessage.multiImageObject = multiImageObject
        wbApi?.shareMessage(activity, weiboMessage, false)
    }

    /**
     * Joins title and description, treating null parts as empty, runs the result through
     * TextViewUtil.tidingsText, then prefixes a bracketed tag and puts the web URL on its own
     * line.
     */
    private fun initText(activity: Activity, info: ShareInfoBean?): String? {
        if (info == null) {
            return null
        }
        val text = TextViewUtil.tidingsText((info.title ?: "") + (info.description ?: ""), activity)
        val webUrl = info.webUrl
        return "【汇路演】$text\n$webUrl"
    }
}
