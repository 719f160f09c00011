/*
 * Hosts a GuruWebViewFragment full screen and registers itself as the fragment's host, so page
 * titles, link routing and camera permission requests come back here. The URL to open arrives as
 * the URL intent extra built by getCallIntent. Back presses walk the web history, and the runtime
 * camera permission is asked for on the page's behalf.
 */
package com.callenia.android.gurukit.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.callenia.android.gurukit.databinding.ActivityGuruWebViewBinding
import com.callenia.android.gurukit.utils.permission.PermissionGroup
import com.callenia.android.gurukit.utils.permission.requestPermission
import com.callenia.android.gurukit.utils.router.GuruRouter
import java.lang.ref.WeakReference

open class GuruWebViewActivity : AppCompatActivity(), GuruWebViewWrapper {

    companion object {
        const val URL = "URL"

        /**
         * The intent always names GuruWebViewActivity itself, not a subclass.
         */
        fun getCallIntent(context: Context, url: String?) = Intent(context, GuruWebViewActivity::class.java).apply {
            putExtra(URL, url)
        }
    }

    override var originURL: String? = null
    override var titleChange: ((title: String?) -> Unit)? = null
    override var host: WeakReference<GuruWebViewWrapper>? = null

    val binding: ActivityGuruWebViewBinding by lazy {
        ActivityGuruWebViewBinding.inflate(layoutInflater)
    }

    var webViewFragment: GuruWebViewFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        GuruWebViewFragment.newInstance(null).also {
            webViewFragment = it
            it.host = WeakReference(this)
            supportFragmentManager.beginTransaction().replace(binding.webViewFragmentContainer.id, it)
                .commitAllowingStateLoss()
        }
        // Loading is posted to a later main-thread message, so it runs after onCreate returns and
        // the queued fragment transaction can take effect.
        window.decorView.post {
            loadURL(intent?.getStringExtra(URL))
        }
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back goes to the previous page unless the view is showing originURL or has
                    // no history; in either case the activity closes.
                    if (webView?.url != originURL && webView?.canGoBack() == true) {
                        webView?.goBack()
                    } else {
                        finish()
                    }
                }
            },
        )
    }

    override val base: GuruWebViewWrapper?
        get() = webViewFragment

    override fun onWebTitleChanged(title: String?) {
        super.onWebTitleChanged(title)
        title ?: return
        binding.toolbar.setTitle(title)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean? {
        val route = GuruRouter.route(this, request?.url?.toString(), false)

        // When GuruRouter has handled a URL from a page whose title is one of these redirect
        // placeholder titles, the placeholder screen is closed as well.
        if (route && listOf("redirecting...", "努力跳转中...", "努力跳轉中...").contains(view?.title)) {
            finish()
        }

        return route
    }

    override fun onWebViewCameraPermissionRequest(callback: (granted: Boolean) -> Unit) {
        // Both outcomes reach the callback, so the chrome client's pending page request is either
        // granted or denied.
        requestPermission(PermissionGroup.Camera, { callback(true) }, { callback(false) })
    }
}
