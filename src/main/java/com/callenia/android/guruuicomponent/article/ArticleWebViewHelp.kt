/*
 * Sets up a QMUI nested-scroll web view to show one article and places it in a continuous scroll
 * layout. The constructor applies web settings and installs a bridge client; page-finished, error
 * and unclaimed-URL events, plus bridge messages, go on to the optional webViewClientCallback.
 * setTopWebViewLayout puts the web view, wrapped with an optional header and footer, in the top
 * area, and setBottomRecyclerView puts a list below it. loadContent fills an asset HTML template,
 * and later page changes go through runJS.
 */
package com.callenia.android.guruuicomponent.article

import android.app.Activity
import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.callenia.android.baseextensions.convenience.catchAll
import com.callenia.android.guruuicomponent.color.getColorCompat
import com.callenia.android.guruuicomponent.darkmode.DarkModeUtils
import com.callenia.android.guruuicomponent.library.R
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomAreaBehavior
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomRecyclerView
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopAreaBehavior
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopDelegateLayout
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopWebView
import com.qmuiteam.qmui.widget.webview.QMUIBridgeWebViewClient
import com.qmuiteam.qmui.widget.webview.QMUIWebViewBridgeHandler

class ArticleWebViewHelp(
    private val mContext: Context,
    val webView: QMUIContinuousNestedTopWebView
) {
    /**
     * Receives what the client and bridge handler built in init pass on; handlerMessage gets each
     * raw bridge message.
     */
    interface IWebViewClient {
        fun onShouldOverrideUrlLoading(view: WebView, url: String): Boolean
        fun onPageFinished(view: WebView, url: String)
        fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String)
        fun handlerMessage(message: String?)
    }

    // 附加的视图,加在webView的顶部和底部，用来和其它控件滑动联动
    val mDelegateLayout: QMUIContinuousNestedTopDelegateLayout by lazy {
        QMUIContinuousNestedTopDelegateLayout(mContext)
    }

    /**
     * While null, events still reach the bridge client but go no further, and unclaimed URLs
     * return false.
     */
    var webViewClientCallback: IWebViewClient? = null

    /**
     * Built during init and handed to the bridge client; the callback is read per message, so it
     * may be set later.
     */
    private val webViewBridgeHandler by lazy { object : QMUIWebViewBridgeHandler(webView) {
        override fun getSupportedCmdList(): MutableList<String> {
            return ArrayList()
        }

        override fun handleMessage(message: String?, callback: MessageFinishCallback?) {
            catchAll {
                webViewClientCallback?.handlerMessage(message)
            }
        }
    } }


    init {
        webView.setBackgroundColor(getColorCompat(mContext, R.color.bg_medium_color))
        // This is a static call, so it turns off content debugging for every WebView in the
        // process, not only this one.
        WebView.setWebContentsDebuggingEnabled(false)
        val settings = webView.settings
        // The script named in loadContent and every runJS command depend on JavaScript.
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        // 设置缩放到合适大小
        settings.loadWithOverviewMode = true
        // 用webViewBridge替换掉默认的webViewClient，我们的webViewClient在它里面
        webView.webViewClient = object : QMUIBridgeWebViewClient(false, false, webViewBridgeHandler) {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                webViewClientCallback?.onPageFinished(view, url)
            }

            @Deprecated("Deprecated in Java")
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                webViewClientCallback?.onReceivedError(view, errorCode, description, failingUrl)
            }

            @Deprecated("Deprecated in Java")
            override fun onShouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // 先交给 bridge 处理，未处理的再交给回调
                if (super.onShouldOverrideUrlLoading(view, url)) {
                    return true
                }
                // Example: with no callback set, a URL the bridge does not claim returns false and
                // the web view loads it itself.
                return webViewClientCallback?.onShouldOverrideUrlLoading(view, url) ?: false
            }
        }
    }

    /**
     * A null header or footer skips its setter; the web view always becomes the delegate's
     * content, and the delegate fills the top area with the top-area behavior.
     */
    fun setTopWebViewLayout(coordinatorLayout: QMUIContinuousNestedScrollLayout, headerView: View?, footerView: View?) {
        // 给内容区域加一个 layout，以支持吸顶效果
        if (null != headerView) {
            mDelegateLayout.setHeaderView(headerView)
        }

        if (null != footerView) {
            mDelegateLayout.setFooterView(footerView)
        }

        mDelegateLayout.setDelegateView(webView)
        val topLp = CoordinatorLayout.LayoutParams(
            CoordinatorLayout.LayoutParams.MATCH_PARENT,
            CoordinatorLayout.LayoutParams.MATCH_PARENT
        )
        topLp.behavior = QMUIContinuousNestedTopAreaBehavior(mContext)
        coordinatorLayout.setTopAreaView(mDelegateLayout, topLp)
    }

    /**
     * Same pattern as the top area: the recycler view fills the parent and gets the bottom-area
     * behavior.
     */
    fun setBottomRecyclerView(coordinatorLayout: QMUIContinuousNestedScrollLayout, recyclerView: QMUIContinuousNestedBottomRecyclerView) {
        // 把 recyclerView 加到 coordinatorLayout 上，作为 bottom 区域
        val bottomLp = CoordinatorLayout.LayoutParams(
            CoordinatorLayout.LayoutParams.MATCH_PARENT,
            CoordinatorLayout.LayoutParams.MATCH_PARENT
        )
        bottomLp.behavior = QMUIContinuousNestedBottomAreaBehavior()
        coordinatorLayout.setBottomAreaView(recyclerView, bottomLp)
    }

    fun runJS(cmd: String?) {
        // Null commands are skipped, and the empty callback discards the script's result.
        cmd ?: return
        webView.evaluateJavascript(cmd) { }
    }

    fun disableCopy() {
        runJS("disableCopy()")
    }

    /**
     * After the font changes, a view scrolled to its end (range 1200, current 1200) runs
     * scrollTo(0, 1200) in the page after 100 ms; a zero range skips this. The listener gets the
     * size last.
     */
    fun showChangeSizeDialog(activity: Activity, listener: ((String) -> Unit)?) {
        SetFontSizeDialog(activity) { fontSize ->
            setFont(fontSize)
            if (webView.scrollOffsetRange != 0 && webView.currentScroll >= webView.scrollOffsetRange) {
                webView.postDelayed({
                    runJS("javascript:scrollTo(0, ${webView.scrollOffsetRange})")
                }, 100L)
            }
            listener?.invoke(fontSize)
        }.show()
    }

    private fun setFont(fontSize: String) {
        runJS("changeContentSizeLevel('$fontSize')")
    }

    fun loadContent(content: String?) {
        // Null or blank content loads nothing and leaves the current page in place.
        if (!content.isNullOrBlank()) {
            val html =
                mContext.assets.open("web/ArticleWebViewDocument.html").bufferedReader().use {
                    it.readText()
                }.let {
                    // Arguments fill the template's specifiers in order: the dark or light
                    // stylesheet URL, the script name, a size class from
                    // SetFontSizeDialog.fontSize, then the body.
                    String.format(
                        it,
                        if (DarkModeUtils.isDarkMode(mContext)) DARK_CSS else LIGHT_CSS,
                        "ArticleWebViewScript.js",
                        "html-size-${SetFontSizeDialog.fontSize}",
                        content
                    )
                }
            // 加载webview内容
            webView.loadDataWithBaseURL(
                WEB_BASE_URL,
                html,
                "text/html",
                "UTF-8", null
            )
        }
    }

    companion object {
        private const val LIGHT_CSS = "https://cdn.sample-vendor.example/static/css/app.css"
        private const val DARK_CSS = "https://cdn.sample-vendor.example/static/css/dark.css"

        /**
         * Base URL, so relative names such as ArticleWebViewScript.js resolve to files in the
         * assets web folder.
         */
        const val WEB_BASE_URL = "file:///android_asset/web/"
    }

    fun destroyWebView() {
        webView.stopLoading()
        webView.freeMemory()
        webView.destroy()
    }
}
