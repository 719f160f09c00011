/*
 * Sends one image file to a single share endpoint. The ImageObject is first resolved to a local
 * path. The endpoint then selects the WeChat, QQ or Sina helper, a save to the gallery, or the
 * system share sheet. Endpoints that are not listed do nothing, and so does a null image.
 */
package com.callenia.luyan.util.shareUtils.helper

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.callenia.android.baseextensions.extensions.toFileProviderUri
import com.callenia.android.baseextensions.image.ImageObject
import com.callenia.android.gurukit.utils.saveimage.SaveMediaUtil
import com.callenia.android.gurukit.utils.shareUtils.ShareEndPoint
import com.callenia.luyan.R
import com.callenia.luyan.util.LoggingView
import com.callenia.luyan.util.shareUtils.socialshare.QQShareUtil
import com.callenia.luyan.util.shareUtils.socialshare.SinaShareUtil
import com.callenia.luyan.util.shareUtils.socialshare.WechatShareUtil
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.yl.lib.privacy_replace.PrivacyFile

object ShareImageUtil {

    fun share(activity: FragmentActivity, image: ImageObject?, endPoint: ShareEndPoint, loggingView: LoggingView?) {
        // All routing happens in the callback that receives the resolved path as it, so nothing is
        // shared until a path exists.
        image?.toPath(activity, false) {
            when (endPoint) {
                // Both WeChat endpoints use the same helper and differ only in the scene constant:
                // session sends to a chat and timeline posts to Moments.
                ShareEndPoint.WECHAT_SESSION -> {
                    WechatShareUtil().shareImg(it, SendMessageToWX.Req.WXSceneSession)
                }
                ShareEndPoint.WECHAT_TIMELINE -> {
                    WechatShareUtil().shareImg(it, SendMessageToWX.Req.WXSceneTimeline)
                }
                ShareEndPoint.QQ -> {
                    QQShareUtil().shareImage(activity, it)
                }
                ShareEndPoint.SINA -> {
                    SinaShareUtil.sinaShareImg(activity, it)
                }
                // Both save endpoints go to the gallery. The path is wrapped in a new ImageObject
                // for the save helper.
                ShareEndPoint.SAVE_VIDEO_OR_IMAGE, ShareEndPoint.SAVE_IMAGE -> {
                    SaveMediaUtil.saveImageToGallery(activity, activity, ImageObject(it))
                }
                ShareEndPoint.MORE -> {
                    androidShareChooser(activity, it)
                }
                else -> {}
            }
        }
    }

    private fun androidShareChooser(activity: FragmentActivity, path: String) {
        val intent = Intent(Intent.ACTION_SEND)
        // The type is declared as image/jpeg whatever the file's real format, so receivers treat
        // every image as JPEG.
        intent.setType("image/jpeg")
        // The file goes out as a content URI of the app's provider, which the receiving app may read.
        val uri = PrivacyFile(path).toFileProviderUri()
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_card)))
    }
}
