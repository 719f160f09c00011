/*
 * Shares to Weibo through one process-wide IWBAPI held by this object. initSinaSDK must run first
 * to create the API and register it with the app id and a redirect URL. Until then wbApi stays
 * null, so both share calls build their message but send nothing. sinaShare sends text plus an
 * optional in-memory bitmap. sinaShareImg copies an image file and sends it as a content URI
 * inside a multi-image message.
 */
package com.callenia.android.gurukit.utils.shareUtils.socialshare

import android.app.Activity
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import com.callenia.android.baseextensions.extensions.copyImageToExternal
import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.utils.shareUtils.ShareTypeProvider
import com.sina.weibo.sdk.api.ImageObject
import com.sina.weibo.sdk.api.MultiImageObject
import com.sina.weibo.sdk.api.TextObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.openapi.IWBAPI
import com.sina.weibo.sdk.openapi.WBAPIFactory
import com.yl.lib.privacy_replace.PrivacyFile

object SinaShareUtil {

    const val GURU_CLUB_REDIRECT_URL = "https://www.shareapp.example"
    var wbApi: IWBAPI? = null

    fun initSinaSDK(activity: Activity, directUrl: String) {
        val mAuthInfo = AuthInfo(activity, ShareTypeProvider.sinaAppId, directUrl, "")
        wbApi = WBAPIFactory.createWBAPI(activity)
        wbApi?.registerApp(activity, mAuthInfo)
    }

    fun sinaShare(activity: Activity, title: String, image: Bitmap?) {//分享文字 + Image
        val weiboMultiMessage = WeiboMultiMessage()
        val textObject = TextObject()
        textObject.text = title
        weiboMultiMessage.textObject = textObject
        // A null bitmap leaves imageObject unset, so only the text is shared.
        if (image != null) {
            val imageObject = ImageObject()
            imageObject.setImageData(image)
            weiboMultiMessage.imageObject = imageObject
        }
        wbApi?.shareMessage(activity, weiboMultiMessage, false)
    }

    fun sinaShareImg(activity: Activity, imgPath: String, shareDescription: String? = null) {
        // If the copy yields null the method returns before any message is built.
        val copiedFile = PrivacyFile(imgPath).copyImageToExternal(false) ?: return
        val weiboMultiMessage = WeiboMultiMessage()

        val textObject = TextObject()
        // With no description given, the text falls back to a string resource.
        textObject.text = shareDescription ?: activity.getString(R.string.text_weibo_share_image)
        weiboMultiMessage.textObject = textObject

        val multiImageObject = MultiImageObject()
        // The authority must match a FileProvider declared for this package, otherwise
        // getUriForFile throws.
        val uriToAdd = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", copiedFile)
        multiImageObject.imageList = arrayListOf(uriToAdd)
        weiboMultiMessage.multiImageObject = multiImageObject
        wbApi?.shareMessage(activity, weiboMultiMessage, false)
    }
}
