/*
 * Defines a chain of WebView wrappers. Each wrapper links down to the wrapper it wraps through
 * base, and up to the wrapper around it through a weak host reference. Title, progress and
 * camera-permission events climb the host links toward the tail. loadURL descends through base
 * toward the root, and webView returns that root when it is a GuruWebView.
 */
package com.callenia.android.gurukit.webview

import android.net.Uri
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.annotation.UiThread
import com.callenia.android.baseextensions.convenience.CatchAllLogMode
import java.lang.ref.WeakReference

/**
 * Responsibility chain
 *
 */

interface GuruWebViewWrapper {

    val base: GuruWebViewWrapper?

    var host: WeakReference<GuruWebViewWrapper>?

    var originURL: String?

    var isProgressBarEnabled: Boolean
        get() = false
        set(value) = base?.let { it.isProgressBarEnabled = value } ?: Unit

    var titleChange: ((String?) -> Unit)?

    fun onWebTitleChanged(title: String?) {
        // The host is told before this wrapper's own titleChange callback runs, so outer layers
        // see each title first.
        host?.get()?.onWebTitleChanged(title)
        titleChange?.invoke(title)
    }

    fun onProgressChanged(progress: Int) {
        host?.get()?.onProgressChanged(progress)
    }

    @UiThread
    fun onWebViewCameraPermissionRequest(callback: (Boolean) -> Unit) {
        // If there is no host, or its weak reference has been cleared, the request is denied at
        // once by calling back false.
        host?.get()?.onWebViewCameraPermissionRequest(callback) ?: callback(false)
    }

    fun loadURL(url: String?) {
        if (!url.isNullOrEmpty()) {
            // Parse failures are logged and the load is skipped
            val mode = CatchAllLogMode.FULL
            val uri = try {
                Uri.parse(url)
            } catch (e: Throwable) {
                when (mode) {
                    CatchAllLogMode.FULL -> Log.w("CatchAll", e)
                    CatchAllLogMode.SIMPLE -> {
                        val message = e.message?.takeIf { it.isNotBlank() } ?: "unknown error"
                        Log.w("CatchAll", "${e.javaClass.simpleName}: $message")
                    }
                    CatchAllLogMode.NONE -> Unit
                }
                null
            }
            // Only a URL that parses is stored in originURL and passed on to base; the root has no
            // base, so the call stops there.
            uri?.let {
                originURL = url
                base?.loadURL(url)
            }
        }
    }

    fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean? {
        return null
    }

    fun wrapperList(): List<GuruWebViewWrapper> = mutableListOf<GuruWebViewWrapper>()
        .also {
            // The walk starts at root and follows host links, so the list runs from innermost to
            // outermost.
            var wrapperRef: GuruWebViewWrapper? = root
            while (wrapperRef != null) {
                it.add(wrapperRef)
                wrapperRef = wrapperRef?.host?.get()
            }
        }

    val root: GuruWebViewWrapper
        get() = findRoot()

    val tail: GuruWebViewWrapper
        get() = findTail()

    val webView: GuruWebView?
        get() = root.let {
            if (it is GuruWebView) {
                it
            } else {
                null
            }
        }

    private fun findRoot(): GuruWebViewWrapper {
        return base?.findRoot() ?: this
    }

    private fun findTail(): GuruWebViewWrapper {
        return host?.get()?.tail ?: this
    }
}
