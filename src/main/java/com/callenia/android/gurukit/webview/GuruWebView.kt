/*
 * A WebView that configures itself in every constructor. It installs the gurukit view and chrome
 * clients, enables JavaScript and DOM storage, exposes a native bridge, and ties its lifecycle to
 * the screen. Link navigation goes to GuruRouter. Camera permission requests from the chrome
 * client are passed up to the host wrapper, which answers through the callback.
 */
package com.callenia.android.gurukit.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.callenia.android.baseextensions.convenience.cast
import com.callenia.android.baseextensions.convenience.screenLifecycleOwner
import com.callenia.android.gurukit.utils.router.GuruRouter
import java.lang.ref.WeakReference

open class GuruWebView : WebView, GuruWebViewWrapper {
    override var originURL: String? = null
    override var isProgressBarEnabled: Boolean = false
    override var titleChange: ((title: String?) -> Unit)? = null
    override var host: WeakReference<GuruWebViewWrapper>? = null
    override val base: GuruWebViewWrapper? = null
    var isLoading: Boolean = false

    constructor(context: Context) : super(context) {
        prepare()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        prepare()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        prepare()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        prepare()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean? {
        // Without a context, false is returned and GuruRouter is not consulted.
        val context = context ?: return false
        val isLoading = view?.cast(GuruWebView::class)?.isLoading
        // The third argument is true only for a known, non-redirect request; a null request or a
        // redirect passes false.
        return GuruRouter.route(context, request?.url?.toString(), request?.isRedirect == false)
    }

    override fun onWebViewCameraPermissionRequest(callback: (Boolean) -> Unit) {
        // With no host, or a host that has already been collected, the request is refused at once
        // so the page still gets an answer.
        host?.get()?.onWebViewCameraPermissionRequest(callback) ?: run { callback(false) }
    }

    override fun loadURL(url: String?) {
        super.loadURL(url)
        // A null URL stops after the wrapper's own handling; only a non-null URL is loaded into
        // the view.
        url ?: return
        loadUrl(url)
    }

    private fun prepare() {
        // The clients get weak references so that they do not keep this view alive on their own.
        webViewClient = GuruWebViewClient(WeakReference(this))
        webChromeClient = GuruWebChromeClient(WeakReference(this))
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        addJavascriptInterface(GuruWebViewInterface(WeakReference(context)), "NativeInterface")
        // When no screen lifecycle owner is found, no observer is added, and the wrapper's webView
        // is not resumed, paused or destroyed automatically.
        screenLifecycleOwner?.lifecycle?.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                webView?.onResume()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                webView?.onPause()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                webView?.destroy()
            }

        })
        WebView.setWebContentsDebuggingEnabled(GuruWebViewManager.isDebuggable)
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
    }
}
