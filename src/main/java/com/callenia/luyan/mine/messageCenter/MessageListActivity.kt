/*
 * Hosts the list screen as a passive view: onCreate builds the presenter from the type extra and
 * hands its adapter to the RecyclerView. From then on the MessageListContrast.View methods only
 * apply what the presenter reports about the title, loading, refresh and empty states.
 */
package com.callenia.luyan.mine.messageCenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenia.android.guruuicomponent.pulltorefresh.GlhPullToRefreshLayout
import com.callenia.android.guruuicomponent.toolbar.standard.StdToolBar
import com.callenia.luyan.R

/**
 * The likes or comments list ("like" / "comment" in the intent) that MessageListPresenter drives.
 */
class MessageListActivity : AppCompatActivity(), MessageListContrast.View {

    companion object {
        private const val KEY_TYPE = "type"

        /**
         * A missing type extra reaches the presenter as an empty string, not null.
         */
        fun getCallIntent(context: Context, type: String): Intent =
            Intent(context, MessageListActivity::class.java).putExtra(KEY_TYPE, type)
    }

    override var presenter: MessageListContrast.Presenter<*>? = null

    /**
     * Looked up on first use, so none of these may be touched before setContentView in onCreate.
     */
    private val toolbar by lazy { findViewById<StdToolBar>(R.id.toolbar) }
    private val refreshLayout by lazy { findViewById<GlhPullToRefreshLayout>(R.id.swipe_to_load_layout) }
    private val noData by lazy { findViewById<android.widget.TextView>(R.id.tv_no_data) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_message_list)
        val presenter = MessageListPresenter(this, intent.getStringExtra(KEY_TYPE).orEmpty())
        // The calls run in this order: start before the adapter is read, onViewReady once the
        // views are wired, then loadData(true), the same call a pull-to-refresh makes.
        presenter.start()
        findViewById<RecyclerView>(R.id.swipe_target).apply {
            layoutManager = LinearLayoutManager(this@MessageListActivity)
            adapter = presenter.getAdapter()
        }
        refreshLayout.onRefresh = { presenter.loadData(true) }
        presenter.onViewReady()
        presenter.loadData(true)
    }

    override fun setTitle(title: String) = toolbar.setTitle(title)

    override fun setIsRefreshing(isRefreshing: Boolean) {
        // Only the end of a refresh is acted on, so a refresh the presenter starts by code shows
        // no spinner.
        if (!isRefreshing) refreshLayout.finishRefresh()
    }

    override fun setIsLoadingMore(isLoadingMore: Boolean) {
        if (!isLoadingMore) presenter?.getAdapter()?.loadMoreComplete()
    }

    override fun setNoDataVisible(visible: Boolean) {
        noData.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setNoDataTips(tips: String) {
        noData.text = tips
    }

    override fun setPullToRefreshEnabled(enabled: Boolean) {
        refreshLayout.isEnabled = enabled
    }

    override fun setLoadMoreEnabled(enabled: Boolean) {
        // The presenter pages nothing: there is no load-more footer to turn on.
    }

    override fun getActivity(): Activity = this

    override fun setLoadingVisible(visible: Boolean) {
        // Found on each call instead of being cached like the other views.
        findViewById<View>(R.id.loading_view).visibility = if (visible) View.VISIBLE else View.GONE
    }
}
