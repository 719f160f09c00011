/*
 * Builds share payloads for several social platforms from a ShareInfoBean and passes them to
 * WechatShareUtil, QQShareUtil or SinaShareUtil. The WeChat and Weibo paths run in the activity's
 * lifecycleScope because they first suspend in getThumbData or getMiniGramCover. Those load the
 * image with Glide, compress it to JPEG and fall back to a bundled logo when loading fails or the
 * result is too large. The WeChat and QQ paths take their title from getShareTitle. The Weibo path
 * builds its own text from the raw title and description.
 */
package com.callenia.android.gurukit.utils.shareUtils.socialshare

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.callenia.android.baseextensions.convenience.toUri
import com.callenia.android.baseextensions.convenience.updateQuery
import com.callenia.android.gurukit.R
import com.callenia.android.baseextensions.tools.ContextProvider
import com.callenia.android.gurunetwork.webapi.model.DynamicSource
import com.callenia.android.guruuicomponent.imageload.GlideResult
import com.callenia.android.guruuicomponent.imageload.util.ImageUrlProcessor
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.ByteArrayOutputStream
import java.net.URL
import kotlin.coroutines.resume

/**
 * Subclasses supply only the activity. It owns the coroutine scope and the Glide requests, so
 * pending image loads and shares are tied to its lifecycle.
 */
abstract class SocialShareUtil(open val activity: FragmentActivity) {

    /**
     * Shares to a WeChat chat, either as a plain link or, when a mini-program path is given, as a
     * mini-program card with a larger cover.
     */
    fun wxShareToChat(info: ShareInfoBean) {
        // The launch is needed because the thumbnail is fetched by suspending. If the activity is
        // destroyed first, the coroutine is cancelled and nothing is shared.
        activity.lifecycleScope.launch {
            val title = getShareTitle(info)
            val optMiniProgramUrl = info.miniProgramUrl
            // A non-empty miniProgramUrl switches to a mini-program share. It becomes the
            // mini program's page path, and webUrl the page for clients without mini programs.
            if (optMiniProgramUrl.isNullOrEmpty()) {
                // The link thumbnail always ends up as bytes: the loaded image if it fits, or else
                // the logo chosen by shareType.
                WechatShareUtil(activity).shareLink(
                    WechatShareUtil.ShareTarget.CHAT,
                    title = title,
                    description = info.description,
                    webUrl = info.webUrl,
                    thumb = getThumbData(info.shareType,info.imageUrl)
                )
            } else {
                // The cover comes from getMiniGramCover, which yields null when imageUrl is null.
                // The link path instead still falls back to the logo.
                WechatShareUtil(activity).shareMiniProgram(
                    title = title,
                    description = info.description,
                    webUrl = info.webUrl,
                    minimalProgramUrl = optMiniProgramUrl,
                    thumb = getMiniGramCover(info.imageUrl)
                )
            }
        }
    }

    /**
     * Shares a link to WeChat Moments; this path has no mini-program variant.
     */
    fun wxShareToMoment(info: ShareInfoBean) {
        activity.lifecycleScope.launch {
            // The thumbnail is fetched before the title is built, so the share waits for the Glide
            // load or its fallback.
            val thumbData = getThumbData(info.shareType,info.imageUrl)
            WechatShareUtil(activity).shareLink(
                WechatShareUtil.ShareTarget.MOMENT,
                title = getShareTitle(info),
                description = info.description,
                webUrl = info.webUrl,
                thumb = thumbData
            )
        }
    }

    /**
     * Runs synchronously: QQShareUtil receives the image URL itself, so no thumbnail bytes are
     * prepared here.
     */
    fun qShare(info: ShareInfoBean) {
        val shareTitle = getShareTitle(info)
        QQShareUtil(activity).qShare(
            title = shareTitle,
            webUrl = info.webUrl,
            description = info.description,
            imageUrl = info.imageUrl,
        )
    }

    fun sinaShare( info: ShareInfoBean) {
        activity.lifecycleScope.launch {
            // getThumbData returns JPEG bytes, so they are decoded back to a Bitmap. If the bytes
            // are null the post has no image.
            val bitmap = getThumbData(info.shareType,info.imageUrl)?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            // The text is a prefix chosen by whether the share is LIVE, then title and description
            // run together (nulls count as empty), then a newline and webUrl. For title "A", no
            // description and webUrl "u", it yields the prefix, "A", a newline and "u". An empty
            // title gets no fallback wording here.
            SinaShareUtil.sinaShare(
                activity,
                (if (info.shareType == DynamicSource.LIVE) "【示例财经直播】" else "【示例财经】") +
                        (info.title ?: "") +
                        (info.description ?: "") +
                        "\n" + info.webUrl,
                bitmap
            )
        }
    }

    /**
     * Returns the first non-empty value of title and description. If both are null or empty, it
     * returns a fixed string: one for DYNAMIC shares and another for every other type, including
     * null.
     */
    fun getShareTitle(info: ShareInfoBean): String {
        return info.title.takeUnless { it.isNullOrEmpty() }
            ?: info.description.takeUnless { it.isNullOrEmpty() }
            ?: if (info.shareType == DynamicSource.DYNAMIC) "来自示例财经社区" else "来自示例财经"
    }

    /**
     * Turns a loaded bitmap into link-thumbnail bytes, or into the logo bytes when the bitmap is
     * null or too big. The logo goes through bitmap2Bytes without any size check.
     */
    private fun getThumbDataWithFallback(
        shareType: DynamicSource?,
        shareUtil: SocialShareUtil,
        thumbOrNull: Bitmap?
    ): ByteArray {
        // LIVE shares fall back to a dedicated live logo; every other type, including null, uses
        // the general logo.
        val logoRes =
            if (shareType == DynamicSource.LIVE) R.drawable.logo_share_live else R.drawable.logo_share
        // The default logo is decoded on every call, even when the loaded bitmap ends up being
        // used.
        val defaultBitmap = BitmapFactory.decodeResource(ContextProvider.context?.resources, logoRes)
        //当传入的 Bitmap 不为 null，即表示 Glide 加载且转换都成功的情况下
        thumbOrNull?.let {
            // 对图片进行压缩 质量到指定百分比 返回一个JPEG图片文件的字节数组
            val result = shareUtil.bitmapCompress(it, 40)
            // The size is measured in KB. 30,720 bytes gives 30.0 and is returned. 34,816 bytes
            // gives 34.0 and falls through to the logo.
            result?.let {
                //并且要求图片大小在要求的限度内
                if (it.size/1024.0f < 32) {
                    return it
                }
            }
        }
        //否则返回默认图片
        return shareUtil.bitmap2Bytes(defaultBitmap)
    }

    /**
     * Suspends until Glide delivers a bitmap processed to 100x100, then resumes with bytes from
     * getThumbDataWithFallback. A null imageUrl skips loading and returns the logo bytes at once.
     */
    suspend fun getThumbData(dynamicSource: DynamicSource?,imageUrl: String?): ByteArray? {
        return if (imageUrl == null) {
            getThumbDataWithFallback(dynamicSource,this@SocialShareUtil, null)
        } else {
            suspendCancellableCoroutine { cancellableContinuation ->
                Glide.with(activity)
                    .asBitmap()
                    .load(ImageUrlProcessor.process(imageUrl, 100, 100) ?: R.drawable.logo_share)
                    .into(object : CustomTarget<Bitmap>() {
                        // 避免出现继续Resume的情况，加上一个变量做保护
                        var isReturned = false

                        // Wraps the failure in GlideResult.Failed. Whichever branch runs resumes
                        // only while the continuation is still active, so a cancelled caller is
                        // not resumed. The failed branch resumes with the logo bytes.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            if (!isReturned) {
                                val result = GlideResult.Failed<Bitmap>(errorDrawable)
                                result.succeed {
                                    if (cancellableContinuation.isActive) {
                                        cancellableContinuation.resume(getThumbDataWithFallback(dynamicSource,this@SocialShareUtil, it.resource))
                                    }
                                }
                                result.failed {
                                    if (cancellableContinuation.isActive) {
                                        cancellableContinuation.resume(getThumbDataWithFallback(dynamicSource,this@SocialShareUtil, null))
                                    }
                                }
                                // Set after both branches, so a later callback such as
                                // onLoadCleared after a success cannot resume the continuation a
                                // second time.
                                isReturned = true
                            }
                        }

                        // Normal path: the delivered bitmap goes through getThumbDataWithFallback,
                        // which compresses and size-checks it.
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            if (!isReturned) {
                                val result = GlideResult.Success(resource, transition)
                                result.succeed {
                                    if (cancellableContinuation.isActive) {
                                        cancellableContinuation.resume(getThumbDataWithFallback(dynamicSource,this@SocialShareUtil, it.resource))
                                    }
                                }
                                result.failed {
                                    if (cancellableContinuation.isActive) {
                                        cancellableContinuation.resume(getThumbDataWithFallback(dynamicSource,this@SocialShareUtil, null))
                                    }
                                }
                                isReturned = true
                            }

                        }

                        // A clear that arrives before any result, such as when Glide drops the
                        // request with the activity, is treated like a failure. This way an active
                        // caller is not left suspended.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            if (!isReturned) {
                                val result = GlideResult.Failed<Bitmap>(placeholder)
                                result.succeed {
                                    if (cancellableContinuation.isActive) {
                                        cancellableContinuation.resume(getThumbDataWithFallback(dynamicSource,this@SocialShareUtil, it.resource))
                                    }
                                }
                                result.failed {
                                    if (cancellableContinuation.isActive) {
                                        cancellableContinuation.resume(getThumbDataWithFallback(dynamicSource,this@SocialShareUtil, null))
                                    }
                                }
                                isReturned = true
                            }
                        }
                    })
            }
        }
    }


    /**
     * Bitmap Compress
     */
    private fun bitmapCompress(bm:Bitmap, quality:Int):ByteArray {
        // Writes the bitmap as JPEG at the given quality into an in-memory stream and returns the
        // bytes. Lower quality means smaller output, which the callers' size limits depend on.
        ByteArrayOutputStream().also {
            bm.compress(Bitmap.CompressFormat.JPEG, quality, it)
            return it.toByteArray()
        }
    }

    /**
     * Mirrors getThumbDataWithFallback for the mini-program cover. It always uses the general logo
     * as the default, compresses at quality 80 and allows up to 128 KB. A cover compressing to
     * 102,400 bytes (100.0 KB) is kept.
     */
    private fun getMiniGramCoverWithFallback(shareUtil: SocialShareUtil, thumbOrNull: Bitmap?): ByteArray {
        val defaultBitmap = BitmapFactory.decodeResource(ContextProvider.context?.resources, R.drawable.logo_share)
        //当传入的 Bitmap 不为 null，即表示 Glide 加载且转换都成功的情况下
        thumbOrNull?.let {
            // 对图片进行压缩 质量到指定百分比 返回一个JPEG图片文件的字节数组
            val result = shareUtil.bitmapCompress(it, 80)
            result?.let {
                //并且要求图片大小在要求的限度内
                if (it.size/1024.0f < 128) {
                    return it
                }
            }
        }
        //否则返回默认图片
        return shareUtil.bitmap2Bytes(defaultBitmap)
    }

    /**
     * Unlike getThumbData, a null imageUrl returns null rather than logo bytes. Otherwise it
     * suspends until Glide reports back, then resumes with the cover bytes or the logo.
     */
    suspend fun getMiniGramCover(imageUrl: String?): ByteArray? {
        return if (imageUrl == null) {
            null
        } else {
            // The image URL gets an x-oss-process query. If imageUrl cannot be parsed as a URL,
            // runCatching yields null and the Glide model is null. That load fails, and the
            // failure path resumes with the logo.
            suspendCancellableCoroutine { cancellableContinuation ->
                Glide.with(activity)
                    .asBitmap()
                    // 以 520x416 居中裁剪填满的缩略图作为小程序封面
                    .load(runCatching { URL(imageUrl) }.getOrNull()?.updateQuery("x-oss-process", "image/resize,m_fill,h_416,w_520")?.toUri())
                    .into(object : CustomTarget<Bitmap>() {
                        // 避免出现继续Resume的情况，加上一个变量做保护
                        var isReturned = false

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            if (!isReturned) {
                                val result = GlideResult.Failed<Bitmap>(errorDrawable)
                                result.succeed {
                                    if (cancellableContinuation.isActive) {
                                        cancellableContinuation.resume(getMiniGramCoverWithFallback(this@SocialShareUtil, it.resource))
                                    }
                                }
                                result.failed {
                                    if (cancellableContinuation.isActive) {
                                        cancellableContinuation.resume(getMiniGramCoverWithFallback(this@SocialShareUtil, null))
                                    }
                                }
                                // Blocks any further callback from resuming again, as in
                                // getThumbData.
                                isReturned = true
                            }
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            if (!isReturned) {
                                val result = GlideResult.Success(resource, transition)
                                result.succeed {
                                    if (cancellableContinuation.isActive) {
                                        cancellableContinuation.resume(getMiniGramCoverWithFallback(this@SocialShareUtil, it.resource))
                                    }
                                }
                                result.failed {
                                    if (cancellableContinuation.isActive) {
                                        cancellableContinuation.resume(getMiniGramCoverWithFallback(this@SocialShareUtil, null))
                                    }
                                }
                                isReturned = true
                            }

                        }

                        // Handled like a failure so that a request cleared before delivering still
                        // resumes the caller with the logo.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            if (!isReturned) {
                                val result = GlideResult.Failed<Bitmap>(placeholder)
                                result.succeed {
                                    if (cancellableContinuation.isActive) {
                                        cancellableContinuation.resume(getMiniGramCoverWithFallback(this@SocialShareUtil, it.resource))
                                    }
                                }
                                result.failed {
                                    if (cancellableContinuation.isActive) {
                                        cancellableContinuation.resume(getMiniGramCoverWithFallback(this@SocialShareUtil, null))
                                    }
                                }
                                isReturned = true
                            }
                        }
                    })
            }
        }
    }

    /**
     * Bitmap to ByteArray
     */
    private fun bitmap2Bytes(bm: Bitmap): ByteArray {
        // Used only for the fallback logos. They are encoded at quality 85 and returned as they
        // are, even where a loaded image of that size would be rejected.
        val baos = ByteArrayOutputStream()
        bm.compress(Bitmap.CompressFormat.JPEG, 85, baos)
        return baos.toByteArray()
    }

}
