/*
 * Downloads a video URL into the app's cache directory while a ProgressDialog shows percent
 * progress. On success it hands the cached file to SaveMediaUtil.saveVideoToGallery. The dialog is
 * dismissed on success, cancel or failure.
 */
package com.callenia.android.gurukit.utils.shareUtils

import android.app.Activity
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.utils.saveimage.SaveMediaUtil
import com.callenia.android.gurukit.widgets.loading.ProgressDialog
import java.io.File

object DownloadVideoUtil {
    fun downloadVideo(context: FragmentActivity, url: String) {
        download(context, url)
    }

    private fun download(context: Activity, url: String) {
        val name = getNameFromUrl(url)
        // The external cache directory is preferred; if it is null, the internal cache directory
        // is used. The name comes from the URL's last segment.
        val filePath = (context.externalCacheDir?.absolutePath
            ?: context.cacheDir.absolutePath) + File.separator + name
        val downloadUtil = DownloadUtil(url, filePath)
        val dialog = ProgressDialog(context)
        dialog.show()
        dialog.setTitle(context.getString(R.string.downloading))
        downloadUtil.startDownload { status, progress ->
            Log.d("test download", status.name)
            when (status) {
                DownloadUtil.Status.PREPARING -> {}
                DownloadUtil.Status.DOWNLOADING -> {
                    // Converts the 0–1 fraction to a percent, so 0.37 becomes 37; a null progress
                    // shows 0.
                    dialog.updateProgress((progress?.times(100))?.toInt() ?: 0)
                }
                // Saves the video before dismissing the dialog.
                DownloadUtil.Status.SUCCEED -> {
                    SaveMediaUtil.saveVideoToGallery(context, filePath)
                    dialog.dismiss()
                }
                else -> {
                    // Covers CANCELED and FAILED, which close the dialog without saving anything.
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Takes everything after the last slash, so "/clips/a.mp4" gives "a.mp4"; a URL with no slash
     * is returned whole, because lastIndexOf gives -1.
     */
    private fun getNameFromUrl(url: String): String {
        return url.substring(url.lastIndexOf("/") + 1);
    }
}
