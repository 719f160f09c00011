/*
 * Sends one image to a share target chosen by ShareEndPoint. share resolves the ImageObject to a
 * local path through toPath and, once that finishes, logs a share event and routes the path to
 * WeChat, QQ, Sina, a gallery save or the system chooser. Any other endpoint goes to
 * interceptedProcessor. Both fields are process-wide settings that callers assign before sharing.
 */
package com.callenia.android.gurukit.utils.shareUtils.helper

import android.content.Intent

import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity

import com.callenia.android.baseextensions.image.ImageObject
import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.utils.saveimage.SaveMediaUtil
import com.callenia.android.gurukit.utils.shareUtils.ShareEndPoint
import com.callenia.android.gurukit.utils.shareUtils.socialshare.QQShareUtil
import com.callenia.android.gurukit.utils.shareUtils.socialshare.SinaShareUtil
import com.callenia.android.gurukit.utils.shareUtils.socialshare.WechatShareUtil
import com.callenia.android.statistic.logger.StatisticLogUtil
import com.callenia.android.statistic.loggingview.LoggingView
import com.yl.lib.privacy_replace.PrivacyFile

object ShareImageUtil {
    /**
     * Handles endpoints with no built-in branch; while null, those endpoints are logged but
     * otherwise ignored.
     */
    var interceptedProcessor: ((FragmentActivity, ShareEndPoint, String) -> Unit)? = null
    /**
     * Overrides the default authority "<packageName>.fileProvider"; whichever is used must match a
     * FileProvider declared in the manifest, or getUriForFile throws.
     */
    var fileProviderAuthority: String? = null

    fun share(
        activity: FragmentActivity,
        image: ImageObject?,
        endPoint: ShareEndPoint,
        loggingView: LoggingView?,
        shareDescription: String? = null
    ) {
        // A null image returns before anything is logged or shared.
        if (image == null) return
        // All routing runs in the onFinished callback, where it is the resolved local file path.
        image.toPath(activity, onFinished = {
            StatisticLogUtil.onShareEvent(loggingView?.viewName, endPoint.platformName)
            when (endPoint) {
                // Chat and timeline use the same WeChat helper and differ only in ShareTarget.
                ShareEndPoint.WECHAT_SESSION -> {
                    WechatShareUtil(activity).shareImg(WechatShareUtil.ShareTarget.CHAT, it)
                }

                ShareEndPoint.WECHAT_TIMELINE -> {
                    WechatShareUtil(activity).shareImg(WechatShareUtil.ShareTarget.MOMENT, it)
                }

                ShareEndPoint.QQ -> {
                    QQShareUtil(activity).shareImage(it)
                }

                ShareEndPoint.SINA -> {
                    SinaShareUtil.sinaShareImg(activity, it, shareDescription)
                }

                // The path is wrapped back into an ImageObject because the gallery save takes that
                // type.
                ShareEndPoint.SAVE_IMAGE -> {
                    SaveMediaUtil.saveImageToGallery(
                        activity,
                        activity,
                        ImageObject(it)
                    )
                }

                ShareEndPoint.MORE -> {
                    androidShareChooser(activity, it)
                }

                else -> {
                    interceptedProcessor?.invoke(activity, endPoint, it)
                }
            }
        })
    }

    private fun androidShareChooser(
        activity: FragmentActivity,
        path: String
    ) {
        // A content URI from FileProvider is used because another app cannot read a raw path into
        // this app's storage.
        val context = activity.applicationContext
        val uri = FileProvider.getUriForFile(
            context, fileProviderAuthority
                ?: "${context.packageName}.fileProvider",
            PrivacyFile(path)
        )
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/jpeg"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // Grants the receiving app temporary read access to the URI without a storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_card)))
    }
}
