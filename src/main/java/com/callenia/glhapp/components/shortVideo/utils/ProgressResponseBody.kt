/*
 * Wraps an OkHttp response body so that reading it reports download progress. source() builds one
 * buffered source around a ProgressSource and caches it, so repeated calls share one stream and
 * one byte counter. Each read passes the running total, the wrapped content length and an end flag
 * to progressCallback.
 */
package com.callenia.glhapp.components.shortVideo.utils

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

class ProgressResponseBody(private val responseBody: ResponseBody,
                           private val progressCallback: (Long, Long, Boolean) -> Unit) : ResponseBody() {

    private var bufferedSource: BufferedSource? = null

    override fun contentLength(): Long = responseBody.contentLength()

    override fun contentType(): MediaType? = responseBody.contentType()

    override fun source(): BufferedSource {
        return bufferedSource ?: calculateProgress(responseBody.source()).buffer().also {
            bufferedSource = it
        }
    }

    private fun calculateProgress(source: Source): Source = ProgressSource(source)

    private inner class ProgressSource(source: Source) : ForwardingSource(source) {
        private var totalBytesRead = 0L

        override fun read(sink: Buffer, byteCount: Long): Long {
            val bytesRead = super.read(sink, byteCount)
            totalBytesRead += if (bytesRead != -1L) bytesRead else 0L

            // The content length may be -1 when unknown. The final read, which returns -1, also
            // fires the callback with the end flag set to true.
            progressCallback(totalBytesRead, responseBody.contentLength(), bytesRead == -1L)

            return bytesRead
        }
    }
}
