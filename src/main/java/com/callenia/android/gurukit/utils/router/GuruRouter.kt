/*
 * Decides where an in-app url goes. Urls with a non-routable scheme become a system browsable view
 * intent. Other urls pass through validation, interceptors, file-type handling and the shared
 * Router's path mappings, and what is left can open in GuruWebViewActivity. Schemes, hosts and
 * interceptors sit in shared mutable collections that setup and the add methods only extend. The
 * boolean from route tells the caller whether the url was consumed.
 */
package com.callenia.android.gurukit.utils.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.util.Patterns
import android.webkit.URLUtil
import com.rensavan.urlrouter.Router
import com.callenia.android.gurukit.webview.GuruWebViewActivity
import com.callenia.android.gurunetwork.networking.GuruNetwork
import com.callenia.android.gurunetwork.networking.SpecialPlatform
import java.net.URL

/**
 * A router to dispatch url strings to specific activity in app.
 *
 * If any url is triggered in the app, it should be treated as a string,
 * then dispatched to the real destination activity to show.
 */
object GuruRouter {
    /**
     * Urls whose scheme is not in this set are handed to the system instead of being routed in the
     * app; setup can add more schemes.
     */
    private val routableSchemes: MutableSet<String> =
        mutableSetOf("http", "https", "guruclub", "roadshow", "stockcheck", "goguri")
    /**
     * isRoutableHosts matches each entry against the exact host or any subdomain of it.
     */
    private val routableHosts: MutableSet<String> = mutableSetOf(
        "portal-a.example", "portal-b.example", "portal-c.example", "m.portal-a-cn.example",
        "portal-d.example", "portal-e.example"
    )
    private val microsoftOfficeFileExtensions =
        setOf(".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx")

    /**
     * Pre-interceptors see every routable-scheme url that passed validation, before the file-type
     * handling; route stops at the first one that returns true.
     */
    private val preInterceptor: MutableList<(Context, String, Uri) -> Boolean> = mutableListOf()
    /**
     * These run only for urls on routable hosts, before the shared Router's mappings.
     */
    private val routableInterceptor: MutableList<(Context, String, Uri) -> Boolean> =
        mutableListOf()

    init {
        registerGuruKitRouters()
    }

    /**
     * Everything given is appended to what is already registered and nothing is replaced. Repeated
     * schemes or hosts collapse in the sets, while a repeated interceptor runs again.
     */
    fun setup(
        schemes: List<String>,
        hosts: List<String>,
        preInterceptor: List<(Context, String, Uri) -> Boolean>,
        routableInterceptor: List<(Context, String, Uri) -> Boolean>
    ) {
        routableSchemes.addAll(schemes)
        routableHosts.addAll(hosts)
        this.preInterceptor.addAll(preInterceptor)
        this.routableInterceptor.addAll(routableInterceptor)
    }

    fun addPreInterceptor(interceptor: (Context, String, Uri) -> Boolean) {
        preInterceptor.add(interceptor)
    }

    fun addRoutableInterceptor(interceptor: (Context, String, Uri) -> Boolean) {
        routableInterceptor.add(interceptor)
    }

    /**
     * Dispatch an url to call corresponding logic, opening it in a web view when nothing else handles it.
     */
    fun route(context: Context, url: String?): Boolean = route(context, url, true)

    /**
     * Dispatch an url to call corresponding logic.
     *
     * @param [context] used to start the destination activity.
     * @param [url] the url to dispatch.
     * @param [isOpenNewWebViewNeeded] When no dispatch can be certainly linked with a particular url,
     * and this flag is true, use [openInWebView] to open the url in a web view.
     *
     * @return [Boolean] whether the url was handled by this router
     */
    fun route(context: Context, url: String?, isOpenNewWebViewNeeded: Boolean): Boolean {
        url.isNullOrBlank() && return false
        val uri = try {
            Uri.parse(url)
        } catch (e: Throwable) {
            Log.w("CatchAll", e)
            null
        } ?: return false

        // A foreign scheme counts as handled even when no activity starts, because the failure is
        // only logged. jsBridge urls return false and are left to the caller.
        if (uri.scheme !in routableSchemes) {
            if (uri.scheme == "jsBridge") return false
            try {
                // The parsed intent is forced to a browsable VIEW with no explicit component,
                // selector or URI-permission grant flags, so the system picks the target from the
                // url rather than from anything set in the url itself.
                val intent = Intent.parseUri(url.toString(), Intent.URI_INTENT_SCHEME)
                intent.action = Intent.ACTION_VIEW
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                intent.flags = intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
                context.startActivity(intent)
            } catch (e: Throwable) {
                Log.w("CatchAll", e)
            }
            return true
        }
        // A web url must pass all three checks; failing any one returns false before interceptors
        // run or a web view opens.
        if (uri.scheme == "http" || uri.scheme == "https") {
            try {
                URL(url)
            } catch (e: Throwable) {
                e.printStackTrace()
                return false
            }
            !URLUtil.isValidUrl(url) && return false
            !Patterns.WEB_URL.matcher(url).matches() && return false
        }

        preInterceptor.forEach { if (it.invoke(context, url, uri)) return true }

        // For example, a last segment of "app.apk" goes to a chooser of external apps instead of
        // the web view.
        uri.lastPathSegment?.takeIf { it.endsWith(".apk") }
            ?.let {
                openAnother(context, uri)
                return true
            }
        // A last segment of "report.xlsx" matches ".xlsx", and the whole original url is appended
        // as the src of the online Office viewer.
        microsoftOfficeFileExtensions.forEach { extension ->
            // handle unsupported file type
            uri.lastPathSegment?.takeIf { it.endsWith(extension) }
                ?.let {
                    openInWebView(context, "https://view.officeapps.live.com/op/view.aspx?src=$url")
                    return true
                }
        }

        // Urls on routable hosts try the interceptors, then the shared Router, then the web view
        // if the flag allows it. All other urls depend on the flag alone.
        return when {
            isRoutableHosts(uri) -> {
                routableInterceptor.forEach {
                    if (it.invoke(context, url, uri)) return true
                }
                if (Router.INSTANCE.route(context, url)) {
                    return true
                }
                if (isOpenNewWebViewNeeded) {
                    openInWebView(context, url)
                    true
                } else false
            }
            isOpenNewWebViewNeeded -> {
                openInWebView(context, url)
                true
            }
            else -> {
                false
            }
        }
    }

    fun openAnother(context: Context, uri: Uri) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // The two-argument call resolves to the overload without a requestCode. Any failure to
            // start is logged and swallowed.
            startActivity(context, intent = Intent.createChooser(intent, null))
        } catch (e: Throwable) {
            Log.w("CatchAll", e)
        }
    }

    fun startActivity(context: Context, intent: Intent) {
        // A non-Activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is added.
        if (context is Activity) {
            context.startActivity(intent)
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    fun isRoutableHosts(uri: Uri): Boolean {
        return routableHosts.any {
            // "news.portal-a.example" matches "portal-a.example", but "xportal-a.example" does
            // not, because a dot must come before the suffix. A uri without a host never matches.
            uri.host?.let { host -> host == it || host.endsWith(".$it") } == true
        }
    }

    private fun openInWebView(context: Context, url: String) {
        val prefix = when (GuruNetwork.specialPlatform) {
            SpecialPlatform.Roadshow -> "roadshow"
            SpecialPlatform.DiaoYan -> "jidiaoyan"
            else -> "guruclub"
        }
        val url = if (url.startsWith(prefix)) url.replaceFirst(prefix, "https") else url
        startActivity(context, GuruWebViewActivity.getCallIntent(context, url))
    }

    fun gotoStockDetail(context: Context, market: String?, code: String?) {
        // Market and code are joined directly, so market "sh" and code "600000" give
        // "/stock/sh600000"; a null part becomes empty.
        route(context, makeLink("${"/stock/"}${market.orEmpty()}${code.orEmpty()}"))
    }

    fun gotoUserHome(context: Context, userId: Int?) {
        userId?.let {
            route(context, makeLink("${"/user/"}$it"))
        }
    }

    /**
     * The path is prefixed with the delegate's API host, or with nothing when no delegate is set.
     */
    fun makeLink(path: String): String = GuruNetwork.delegate?.baseAPIHost().orEmpty() + path

    fun startActivity(context: Context, intent: Intent, requestCode: Int? = null) {
        if (context is Activity) {
            // A requestCode starts the activity for a result only from an Activity. From other
            // contexts it is ignored and the new-task flag is added.
            requestCode.run { if (this == null) context.startActivity(intent) else context.startActivityForResult(intent, this) }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

}
