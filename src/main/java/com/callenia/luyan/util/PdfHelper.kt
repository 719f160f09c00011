/*
 * Opens a PDF from a URL in an external viewer, downloading it first when needed. The local name
 * is the MD5 hex of the URL under MyApplication.pdfCachePath, so the same URL maps to the same
 * cached file and a later open skips the download. On a cache hit the viewer starts at once.
 * Otherwise DownloadUtil fetches the file, and its callback, moved onto the UI thread, shows a
 * toast and starts the viewer on success.
 */
package com.callenia.luyan.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.StrictMode
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.callenia.android.baseextensions.convenience.catchAll
import com.callenia.luyan.app.MyApplication
import com.callenia.luyan.util.download.DownloadUtil
import com.yl.lib.privacy_replace.PrivacyFile
import java.security.MessageDigest

object PdfHelper {
    @JvmStatic
    fun openPdf(activity: Activity, url: String) {
        val pdfFilePath = getPdfPath(url)
        if (!TextUtils.isEmpty(url)) {
            val file = PrivacyFile(pdfFilePath)
            if (file.exists()) {
                try {
                    val m = StrictMode::class.java.getMethod("disableDeathOnFileUriExposure")
                    m.invoke(null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setDataAndType(Uri.fromFile(file), "application/pdf")
                try {
                    // When no app can show PDFs, the exception is only logged.
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    Log.i("pdfhelper", "failed to start app to open pdf")
                }
            } else {
                val downloadUtil = DownloadUtil(url, pdfFilePath)
                // The callback's path argument is unused; the file is reopened from pdfFilePath.
                downloadUtil.startDownload { status, path ->
                    activity.runOnUiThread {
                        when (status) {
                            DownloadUtil.Status.SUCCEED -> {
                                Toast.makeText(activity, "下载完成", Toast.LENGTH_SHORT).show()
                                val intent1 = Intent(Intent.ACTION_VIEW)
                                intent1.addCategory(Intent.CATEGORY_DEFAULT)
                                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                val file1 = PrivacyFile(pdfFilePath)
                                intent1.setDataAndType(Uri.fromFile(file1), "application/pdf")
                                try {
                                    activity.startActivity(intent1)
                                } catch (e: Exception) {
                                    Log.i("pdfhelper", "failed to start app to open pdf")
                                }
                            }
                            DownloadUtil.Status.FAILED -> {
                                Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show()
                            }
                            else -> {}
                        }
                    }
                }
            }

        }
    }

    private fun getPdfPath(url: String): String {
        var digestStr: String? = null
        catchAll {
            val md5 = MessageDigest.getInstance("MD5")
            md5.update(url.toByteArray())
            val digest = md5.digest()

            val buffer = StringBuffer()

            // Masking with 0xff maps negative bytes to 00 through ff, so byte -1 prints as ff
            // rather than a sign-extended value. The 16 digest bytes give 32 hex characters.
            for (b in digest) {
                buffer.append(String.format("%02x", b.toInt() and 0xff))
            }

            digestStr = buffer.toString()
        }
        // When hashing left no result, the last URL segment is used instead: a URL ending in
        // /docs/report gives report.pdf. With no slash, lastIndexOf returns -1 and the whole URL
        // is kept.
        if (digestStr == null) {
            digestStr = url.substring(url.lastIndexOf('/') + 1)
        }
        return MyApplication.pdfCachePath + "/" + digestStr + ".pdf"
    }
}
