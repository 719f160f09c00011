/*
 * Downloads one URL to one file path with OkHttp and reports progress and outcome through a single
 * callback. An interceptor wraps each response body in ProgressResponseBody, so every chunk read
 * during the copy yields a DOWNLOADING fraction. startDownload prepares the target file and
 * enqueues the call. The response stream is copied on a separate thread, and SUCCEED is posted to
 * the main looper. cancel() may be called at any time after startDownload; it reports CANCELED
 * itself, so the failure paths stay quiet once the call is canceled.
 */
package com.callenia.android.gurukit.utils.shareUtils

import android.os.Handler
import android.os.Looper
import com.yl.lib.privacy_replace.PrivacyFile
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class DownloadUtil(private val downloadUrl: String, private val savePath: String) {

    /**
     * The read timeout is long (five minutes) because large files stream slowly; the connect
     * timeout is 60 seconds.
     */
    private val mOkHttpClient: OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.MINUTES)
            .addInterceptor {
                val realResponse = it.proceed(it.request())
                // A response without a body passes through unchanged. Otherwise the fraction is
                // bytes read divided by contentLength, for example 512 of 1024 bytes gives 0.5; if
                // contentLength is null, the lambda returns early and reports nothing.
                return@addInterceptor realResponse.body?.let { responseBody ->
                    realResponse.newBuilder()
                        .body(ProgressResponseBody(
                            responseBody, { bytesRead, contentLength, done ->
                                mDownloadCallback?.invoke(
                                    Status.DOWNLOADING,
                                    bytesRead?.toFloat()?.div(contentLength ?: return@ProgressResponseBody)
                                )
                            }))
                        .build()
                } ?: realResponse
            }.build()
    /**
     * Kept so that cancel() can reach the call that is in flight.
     */
    private var mDownloadTask: Call? = null
    /**
     * Bound to the main looper so that the success callback runs on the UI thread.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Set by startDownload and read by the interceptor, the OkHttp callbacks and the copy thread.
     */
    var mDownloadCallback: ((status: Status, progress: Float?) -> Unit)? = null

    enum class Status {
        PREPARING, DOWNLOADING, CANCELED, SUCCEED, FAILED
    }

    fun startDownload(callback: (status: Status, progress: Float?) -> Unit) {
        mDownloadCallback = callback
        callback?.invoke(Status.PREPARING, null)
        // An existing file is deleted so that the new download does not mix with old bytes;
        // otherwise any missing parent directories are created first.
        val downloadFile = PrivacyFile(savePath)
        if (downloadFile.exists()) {
            downloadFile.delete()
        } else {
            if (downloadFile.parentFile == null || downloadFile.parentFile?.exists() == false)
                downloadFile.parentFile?.mkdirs()
        }
        val request = Request.Builder().url(downloadUrl).build()
        mDownloadTask = mOkHttpClient.newCall(request)
        // enqueue runs the request asynchronously, so onFailure and onResponse arrive on an OkHttp
        // worker thread rather than the caller's thread.
        mDownloadTask?.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mDownloadCallback?.invoke(Status.FAILED, null)
                e.printStackTrace()
            }

            override fun onResponse(call: Call, response: Response) {
                // No callback is made here because cancel() has already reported CANCELED.
                if (call.isCanceled()) {
                    response.close()
                    return
                }
                if (!response.isSuccessful) {
                    response.close()
                    mDownloadCallback?.invoke(Status.FAILED, null)
                    return
                }
                // A null body closes the response and returns without invoking the callback.
                val inputStream = response.body?.byteStream() ?: run {
                    response.close()
                    return
                }
                try {
                    // The file is opened on the OkHttp thread, so an open error falls to the outer
                    // catch, which closes the response and reports FAILED.
                    val outputStream: FileOutputStream = downloadFile.outputStream()
                    // The copy runs on its own thread; progress comes from reads inside copyTo,
                    // through ProgressResponseBody.
                    Thread {
                        try {
                            inputStream.use { input ->
                                outputStream.use { output ->
                                    input.copyTo(output)
                                }
                            }
                            outputStream.flush()
                            mHandler.post {
                                mDownloadCallback?.invoke(Status.SUCCEED, 1f)
                            }
                        } catch (e: IOException) {
                            // An IOException caused by cancel() is not reported as FAILED, because
                            // CANCELED was already sent.
                            if (!call.isCanceled()) {
                                mDownloadCallback?.invoke(Status.FAILED, null)
                            }
                            e.printStackTrace()
                        }
                    }.start()
                } catch (e: Exception) {
                    response.close()
                    mDownloadCallback?.invoke(Status.FAILED, null)
                    e.printStackTrace()
                }
            }
        })
    }

    fun cancel() {
        // The isCanceled guard means that repeated calls cancel once and report CANCELED once.
        if (mDownloadTask != null && mDownloadTask?.isCanceled() == false) {
            mDownloadTask?.cancel()
            mDownloadCallback?.invoke(Status.CANCELED, null)
        }
    }


}
