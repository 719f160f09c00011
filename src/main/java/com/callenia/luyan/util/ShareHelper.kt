/*
 * Shares an image file to a chosen endpoint. share decodes the file at imgPath into a bitmap and
 * passes it to ShareImageUtil, except for GLH_COMMUNITY. For that endpoint the file is copied into
 * a private shares folder and sent as a FileProvider content Uri to the GLH_PACKAGE_NAME app. The
 * folder is created at construction, and clearSharePath deletes it with its contents.
 */
package com.callenia.luyan.util

import android.content.Intent
import android.graphics.BitmapFactory
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.callenia.android.baseextensions.image.ImageObject
import com.callenia.android.gurukit.utils.shareUtils.ShareEndPoint
import com.callenia.luyan.util.shareUtils.helper.ShareImageUtil
import com.yl.lib.privacy_replace.PrivacyFile
import com.yl.lib.privacy_replace.PrivacyFileInputStream
import java.io.File
import java.io.FileNotFoundException

class ShareHelper(
    val mActivity: FragmentActivity,
    val imgPath: String,
    val shareEndPoint: ShareEndPoint
) {

    private val SHARE_PATH = mActivity.filesDir.toString() + "/shares"

    companion object {
        const val GLH_PACKAGE_NAME = "com.callenia.glhapp"

        const val FILE_PROVIDER_NAME = ".fileprovider"
    }

    init {
        val shareFolder = PrivacyFile(SHARE_PATH)
        if (!shareFolder.exists()) {
            shareFolder.mkdir()
        }
    }

    @Throws(FileNotFoundException::class)
    fun share() {
        // use closes the stream even if decoding fails; a missing file surfaces as
        // FileNotFoundException to the caller.
        val bitmap = PrivacyFileInputStream(imgPath).use { BitmapFactory.decodeStream(it) }
        val imageObject = ImageObject(bitmap = bitmap)
        when (shareEndPoint) {
            ShareEndPoint.GLH_COMMUNITY -> shareToGLH()
            else -> ShareImageUtil.share(mActivity, imageObject, shareEndPoint, null)
        }
    }

    private fun copyImageToSharePath(): File {
        val imgFile = PrivacyFile(imgPath)
        val destFile = PrivacyFile(SHARE_PATH, imgFile.name)
        // Overwrites any file with the same name already in the share folder.
        return imgFile.copyTo(destFile, true)
    }

    private fun shareToGLH() {
        val context = mActivity
        val providerName = context.packageName + FILE_PROVIDER_NAME
        // The authority is the app's package name plus .fileprovider, so it must match a declared
        // FileProvider whose paths cover the shares folder.
        val uri = FileProvider.getUriForFile(context, providerName, copyImageToSharePath())
        val share = Intent(Intent.ACTION_SEND)
        share.type = "image/*"
        // Lets the target app read the content Uri without storage permission.
        share.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        share.setPackage(GLH_PACKAGE_NAME)
        share.putExtra(Intent.EXTRA_STREAM, uri)

        mActivity.startActivity(Intent.createChooser(share, "分享"))
    }

    fun clearSharePath() {
        val shareFolder = PrivacyFile(SHARE_PATH)
        shareFolder.takeIf { it.exists() }?.run { shareFolder.deleteRecursively() }
    }
}
