/*
 * Bridges a GuruWebView's page events to the view, holding it only through a weak reference so
 * this client does not keep it alive. Progress and title updates are forwarded as they arrive. A
 * camera request from page content is granted at once when the app already holds CAMERA; otherwise
 * it is handed to the view's onWebViewCameraPermissionRequest and answered from that callback,
 * with at most one such request outstanding. A file input opens the page's chooser intent on the
 * hosting FragmentActivity, and the parsed URIs go back to WebView.
 */
package com.callenia.android.gurukit.webview

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.callenia.android.baseextensions.convenience.CatchAllLogMode
import com.callenia.android.baseextensions.convenience.cast
import com.callenia.android.baseextensions.convenience.generateActivityResultContract
import com.callenia.android.baseextensions.convenience.startActivityForResult
import java.lang.ref.WeakReference

open class GuruWebChromeClient(val webView: WeakReference<GuruWebView>) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        webView.get()?.onProgressChanged(newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        webView.get()?.onWebTitleChanged(title)
    }

    /**
     * The single page request still awaiting the app's answer. It is held weakly so that a request
     * WebView has dropped is not kept, and a collected one counts as a free slot.
     */
    private var pendingPermissionRequest: WeakReference<PermissionRequest>? = null

    override fun onPermissionRequest(request: PermissionRequest?) {
        if (request == null) {
            return
        }
        // Only video capture is handled. A request lacking it is denied, and one asking for both
        // video and audio is granted video alone.
        if (!request.resources.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
            request.deny()
            return
        }
        val context = webView.get()?.context
        if (context == null) {
            request.deny()
            return
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            request.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
            return
        }
        // A second request that arrives while another is still waiting for the user is denied
        // rather than queued.
        if (pendingPermissionRequest?.get() != null) {
            request.deny()
            return
        }
        pendingPermissionRequest = WeakReference(request)
        webView.get()?.onWebViewCameraPermissionRequest { granted ->
            pendingPermissionRequest?.get()?.also {
                if (granted) {
                    it.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
                } else {
                    it.deny()
                }
            }
            pendingPermissionRequest = null
        }
    }

    override fun onPermissionRequestCanceled(request: PermissionRequest?) {
        super.onPermissionRequestCanceled(request)
        // Clearing the slot lets the next request be asked, and a late callback then finds nothing
        // to answer.
        if (pendingPermissionRequest?.get() == request) {
            pendingPermissionRequest = null
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        // Returning false leaves the chooser to WebView. Once true is returned, the callback must
        // be invoked once, and null reports a cancelled choice.
        webView ?: return false
        val chooserParams = fileChooserParams ?: return false
        val filePathCallbackValue = filePathCallback ?: return false

        val activity = webView.context?.cast(FragmentActivity::class) ?: return false
        runCatching {
            val activityCallback = activity.generateActivityResultContract(chooserParams.createIntent()) { resultCode, data ->
                try {
                    FileChooserParams.parseResult(resultCode, data)
                } catch (e: Throwable) {
                    // Log the failure and hand back no result
                    val mode = CatchAllLogMode.FULL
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
            }
            // If launching the chooser fails after true has been decided, null is sent so the
            // page's file input is not left waiting.
            runCatching {
                activity.startActivityForResult(activityCallback) { filePathCallbackValue.onReceiveValue(it) }
            }.onFailure {
                filePathCallbackValue.onReceiveValue(null)
            }
        }.onFailure {
            // A failure while building the contract returns false before WebView's callback has
            // been used.
            return false
        }
        return true
    }
}
