/*
 * Shows a paged list of system messages, with pull-to-refresh and load-more, for a type taken from
 * the launching intent. getCallIntent builds that intent. onCreate inflates the layout and sets up
 * the list, then asks the activity-scoped view model for the first page. The adapter is handed to
 * the view model, and the toolbar title comes from the view model's title LiveData. Each request
 * runs in lifecycleScope, passing true for the first load and refresh and false for the next page.
 */
package com.callenia.android.gurukit.messagecenter.system

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.callenia.android.gurukit.databinding.ActivityMessageListBinding
import com.callenia.android.gurukit.utils.router.GuruRouter
import com.callenia.android.guruuicomponent.recyclerview.adapter.GuruLoadMoreFooter
import com.callenia.android.guruuicomponent.recyclerview.divider.VerticalDivider
import com.callenia.android.guruuicomponent.utils.DisplayUtil
import kotlinx.coroutines.launch

class SystemMessageListActivity : AppCompatActivity() {
    private val binding: ActivityMessageListBinding by lazy {
        ActivityMessageListBinding.inflate(layoutInflater)
    }

    internal val viewModel: SystemMessageListViewModel by viewModels()

    private val type: String? by lazy { intent.getStringExtra(KEY_TYPE) }

    /**
     * One value is used for both the list's side padding and the divider argument.
     */
    private val padding = DisplayUtil.dip2px(20)

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        // Without a type nothing below runs: no title observer, no adapter and no request, so the
        // screen stays empty.
        val type = type ?: return
        viewModel.title.observe(this) {
            binding.toolbar.setTitle(it ?: "")
        }

        with(binding.swipeTarget) {

            setPadding(padding, 0, padding, 0)

            addItemDecoration(VerticalDivider(this@SystemMessageListActivity, 0, padding))

            val adapter = SystemMessageAdapter()
            adapter.setLoadMoreView(GuruLoadMoreFooter())
            viewModel.adapter = adapter

            adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
                lifecycleScope.launch {
                    viewModel.getMessageList(type, false)
                }
            }, binding.swipeTarget)

            adapter.setOnItemClickListener { _, _, position ->
                GuruRouter.route(this@SystemMessageListActivity, adapter.getItem(position)?.link)
            }

            adapter.addHeaderView(View(this@SystemMessageListActivity))
            adapter.addFooterView(View(this@SystemMessageListActivity))

            this.adapter = adapter

        }

        lifecycleScope.launch {
            viewModel.getMessageList(type, true)
        }

        with(binding.swipeToLoadLayout) {
            onRefresh = {
                lifecycleScope.launch {
                    viewModel.getMessageList(type, true)
                    // This runs in the same coroutine after getMessageList returns, so the refresh
                    // indicator stays until that call completes.
                    this@with.finishRefresh()
                }
            }
        }
    }

    companion object {
        private const val KEY_TYPE = "type"
        /**
         * A null type is stored as is and makes initView return early.
         */
        fun getCallIntent(context: Context, type: String?): Intent {
            return Intent(context, SystemMessageListActivity::class.java).apply {
                putExtra(KEY_TYPE, type)
            }
        }
    }
}
