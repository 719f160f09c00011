/*
 * Robolectric tests that drive the app's sharing from a FeedbackActivity host. A ShareLinkHelper
 * shows a sheet, tagged share_link, whose endpoint list follows from the packages the shadow
 * package manager reports. Its share method then starts the system chooser, QQ or a WeChat SDK
 * request, or fills the clipboard. Two ShareImageUtil classes, the app's and gurukit's, write a
 * bitmap and either hand it on as a content URI or insert it into the media store. Each test
 * installs any fake share app before showing the sheet, and reads what was started from the shadow
 * activity or application.
 */
package com.callenia.luyan.mine.util

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import com.callenia.android.baseextensions.image.ImageObject
import com.callenia.android.gurukit.utils.shareUtils.ShareEndPoint
import com.callenia.android.gurukit.utils.shareUtils.helper.ShareImageUtil as KitShareImageUtil
import com.callenia.luyan.activity.FeedbackActivity
import com.callenia.luyan.bean.ShareInfoBean
import com.callenia.luyan.mine.MineJobs
import com.callenia.luyan.util.shareUtils.dialog.ShareDialog
import com.callenia.luyan.util.shareUtils.helper.ShareImageUtil
import com.callenia.luyan.util.shareUtils.helper.ShareLinkHelper
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareJobsTest : MineJobs() {
    /**
     * One payload serves every link test, and the assertions compare the sent extras with its
     * title, description and webUrl, so changing a field here changes what each assertion expects.
     */
    private val info = ShareInfoBean(title = "推荐路演给好友", description = "路演", webUrl = "http://127.0.0.1:18080/share/app")

    /** FileProvider keeps each authority's folders for the process, and each test has its own data folder. */
    @Before
    fun forgetProviderFolders() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** With no share app installed the sheet offers the system chooser; copy puts the link on the clipboard; a rotation closes the sheet. */
    @Test
    fun shareLinkGoesToTheChooserAndTheClipboard() {
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java).setup()
        val activity = screen.get()
        val helper = ShareLinkHelper(activity, null)
        helper.showShareDialog(info)
        // The test waits until a fragment with the share_link tag is found before casting it to
        // ShareDialog below.
        until { activity.supportFragmentManager.findFragmentByTag("share_link") != null }
        // A fresh shadow package manager has no share app installed, so the chooser endpoint MORE
        // is the whole list; the QQ and WeChat tests show the list growing once those packages
        // exist.
        assertEquals(listOf(ShareEndPoint.MORE), (activity.supportFragmentManager.findFragmentByTag("share_link") as ShareDialog).shareEndPoints)

        helper.share(ShareEndPoint.MORE, info)
        // Robolectric's nextStartedActivity removes the intent from the queue it reads; the
        // chooser wraps the real target in EXTRA_INTENT, and the !! fails the test if there is
        // none.
        val sent = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // For the chooser the text is the bare link, while QQ below also gets the description in
        // front of it.
        assertEquals(info.webUrl, sent.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(info.title, sent.getStringExtra(Intent.EXTRA_SUBJECT))

        helper.share(ShareEndPoint.COPY_LINK, info)
        // primaryClip is null when nothing was copied, so a missing copy fails on the !!.
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(info.webUrl, clip.getItemAt(0).text.toString())
        // the sheet, still open when the screen is rotated, closes instead of failing to be rebuilt
        val rotated = screen.recreate().get()
        // recreate rebuilds the activity as a configuration change does, and the wait ends only
        // once the new instance holds no share_link fragment.
        until { rotated.supportFragmentManager.findFragmentByTag("share_link") == null }
    }

    /** With QQ installed the sheet offers it, and the link goes to QQ with its title and address. */
    @Test
    fun shareLinkGoesToQQOnceItIsInstalled() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // Only a package name is set, with no signature or metadata, unlike the WeChat install
        // below; that is enough for QQ to be offered.
        shadowOf(activity.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        val helper = ShareLinkHelper(activity, null)
        helper.showShareDialog(info)
        until { activity.supportFragmentManager.findFragmentByTag("share_link") != null }
        // QQ comes before MORE in the list.
        assertEquals(listOf(ShareEndPoint.QQ, ShareEndPoint.MORE), (activity.supportFragmentManager.findFragmentByTag("share_link") as ShareDialog).shareEndPoints)

        helper.share(ShareEndPoint.QQ, info)
        // No wait comes before this read, so the QQ intent must already have been started when
        // share returns.
        val sent = shadowOf(activity).nextStartedActivity
        // The intent names QQ's package itself instead of going through a chooser, so its extras
        // are read from it directly.
        assertEquals("com.tencent.mobileqq", sent.`package`)
        assertEquals(info.title, sent.getStringExtra(Intent.EXTRA_SUBJECT))
        // The text is the description, a newline, then the webUrl.
        assertEquals("${info.description}\n${info.webUrl}", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    /**
     * With WeChat installed (signed with the certificate the SDK checks) the sheet offers chat and Moments;
     * the link goes to Moments and a picture (gurukit's sharer) to a chat, each as the SDK's request with the app's id.
     */
    @Test
    fun shareGoesToWeChatOnceItIsInstalled() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // The certificate is read by reflection from a private static field of the WeChat open
        // SDK, so the fake install carries exactly that value; if the SDK renames the field, this
        // line throws.
        val certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE")
            .apply { isAccessible = true }.get(null) as String
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(certificate))
            // The open-SDK level a current WeChat names in its manifest (it reads shared files as content URIs).
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm"; metaData = Bundle().apply { putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x28000000) } }
        })
        val helper = ShareLinkHelper(activity, null)
        helper.showShareDialog(info)
        until { activity.supportFragmentManager.findFragmentByTag("share_link") != null }
        // WeChat adds two endpoints, chat then Moments, ahead of MORE.
        assertEquals(listOf(ShareEndPoint.WECHAT_SESSION, ShareEndPoint.WECHAT_TIMELINE, ShareEndPoint.MORE), (activity.supportFragmentManager.findFragmentByTag("share_link") as ShareDialog).shareEndPoints)

        // The same shadow is polled for both WeChat shares below.
        val started = shadowOf(activity.application)
        helper.share(ShareEndPoint.WECHAT_TIMELINE, info)
        // peekNextStartedActivity looks without removing, so the intent is still there for
        // nextStartedActivity on the following line.
        until { started.peekNextStartedActivity() != null }
        val link = weChatRequest(started.nextStartedActivity)
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, link.scene)
        assertEquals(info.title, link.message.title)
        assertEquals(info.webUrl, (link.message.mediaObject as WXWebpageObject).webpageUrl)

        // This is gurukit's ShareImageUtil, imported under another name to keep it apart from the
        // app's class of the same name used in the later tests.
        KitShareImageUtil.share(activity, ImageObject(bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)), ShareEndPoint.WECHAT_SESSION, null)
        until { started.peekNextStartedActivity() != null }
        val image = weChatRequest(started.nextStartedActivity)
        assertEquals(SendMessageToWX.Req.WXSceneSession, image.scene)
        // imagePath is parsed as a URI and queried through the content resolver, not opened as a
        // file path.
        val picture = Uri.parse((image.message.mediaObject as WXImageObject).imagePath)
        // The SIZE column of the first row gives the written file's length; use closes the cursor,
        // and a null cursor fails on the !!.
        val size = activity.contentResolver.query(picture, null, null, null, null)!!.use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)) }
        assertTrue(size > 0)
    }

    /**
     * Checks that the intent is explicit and aimed at WeChat's package and carries the SDK's
     * content extra, then rebuilds the request with fromBundle so its scene and message can be
     * asserted.
     */
    private fun weChatRequest(sent: Intent): SendMessageToWX.Req {
        assertEquals("com.tencent.mm", sent.component!!.packageName)
        assertEquals("weixin://sendreq?appid=YOUR_WECHAT_APP_ID", sent.getStringExtra("_mmessage_content"))
        return SendMessageToWX.Req().apply { fromBundle(sent.extras) }
    }

    /** A poster bitmap is written to a file and handed to the system chooser as its stream, a content URI the receiver may read. */
    @Test
    fun shareImageHandsTheWrittenFile() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val poster = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)
        ShareImageUtil.share(activity, ImageObject(bitmap = poster), ShareEndPoint.MORE, null)
        until { shadowOf(activity).peekNextStartedActivity() != null }
        val sent = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The poster is handed on as JPEG whatever the bitmap's format.
        assertEquals("image/jpeg", sent.type)
        val stream = sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Scheme and grant are compared as one pair so that a failure shows both; the mask keeps
        // the other flags out of the check, so a file URI or a missing read grant fails.
        assertEquals("content" to Intent.FLAG_GRANT_READ_URI_PERMISSION, stream.scheme to (sent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION))
        val size = activity.contentResolver.query(stream, null, null, null, null)!!.use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)) }
        // A positive size shows the provider serves a file with the bitmap's bytes in it, not an
        // empty one.
        assertTrue(size > 0)
    }

    /** Saving the poster puts a JPEG into the gallery. */
    @Test
    fun posterIsSavedToTheGallery() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // SAVE_IMAGE goes through the same call as sharing, with only the endpoint changed.
        ShareImageUtil.share(activity, ImageObject(bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)), ShareEndPoint.SAVE_IMAGE, null)
        until { shadowOf(activity.contentResolver).insertStatements.isNotEmpty() }
        // single fails unless exactly one insert reached the resolver.
        val saved = shadowOf(activity.contentResolver).insertStatements.single()
        assertEquals("image/jpeg", saved.contentValues.getAsString(android.provider.MediaStore.MediaColumns.MIME_TYPE))
    }
}
