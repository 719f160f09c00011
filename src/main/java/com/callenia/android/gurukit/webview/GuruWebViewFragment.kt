/*
 * Hosts a GuruWebView, shows a progress bar while pages load and reloads the page when login
 * status changes. It joins the wrapper chain with the web view as its base and routes URL loads
 * through GuruRouter. It forwards camera permission requests to its activity or, without one, to
 * its host wrapper. A login change that arrives while the fragment is not resumed is held in a
 * flag and applied in onResume.
 */
package com.callenia.android.gurukit.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.callenia.android.baseextensions.convenience.cast
import com.callenia.android.baseextensions.extensions.visibility
import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.databinding.FragmentGuruWebViewBinding
import com.callenia.android.gurukit.utils.permission.PermissionGroup
import com.callenia.android.gurukit.utils.permission.requestPermission
import com.callenia.android.gurukit.utils.router.GuruRouter
import com.callenia.android.guruuicomponent.color.getColorCompat

import java.lang.ref.WeakReference

open class GuruWebViewFragment : Fragment(), GuruWebViewWrapper {

    companion object {
        const val URL = "URL"

        /**
         * The URL goes into the arguments bundle, so onViewCreated can pass it to loadURL, also
         * after the fragment is recreated.
         */
        fun newInstance(url: String?): GuruWebViewFragment = GuruWebViewFragment().apply {
            arguments = Bundle().apply { putString(URL, url) }
        }
    }

    override var host: WeakReference<GuruWebViewWrapper>? = null
    override var originURL: String? = null
    override var titleChange: ((String?) -> Unit)? = null

    var url: String? = null

    /**
     * Set after the first login-status emission, which only replays the current value and must not
     * trigger a reload.
     */
    private var loginStatusObserveInitialized = false
    private var shouldRefreshOnResume = false

    val binding: FragmentGuruWebViewBinding by lazy {
        FragmentGuruWebViewBinding.inflate(layoutInflater)
    }

    // Fragment lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no login LiveData in the manager, nothing is observed and the page never refreshes
        // on its own.
        GuruWebViewManager.loginStatusLiveData?.observe(viewLifecycleOwner) {
            // The initial observe will be triggered just after observing and gives a SNAPSHOT value. Ignore this!
            if (loginStatusObserveInitialized) {
                handleLoginStatusChange()
            }
            loginStatusObserveInitialized = true
        }

        // Weak, so the web view can call back into this fragment without keeping it alive.
        binding.guruWebView.host = WeakReference(this)
        binding.guruWebView.setBackgroundColor(requireContext().getColorCompat(R.color.bg_medium_color))

        loadURL(arguments?.getString(URL))
    }

    // GuruWebViewWrapper

    override val base: GuruWebViewWrapper? get() = binding.guruWebView

    // WebViewClient

    override fun onProgressChanged(progress: Int) {
        super.onProgressChanged(progress)
        binding.progressBar.setProgress(progress)
        // For example, 40 keeps the bar visible and 100 hides it.
        binding.progressBar.visibility = (progress < 100).visibility
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean? {
        // A detached fragment returns false, which ends the client's walk so the WebView loads the
        // URL itself.
        val context = context ?: return false
        val webView = view?.cast<GuruWebView>()
        webView?.isLoading
        // A null request counts as a redirect, so the router is told not to open a new web view.
        val isNotRedirect = request != null && !request.isRedirect
        // GuruRouter's result is passed on as it is; a null result lets the client ask the next
        // base wrapper.
        return GuruRouter.route(context = context, url = request?.url?.toString(), isOpenNewWebViewNeeded = isNotRedirect)
    }

    // Inner methods

    fun refresh() {
        webView?.reload()
    }


    private fun handleLoginStatusChange() {
        // Reload at once only when resumed; otherwise the flag defers the reload to onResume, so
        // the page reloads once however many changes arrive meanwhile.
        if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
        // App is in foreground, handle status change immediately
        {
            refresh()
            shouldRefreshOnResume = false
        } else {
            // App is in background, handle status change later
            shouldRefreshOnResume = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (shouldRefreshOnResume) {
            refresh()
            shouldRefreshOnResume = false
        }
    }

    override fun onWebViewCameraPermissionRequest(callback: (Boolean) -> Unit) {
        // Each branch answers the callback: through the activity's permission request, through the
        // host wrapper, or with false when there is no host or its reference is cleared.
        when (val activity = activity) {
            null -> when (val host = host) {
                null -> callback(false)
                else -> host.get()?.onWebViewCameraPermissionRequest(callback) ?: callback(false)
            }
            else -> activity.requestPermission(
                permissionGroup = PermissionGroup.Camera,
                onGrant = { callback(true) },
                onDenied = { callback(false) }
            )
        }
    }
}
