/*
 * Routes WebView callbacks back into a GuruWebView that is held only weakly, so the client never
 * keeps the view alive. URL-loading decisions walk the view's wrapper chain from its tail through
 * each base until one wrapper returns a non-null answer. Page start and finish toggle the view's
 * isLoading flag, and a load error reports full progress.
 */
package com.callenia.android.gurukit.webview

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import java.lang.ref.WeakReference

open class GuruWebViewClient(val webView: WeakReference<GuruWebView>) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A cleared reference leaves wrapper null, so the loop below ends at once with false.
        var wrapper = webView.get()?.tail
        var shouldOverride: Boolean? = null
        // Walk from the tail towards the base until a wrapper decides; default to not overriding
        while (shouldOverride == null) {
            shouldOverride = wrapper?.shouldOverrideUrlLoading(view, request)
            // Reaching the end of the chain with no decision yields false, so the WebView loads
            // the URL itself. For example, a tail that returns null over a base that returns true
            // gives true, while null at every level gives false.
            if (wrapper?.base == null && shouldOverride == null) {
                shouldOverride = false
                continue
            }
            wrapper = wrapper?.base
        }
        return shouldOverride
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        // Progress 100 marks the load as finished, so a failed page does not leave progress stuck
        // below it.
        webView.get()?.onProgressChanged(progress = 100)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        if (GuruWebViewManager.isDebuggable) {
            handler?.proceed()
        } else {
            super.onReceivedSslError(view, handler, error)
        }
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        webView.get()?.isLoading = true
    }
    override fun onPageFinished(view: WebView?, url: String?) {
        webView.get()?.isLoading = false
    }
}
