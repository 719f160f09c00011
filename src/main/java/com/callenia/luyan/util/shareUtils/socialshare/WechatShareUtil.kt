/*
 * Sends WeChat share requests for web pages, mini programs and local images through one IWXAPI
 * registered when the instance is created. Link and mini program shares first call getThumb. It
 * loads a 100 by 100 thumbnail with Glide on the main thread and passes JPEG bytes to a callback,
 * falling back to the launcher icon when loading fails or the result is too big. The callback
 * builds a WXMediaMessage, wraps it in a SendMessageToWX.Req tagged by buildTransaction, and calls
 * sendReq. Image shares skip the thumbnail and may turn the path into a FileProvider URI that
 * WeChat can read.
 */
package com.callenia.luyan.util.shareUtils.socialshare

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.callenia.android.guruuicomponent.imageload.GlideResult
import com.callenia.android.guruuicomponent.imageload.util.ImageUrlProcessor
import com.callenia.luyan.R
import com.callenia.luyan.app.App
import com.callenia.luyan.bean.ShareInfoBean
import com.callenia.luyan.util.CommonUtil
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yl.lib.privacy_replace.PrivacyFile
import java.io.ByteArrayOutputStream

private const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"

class WechatShareUtil {
    private var api: IWXAPI? = null

    //小程序userName
    private val USER_NAME = "YOUR_MINI_PROGRAM_USER_NAME"

    /**
     * Registers the app id on every construction, so each new WechatShareUtil repeats the
     * registration.
     */
    init {
        api = WXAPIFactory.createWXAPI(App.instance, WECHAT_APP_ID, true)
        api?.registerApp(WECHAT_APP_ID)
    }

    fun shareWebPager(info: ShareInfoBean?, scene: Int) {
        if (info == null) {
            return
        }
        // The request is sent later from the thumbnail callback, so this method returns before
        // anything is sent.
        getThumb(info.imageUrl) {
            shareLink(info, scene, it)
        }
    }

    fun getThumb(link: String?, callback: (thumb: ByteArray) -> Unit) {
        // Glide's into must run on the main thread, so loading is posted there whatever thread
        // calls getThumb.
        Handler(Looper.getMainLooper()).post {
            // When the processed URL is null, Glide loads the launcher drawable resource instead.
            val finalLink = ImageUrlProcessor.process(link, 100, 100) ?: R.drawable.ic_launcher
            Glide.with(App.instance)
                    .asBitmap()
                    .load(finalLink)
                    .into(object : CustomTarget<Bitmap>(){
                        // Makes the callback fire at most once: after a ready, failed or cleared
                        // event, later events on this target return early.
                        private var isReturned = false
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            if (isReturned) return
                            // Both branches end in withFallback, passing null when there is no
                            // bitmap, so the callback always receives bytes.
                            GlideResult.Failed<Bitmap>(errorDrawable).run {
                                succeed{
                                    callback(withFallback(this@WechatShareUtil, it.resource))
                                }
                                failed {
                                    callback(withFallback(this@WechatShareUtil, null))
                                }
                            }
                            isReturned = true
                        }

                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            if (isReturned) return
                            GlideResult.Success(resource, transition).run {
                                succeed {
                                    callback(withFallback(this@WechatShareUtil, it.resource))
                                }
                                failed {
                                    callback(withFallback(this@WechatShareUtil, null))
                                }
                            }
                            isReturned = true
                        }

                        // A clear that arrives before any result is handled like a failure, using
                        // the placeholder.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            if (isReturned) return
                            GlideResult.Failed<Bitmap>(placeholder).run {
                                succeed{
                                    callback(withFallback(this@WechatShareUtil, it.resource))
                                }
                                failed {
                                    callback(withFallback(this@WechatShareUtil, null))
                                }
                            }
                            isReturned = true
                        }

                    })
        }

    }

    // 缩略图压缩后不小于32KB或没有图片时使用应用图标
    private fun withFallback(util: WechatShareUtil, bitmap: Bitmap?): ByteArray {
        val fallback = BitmapFactory.decodeResource(App.instance.resources, R.drawable.ic_launcher)
        if (bitmap == null) {
            return CommonUtil.bitmap2Bytes(fallback)
        }
        // Compresses at JPEG quality 40 and keeps the bytes only under 32 KB. For example, 20480
        // bytes gives 20 and is used, while 40960 gives 40 and falls back to the icon, which is
        // not size checked.
        return util.bitmapCompress(bitmap).takeIf { it.size / 1024f < 32 }
                ?: CommonUtil.bitmap2Bytes(fallback)
    }

    /**
     * 分享图片
     */
    fun shareImg(imgPath: String, scene: Int) {
        val webImgObj = WXImageObject()
        // getFileUri returns null when a file to convert is missing, and the raw path when the
        // WeChat or Android version check fails.
        webImgObj.setImagePath(getFileUri(App.instance, imgPath))//本地图

        val msg = WXMediaMessage().apply {
            mediaObject = webImgObj
        }
        val req = SendMessageToWX.Req().apply {
            transaction = buildTransaction("img")
            message = msg
            this.scene = scene
        }
        api?.sendReq(req)
    }

    /**
     * 分享链接
     */
    private fun shareLink(info: ShareInfoBean?, scene: Int, thumb: ByteArray?) {
        val webObj = WXWebpageObject().apply {
            webpageUrl = info?.webUrl
        }

        val msg = WXMediaMessage(webObj).apply {
            //长度1～100
            var title = if (info?.title != null && info.title?.isNotEmpty() == true) {
                info.title
            } else {
                info?.description
            }
            if (title == null || title.isEmpty()) title = "来自汇路演"
            if (title.length > 100) title = title.substring(0, 100)
            //长度197
            if ((info?.description?.length ?: 0) > 197) {
                info?.description = info?.description?.substring(0, 197)
                info?.description = info?.description + "..."
            }
            this.title = title
            description = info?.description
            thumbData = thumb
        }

        val req = SendMessageToWX.Req().apply {
            transaction = buildTransaction("webpage")
            message = msg
            this.scene = scene
        }
        api?.sendReq(req)
    }

    /**
     * 分享短视频
     */
    private fun shareVideo(info: ShareInfoBean, scene: Int, thumb: ByteArray?) {
        //初始化一个WXVideoObject，填写url
        val video = WXVideoObject().apply {
            videoUrl = info.shortVideo?.videoUrl ?: return
        }

        //用WXVideoObject对象初始化一个WXMediaMessage对象
        val msg = WXMediaMessage(video).apply {
            title = info.title
            description = info.description
            thumbData = thumb
        }

        //构造一个Req
        val req = SendMessageToWX.Req().apply {
            transaction = buildTransaction("video")
            message = msg
            this.scene = scene
        }
        //scene有三种可选，WXSceneSession 聊天界面（微信好友会话），WXSceneTimeline 朋友圈，WXSceneFavorite 收藏
        api?.sendReq(req)
    }

    /**
     * 分享小程序
     */
    fun shareMiniProgram(info: ShareInfoBean?, scene: Int) {
        if (info == null) return
        getThumb(info.imageUrl) {
            //初始化一个WXMiniProgramObject，填写可兼容低版本的网页链接，小程序id，小程序页面路径
            val miniProgram = WXMiniProgramObject().apply {
                webpageUrl = info.webUrl                   //网页链接
                // Always targets the release build of the mini program named by USER_NAME.
                miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
                userName = USER_NAME                            //小程序id
                path = info.miniProgramUrl ?: ""                  //页面路径
            }

            //用WXMediaMessage包装上面的对象，title，description和thumbData填写信息
            val msg = WXMediaMessage(miniProgram).apply {
                // Unlike shareLink, title and description go in unchanged, with no default title
                // and no length cuts.
                title = info.title
                description = info.description
                thumbData = it
            }

            //构造一个Req
            val req = SendMessageToWX.Req().apply {
                transaction = buildTransaction("miniProgram")
                message = msg
                this.scene = scene
            }
            api?.sendReq(req)
        }
    }

    /**
     * Returns the type plus the current milliseconds, so "webpage" yields "webpage" followed by
     * the millisecond digits; a null type gives the digits alone.
     */
    private fun buildTransaction(type: String?): String {
        return if (type == null) {
            System.currentTimeMillis().toString()
        } else {
            type + System.currentTimeMillis()
        }
    }

    private fun bitmapCompress(bm: Bitmap): ByteArray {
        val output = ByteArrayOutputStream()
        // Quality 40 of 100 trades detail for size, which helps the result stay under the 32 KB
        // check in withFallback.
        bm.compress(Bitmap.CompressFormat.JPEG, 40, output)
        return output.toByteArray()
    }

    private fun getFileUri(context: Context, filePath: String?): String? {
        if (filePath == null) {
            return null
        }
        var imageUri = filePath
        // On Android N and later, with a WeChat that passes checkVersionValid, the path becomes a
        // content URI; otherwise the plain path is returned unchanged.
        if (checkVersionValid() && checkAndroidNotBelowN()) {
            val file = PrivacyFile(filePath).takeIf { it.exists() } ?: return null
            val fileUri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
            // Gives WeChat's package read permission on the URI so it can open the file the URI
            // points to.
            context.grantUriPermission("com.tencent.mm", fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            imageUri = fileUri.toString()
        }
        return imageUri
    }

    /**
     * Android 7.0 以上需要添加此配置
     * 是否不低于7.0
     */
    private fun checkAndroidNotBelowN(): Boolean {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N
    }

    /**
     * 判断是否支持微信分享
     */
    private fun checkVersionValid(): Boolean {
        // A null api counts as 0 and so fails the check.
        return (api?.wxAppSupportAPI ?: 0) >= 0x27000D00
    }

}
