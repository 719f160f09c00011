/*
 * Shows one roadshow article: the web view is set up in initView, processLogic then starts the
 * fetch through the view model and fills a header and the web body once the article arrives. The
 * web view comes from ArticleWebViewHelp, which also passes page events and image-tap messages
 * back through a callback. The progress bar, the back key and teardown all act on that same lazily
 * created web view, and a toolbar menu offers share and complaint actions built from the loaded
 * article.
 */
package com.callenia.luyan.article

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.callenia.android.baseextensions.convenience.CatchAllLogMode
import com.callenia.android.baseextensions.extensions.TimeFormat
import com.callenia.android.baseextensions.extensions.formatTime
import com.callenia.android.gurukit.utils.imagebrowser.ImageBrowser
import com.callenia.android.gurunetwork.roadshowapi.model.RoadshowArticle
import com.callenia.android.guruuicomponent.article.ArticleWebViewHelp
import com.callenia.android.guruuicomponent.popup.PopupSheetMenu
import com.callenia.luyan.R
import com.callenia.luyan.base.BaseToolBarActivity
import com.callenia.luyan.bean.ArticlePhotoMsgBean
import com.callenia.luyan.bean.ShareInfoBean
import com.callenia.luyan.databinding.ActivityArticleDetailBinding
import com.callenia.luyan.databinding.LayoutArticleTopViewBinding
import com.callenia.luyan.luyan.model.ShareInfo
import com.callenia.luyan.util.LoggingView
import com.callenia.luyan.util.popupmenu.PopMenuGenerator
import com.callenia.luyan.util.shareUtils.helper.ArticleShareUtil
import com.google.gson.Gson
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopWebView

class ArticleDetailActivity : BaseToolBarActivity(), LoggingView {
    companion object {
        private const val KEY_NEWS_ID = "newsId"
        private const val KEY_SOURCE = "source" //判断数据来源，true：调研报告，false 新闻列表
        /**
         * Builds the launch intent; the flag decides whether the view model loads a research
         * report or a news item and which complaint type the menu sends.
         */
        fun getCallIntent(context: Context, id: Int?, isResearchReport: Boolean): Intent {
            val intent = Intent(context, ArticleDetailActivity::class.java)
            intent.putExtra(KEY_NEWS_ID, id)
            intent.putExtra(KEY_SOURCE, isResearchReport)
            return intent
        }
    }

    private var mDataBinding: ActivityArticleDetailBinding? = null
    /**
     * Created on first use, so the web view and its helper exist only once initView or a later
     * caller touches them.
     */
    private val webViewHelper by lazy { ArticleWebViewHelp(this, QMUIContinuousNestedTopWebView(this)) }
    private val webView by lazy { webViewHelper.webView }
    /**
     * Falls back to 0 when the extra is absent; it is null only if the activity has no intent.
     */
    private val mPostId by lazy { intent?.getIntExtra(KEY_NEWS_ID, 0) }
    private val mIsResearchReport by lazy { intent?.getBooleanExtra(KEY_SOURCE, false) ?: false }
    /**
     * Header with title and time, placed above the web content by setTopWebViewLayout.
     */
    private val topView by lazy { LayoutArticleTopViewBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<ArticleDetailViewMode>()
    override fun getViewName(): String {
        return "文章详情页"
    }

    override fun getLayout() = R.layout.activity_article_detail
    override fun initView() {
        window.setFormat(PixelFormat.TRANSLUCENT)
        // Binds the layout the base class already inflated; if binding fails, the web view setup
        // below is skipped entirely.
        mDataBinding = DataBindingUtil.bind(findViewById(R.id.webview_root))
        initToolbarNav(mDataBinding?.toolbarWeb?.toolbar)
        mDataBinding?.toolbarWeb?.ivRight?.apply {
            visibility = View.VISIBLE
            setImageResource(R.mipmap.icon_more_menu)
            setOnClickListener {
                // The menu gets a share item paired with its action, then a complaint entry typed
                // by the data source and carrying the post id.
                PopMenuGenerator.show(this@ArticleDetailActivity) {
                    items.add(PopupSheetMenu.MenuItemModel(getString(R.string.share), false))
                    actions.add {
                        shareContent()
                    }
                    complaintContent(if (mIsResearchReport) "researchReport" else "news", mPostId)
                }
            }
        }
        mDataBinding?.let {
            // Puts the header view above the web view inside the coordinator layout so both scroll
            // as one page.
            webViewHelper.setTopWebViewLayout(it.coordinatorLayout, topView.root, null)
            initWebView()
        }
    }

    fun shareContent() {
        // Does nothing until the article has loaded, so tapping share early has no effect.
        viewModel.articleDetailBean.value?.let {
            showShareUI(ShareInfo().apply {
                title = it.title
                desc = it.content
                coverUrl = "https://img3.app.example/201808/p20180814160901743.png"
                targetUrl = "https://m.app.example/news/" + it.id  //todo 分享链接目前居然是新闻的
            })
        }
    }

    override fun processLogic() {
        // The observer is registered before the request starts; each emitted article redraws the
        // header and reloads the body.
        viewModel.articleDetailBean.observe(this) {
            updateViews(it)
        }
        initData()
    }

    private fun updateViews(article: RoadshowArticle?) {
        // A null article leaves the current views untouched.
        article?.let {
            topView.tvTitle.text = it.title
            topView.tvTime.text = it.createDate?.formatTime(TimeFormat.YYYYMMDD_HHMM)
            loadContent(it.content)
        }
    }

    private fun loadContent(content: String?) {
        webViewHelper.loadContent(content)
    }


    private fun initWebView() {
        webView.webChromeClient = WebViewChromeClient()
        webView.isVerticalScrollBarEnabled = false
        webViewHelper.webViewClientCallback = object : ArticleWebViewHelp.IWebViewClient {

            // Both page finish and load errors hide the progress bar, so a failed load does not
            // leave it showing.
            override fun onPageFinished(view: WebView, url: String) {
                dismissProgress()
            }

            override fun onShouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning false lets the web view load every link itself.
                return false
            }

            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String
            ) {
                dismissProgress()
            }

            // Messages from the page are JSON describing a tapped image and are handed on to the
            // photo browser.
            override fun handlerMessage(message: String?) {
                this@ArticleDetailActivity.openPhotoBrowser(message)
            }
        }
    }

    /**
     * 打开图片浏览器
     */
    fun openPhotoBrowser(messageJson: String?) {
        // Opens the browser only when the JSON parses and has both an image list and a current
        // image; the start position is that image's index in the list.
        Gson().fromJson<ArticlePhotoMsgBean>(messageJson, ArticlePhotoMsgBean::class.java)
            ?.let { photoMsg ->
                photoMsg.imageList?.let { imgList ->
                    photoMsg.image?.let { curImg ->
                        ImageBrowser.loadImage(this, imgList, imgList.indexOf(curImg))
                    }
                }

            }
    }


    private inner class WebViewChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            mDataBinding?.wvProgressbar?.progress = newProgress
            // Reaching 100 hides the bar the same way onPageFinished does, so whichever fires
            // first hides it.
            if (newProgress == 100) {
                dismissProgress()
            }
            super.onProgressChanged(view, newProgress)
        }
    }

    private fun dismissProgress() {
        // Fills the bar first, then hides it 200 ms later so the full bar is briefly visible;
        // calling this twice just schedules a second hide.
        mDataBinding?.wvProgressbar?.progress = 100
        Handler().postDelayed(
            { mDataBinding?.wvProgressbar?.visibility = View.GONE },
            200L
        )
    }

    private fun initData() {
        // Skipped only when the id is null; a missing extra still requests id 0.
        mPostId?.let {
            viewModel.getData(it, mIsResearchReport)
        }
    }

    private fun showShareUI(news: ShareInfo) {
        // Copies the share fields into the bean the share utility expects, with the target link as
        // the web URL.
        val info = ShareInfoBean()
        info.apply {
            title = news.title
            description = news.desc
            webUrl = news.targetUrl
            imageUrl = news.coverUrl
        }
        ArticleShareUtil.shareContent(this, info, null, this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back first walks the web view's history and closes the activity only when no page
        // remains; the key is consumed either way.
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        val mode = CatchAllLogMode.FULL
        // Any error while destroying the web view is caught and logged, so teardown never throws
        // from here.
        try {
            webViewHelper.destroyWebView()
        } catch (e: Throwable) {
            when (mode) {
                CatchAllLogMode.FULL -> Log.w("CatchAll", e)
                CatchAllLogMode.SIMPLE -> {
                    val message = e.message?.takeUnless { it.isBlank() } ?: "unknown error"
                    Log.w("CatchAll", e.javaClass.simpleName + ": " + message)
                }
                CatchAllLogMode.NONE -> {}
            }
        }
    }

    override fun eventParams(eventName: String): List<String>? {
        // Uses the LoggingView default explicitly, since the class inherits eventParams from more
        // than one supertype.
        return super<LoggingView>.eventParams(eventName)
    }
}
