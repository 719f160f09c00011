/*
 * Downloads one URL to a file path with OkHttp and reports every stage through a single (Status,
 * Float?) callback. startDownload stores the callback, clears the target file and enqueues the
 * call. The client's interceptor wraps each response body so that reading it emits DOWNLOADING
 * updates. The body is copied to disk on a separate thread. cancel() stops the same call and
 * reports CANCELED itself, which is why later paths stay quiet once the call is canceled.
 */
package com.callenia.luyan.util.download

import android.os.Handler
import android.os.Looper
import com.callenia.glhapp.components.shortVideo.utils.ProgressResponseBody
import com.yl.lib.privacy_replace.PrivacyFile
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class DownloadUtil(private val downloadUrl: String, private val savePath:String) {

    private val TAG = "DownloadUtil"

    enum class Status {
        PREPARING, DOWNLOADING, CANCELED, SUCCEED, FAILED
    }

    /**
     * Read by the interceptor, by the enqueue callbacks and by cancel(); startDownload replaces
     * it, so each instance reports to its latest caller.
     */
    var mDownloadCallback: ((Status, Float?) -> Unit)? = null


    private var mDownloadTask: Call? = null

    /**
     * The long read timeout lets slow, large bodies finish, and wrapping each response body lets
     * progress be computed while the copy thread reads it.
     */
    private val mOkHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(5, TimeUnit.MINUTES)
        .addInterceptor { chain ->
             val request = chain.request()
            val originalResponse = chain.proceed(request)
            val responseBody = originalResponse.body
            //针对拦截器添加下载进度的拦截器
            responseBody?.let { it ->
                originalResponse.newBuilder()
                    .body(
                        ProgressResponseBody(it,
                            progress@{ readBytes, totalBytes, _ ->
                                val callback = mDownloadCallback ?: return@progress
                                // Progress stays null while the read count is unknown; no update without a total
                                val progress = if (readBytes != null) {
                                    // Fraction of the bytes read so far, for example 512 of 2048
                                    // bytes gives 0.25.
                                    readBytes.toFloat() / (totalBytes ?: return@progress).toFloat()
                                } else {
                                    null
                                }
                                callback(Status.DOWNLOADING, progress)
                            })
                    )
                    .build()
            } ?: originalResponse
        }
        .build()
    /**
     * Only the SUCCEED report is posted through this handler to the main thread; the other
     * statuses arrive on the OkHttp, copy or calling thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())


    /**
     * 开始下载
     */
    fun startDownload(callback:(Status, Float?) -> Unit)
    {
        mDownloadCallback = callback
        callback(Status.PREPARING, null)
        // An existing file is deleted before writing, and missing parent directories are created
        // so that FileOutputStream can open the path.
        val downloadFile = PrivacyFile(savePath)
        if (downloadFile.exists()) {
            downloadFile.delete()
        } else if (!downloadFile.parentFile.exists()) {
            downloadFile.parentFile.mkdirs()
        }

        val request: Request = Request.Builder()
            .url(downloadUrl)
            .build()

        mDownloadTask = mOkHttpClient.newCall(request)
        mDownloadTask?.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mDownloadCallback?.invoke(Status.FAILED, null)
                e.printStackTrace()
            }
            override fun onResponse(call: Call, response: Response) {
                // A canceled call has already had CANCELED reported by cancel(), so nothing more
                // is sent.
                if (call.isCanceled()) {
                    response.close()
                    return
                }
                if (!response.isSuccessful) {
                    response.close()
                    mDownloadCallback?.invoke(Status.FAILED, null)
                    return
                }
                val responseBody = response.body ?: run {
                    response.close()
                    return
                }
                try {
                    val inputStream = responseBody.byteStream()
                    val outputStream = FileOutputStream(downloadFile)
                    // The copy runs off the OkHttp callback thread, and use closes both streams
                    // even when copying throws.
                    Thread {
                        try {
                            inputStream.use { input -> outputStream.use { output -> input.copyTo(output) } }
                            outputStream.flush()
                            mHandler.post {
                                mDownloadCallback?.invoke(Status.SUCCEED, 1F)
                            }
                        } catch (e: IOException) {
                            // Reading a canceled call throws, and this check keeps the CANCELED
                            // already reported from being followed by FAILED.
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



    /**
     * 取消下载
     */
    fun cancel() {
        // Does nothing before startDownload or after an earlier cancel, so CANCELED is reported at
        // most once per call.
        if (mDownloadTask == null || mDownloadTask!!.isCanceled()) {
            return
        }
        mDownloadTask!!.cancel()
        mDownloadCallback?.invoke(Status.CANCELED, null)
    }
}
