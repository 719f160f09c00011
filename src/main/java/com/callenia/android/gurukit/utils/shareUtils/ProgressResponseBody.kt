/*
 * Wraps an OkHttp ResponseBody and passes its length and type through unchanged. Its source
 * reports the cumulative bytes read, the total length and an end flag to progressCallback on every
 * read.
 */
package com.callenia.android.gurukit.utils.shareUtils

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer
import okio.Source

class ProgressResponseBody(
    val responseBody: ResponseBody,
    val progressCallback: ((bytesRead: Long?, contentLength: Long?, done: Boolean) -> Unit)
) : ResponseBody() {
    private var bufferedSource: BufferedSource? = null
    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun source(): BufferedSource {
        // The wrapped source is built once and cached; a second source() call returns the same
        // buffered source, so the running count is not restarted.
        bufferedSource?.let { return it }
        return responseBody.source().calculateProgress().buffer().apply {
            bufferedSource = this
        }
    }

    // Wraps the source so that every read reports the running byte count.
    private fun Source.calculateProgress(): Source {
        return object : ForwardingSource(this@calculateProgress) {
            var totalBytesRead = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // A return of -1 means end of stream, so it adds nothing to the total.
                totalBytesRead += if (bytesRead != -1L) bytesRead else 0
                // The callback runs on whichever thread does the reading; done is true only on the
                // read that returns -1.
                progressCallback(totalBytesRead, responseBody.contentLength(), bytesRead == -1L)
                return bytesRead
            }
        }
    }
}
