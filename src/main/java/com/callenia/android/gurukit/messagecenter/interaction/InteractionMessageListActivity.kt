/*
 * Shows a paged list of interaction messages of one type, which is passed in the start intent,
 * with loading done by InteractionMessageListViewModel. The activity creates the adapter and hands
 * it to the view model, then launches loads in lifecycleScope. The first load on open and each
 * pull-to-refresh call getMessageList with true, and each load-more request from the adapter calls
 * it with false. Tapping a row routes to that item's link. If the intent has no type, only the
 * layout is shown.
 */
package com.callenia.android.gurukit.messagecenter.interaction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.databinding.ActivityMessageListBinding
import com.callenia.android.gurukit.utils.router.GuruRouter
import com.callenia.android.guruuicomponent.recyclerview.adapter.GuruLoadMoreFooter
import com.callenia.android.guruuicomponent.recyclerview.divider.VerticalDivider
import com.callenia.android.guruuicomponent.utils.DisplayUtil
import kotlinx.coroutines.launch

class InteractionMessageListActivity : AppCompatActivity() {

    companion object {
        private const val KEY_TYPE = "type"
        /**
         * Callers build the start intent here so the type is stored under the same key that the
         * type property reads back; a null type leads to an empty screen.
         */
        fun getCallIntent(context: Context, type: String?): Intent {
            return Intent(context, InteractionMessageListActivity::class.java).apply {
                putExtra(KEY_TYPE, type)
            }
        }
    }

    private val binding by lazy {
        ActivityMessageListBinding.inflate(layoutInflater)
    }

    private val viewModel: InteractionMessageListViewModel by viewModels()

    /**
     * Lazy, so the intent extra is read once, after the activity has its intent.
     */
    private val type
            by lazy {
                intent.getStringExtra(KEY_TYPE)
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        // Nothing is wired without a type: no title observer, adapter or loads.
        val currentType = type ?: return
        viewModel.title.observe(this) {
            binding.toolbar.setTitle(it ?: "")
        }
        binding.swipeTarget.addItemDecoration(
            VerticalDivider(
                this,
                ContextCompat.getColor(this, R.color.border_weak_color),
                DisplayUtil.dip2px(0.5f).toInt(),
                DisplayUtil.dip2px(20),
                0
            )
        )
        val adapter = InteractionMessageAdapter()
        adapter.setLoadMoreView(GuruLoadMoreFooter())
        // The view model gets the adapter before any load is launched below.
        viewModel.adapter = adapter
        adapter.setOnLoadMoreListener({
            lifecycleScope.launch {
                viewModel.getMessageList(currentType, false)
            }
        }, binding.swipeTarget)
        // getItem can return null for a stale position, in which case a null link is passed to the
        // router.
        adapter.setOnItemClickListener { _, _, position ->
            GuruRouter.route(this, adapter.getItem(position)?.link)
        }

        binding.swipeTarget.adapter = adapter
        lifecycleScope.launch {
            viewModel.getMessageList(currentType, true)
        }

        val swipeToLoadLayout = binding.swipeToLoadLayout
        swipeToLoadLayout.onRefresh = {
            lifecycleScope.launch {
                viewModel.getMessageList(currentType, true)
                // This runs only after getMessageList returns in the same coroutine, so the
                // refresh indicator stays up until the reload ends.
                swipeToLoadLayout.finishRefresh()
            }
        }

    }

}
