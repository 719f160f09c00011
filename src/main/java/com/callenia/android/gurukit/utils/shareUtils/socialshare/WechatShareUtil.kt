/*
 * Sends WeChat share requests for images, links, videos and mini programs through one IWXAPI,
 * which is created and registered with the app id when the class is constructed. Link, video and
 * mini-program shares go through basicShare, which clips the title and description, attaches
 * thumbnail bytes and sends the request to the chosen scene. Image shares build their request
 * directly. Every request carries a transaction id made from a type tag plus the current time. A
 * local image path is turned into a FileProvider URI readable by the WeChat package when the
 * installed WeChat reports a high enough API level.
 */
package com.callenia.android.gurukit.utils.shareUtils.socialshare

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.callenia.android.baseextensions.tools.ContextProvider
import com.callenia.android.gurukit.utils.shareUtils.ShareTypeProvider
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yl.lib.privacy_replace.PrivacyFile

class WechatShareUtil(activity: Activity) {
    private val api: IWXAPI? = WXAPIFactory.createWXAPI(activity, ShareTypeProvider.wxAppId, true)

    init {
        api?.registerApp(ShareTypeProvider.wxAppId)
    }

    fun shareImg(shareTarget: ShareTarget, imgPath: String) {
        val imgObj = WXImageObject()
        // Returns without sending anything when no context is available.
        imgObj.setImagePath(getFileUri(ContextProvider.context ?: return, imgPath))
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("img")
        req.message = msg
        req.scene = shareTarget.scene
        api?.sendReq(req)
    }

    private fun shareVideo(shareTarget: ShareTarget, videoUrl: String?, title: String?, description: String?, thumb: ByteArray?) {
        // A null video URL ends the call, and no request is sent.
        if (videoUrl == null) return
        val video = WXVideoObject()
        video.videoUrl = videoUrl
        val transaction = buildTransaction("video")
        basicShare(shareTarget.scene, video, transaction, title, description, thumb)
    }

    fun shareMiniProgram(title: String?, description: String?, webUrl: String?, minimalProgramUrl: String?, thumb: ByteArray?) {
        val miniProgram = WXMiniProgramObject()
        miniProgram.webpageUrl = webUrl
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE // 正式版
        miniProgram.userName = USER_NAME     // 小程序原始ID
        miniProgram.path = minimalProgramUrl ?: ""
        val transaction = buildTransaction("miniProgram")
        // Mini programs always go to the chat scene, since this method takes no target.
        basicShare(ShareTarget.CHAT.scene, miniProgram, transaction, title, description, thumb)
    }

    fun shareLink(shareTarget: ShareTarget, title: String?, description: String?, webUrl: String?, thumb: ByteArray?) {
        val transaction = buildTransaction("webpage")
        val webpage = WXWebpageObject()
        webpage.webpageUrl = webUrl
        basicShare(shareTarget.scene, webpage, transaction, title, description, thumb)
    }

    private fun basicShare(scene: Int, shareObject: WXMediaMessage.IMediaObject, transaction: String?, title: String?, description: String?, thumb: ByteArray?) {
        val msg = WXMediaMessage(shareObject)
        // Titles over 100 characters are cut to their first 100, with no ellipsis added.
        msg.title = if ((title?.length ?: 0) > 100) {
            title!!.substring(0, 100)
        } else {
            title
        }
        // Descriptions over 197 characters become their first 197 plus "...", so a 250-character
        // description is sent as 200 characters. A null description stays null.
        msg.description = if ((description?.length ?: 0) > 197) {
            description!!.substring(0, 197) + "..."
        } else {
            description
        }
        msg.thumbData = thumb
        val req = SendMessageToWX.Req()
        req.transaction = transaction
        req.scene = scene
        req.message = msg
        api?.sendReq(req)
    }

    private fun buildTransaction(type: String?): String {
        // A null type gives only the millisecond timestamp, while "img" gives "img" followed by
        // those digits.
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    private fun getFileUri(context: Context, filePath: String?): String? {
        filePath ?: return null
        var result: String? = filePath

        // 通过 FileProvider 把文件共享给微信
        if (checkVersionValid() && checkAndroidNotBelowN()) {
            val file = PrivacyFile(filePath).takeIf { it.exists() } ?: return null
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
            result = uri.toString()
            context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        return result
    }

    private fun checkVersionValid(): Boolean {
        // The elvis operator binds tighter than >=, so a null api counts as 0 and fails the check.
        return api?.wxAppSupportAPI ?: 0 >= 0x27000D00
    }

    private fun checkAndroidNotBelowN(): Boolean = true

    companion object {
        private const val USER_NAME = "gh_000000000000"
    }

    /**
     * Maps each target to the SDK scene constant that is placed in the request.
     */
    enum class ShareTarget(val scene: Int) {
        CHAT(SendMessageToWX.Req.WXSceneSession),
        MOMENT(SendMessageToWX.Req.WXSceneTimeline),
        COLLECTION(SendMessageToWX.Req.WXSceneFavorite)
    }
}
