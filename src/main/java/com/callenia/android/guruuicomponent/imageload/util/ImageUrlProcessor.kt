/*
 * Adds an image-resize query to URLs. The URL overload sets an x-oss-process parameter that asks
 * for a fit resize within the given box, quality 80 and WebP output. The String overload parses
 * the string, delegates to it, and falls back to the input on any error.
 */
package com.callenia.android.guruuicomponent.imageload.util

import android.util.Log
import com.callenia.android.baseextensions.convenience.CatchAllLogMode
import com.callenia.android.baseextensions.convenience.updateQuery
import java.net.URL
import kotlin.math.max
import kotlin.math.min

object ImageUrlProcessor {
    const val maxLength = 4096

    fun process(url: URL?, width: Int? = null, height: Int? = null): URL? = url?.run {
        // Paths containing @ or ! are returned unchanged, as are calls that lack either dimension.
        if (path?.contains("@") == true || path?.contains("!") == true) return url

        if (width == null || height == null) return url

        // Each dimension is clamped to 0..4096, so width 5000 and height -3 give w_4096 and h_0.
        updateQuery(
            key = "x-oss-process",
            value = "image/resize,m_mfit,h_${max(min(height, maxLength), 0)},w_${max(min(width, maxLength), 0)}/quality,Q_80/format,webp"
        )
    }

    fun process(url: String?, width: Int? = null, height: Int? = null): String? {
        if (url == null) return null
        val mode = CatchAllLogMode.NONE
        val result = try {
            process(URL(url), width, height).toString()
        } catch (e: Throwable) {
            when (mode) {
                CatchAllLogMode.FULL -> Log.w("CatchAll", e)
                CatchAllLogMode.SIMPLE -> Log.w(
                    "CatchAll",
                    "${e.javaClass.simpleName}: ${e.message?.takeIf { it.isNotBlank() } ?: "unknown error"}"
                )
                CatchAllLogMode.NONE -> Unit
            }
            null
        }
        return result ?: url
    }
}
