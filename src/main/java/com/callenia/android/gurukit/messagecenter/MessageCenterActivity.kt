/*
 * Shows the message center list, with an optional online-service header above it and a toolbar
 * action to mark every message. The list adapter belongs to MessageCenterViewModel, so the
 * activity only wires it into the RecyclerView and asks the view model to reload. Data is fetched
 * again on every resume, on pull-to-refresh, and after the mark-all dialog is confirmed. The
 * header's visibility comes from an intent extra built by getCallIntent. Finishing the screen
 * calls the callback held by MessageCenterLauncher.
 */
package com.callenia.android.gurukit.messagecenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.callenia.android.baseextensions.extensions.visibility
import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.databinding.ActivityMessageCenterBinding
import com.callenia.android.gurukit.utils.router.GuruRouter
import com.callenia.android.guruuicomponent.color.getColorCompat
import com.callenia.android.guruuicomponent.darkmode.DarkModeUtils
import com.callenia.android.guruuicomponent.dialog.TextViewDialog
import com.callenia.android.guruuicomponent.recyclerview.divider.VerticalDivider
import com.callenia.android.guruuicomponent.utils.DisplayUtil
import kotlinx.coroutines.launch

class MessageCenterActivity : AppCompatActivity() {

    companion object {

        private const val SHOW_ONLINE_SERVICE = "show_online_service"

        fun getCallIntent(context: Context, showOnlineService: Boolean = true): Intent {
            return Intent(context, MessageCenterActivity::class.java).apply {
                putExtra(SHOW_ONLINE_SERVICE, showOnlineService)
            }
        }
    }

    private val binding by lazy { ActivityMessageCenterBinding.inflate(layoutInflater) }

    private val viewModel: MessageCenterViewModel by viewModels()

    /**
     * The dialog is built once, on the first toolbar tap, and then reused. Marking and reloading
     * only happen when onConfirm reports true, and they are called in that order inside a single
     * coroutine.
     */
    private val clearUnreadWarnDialog by lazy {
        TextViewDialog(this, getString(R.string.text_mark_all_unread_tips), onConfirm = {
            if (it) {
                lifecycleScope.launch {
                    viewModel.markAllMessage()
                    viewModel.getMessageCenterListData()
                }
            }
        }).apply {
            positiveButtonText = getString(R.string.action_mark_all_unread)
        }
    }

    /**
     * A null intent or a missing extra both count as true.
     */
    private val showOnlineService by lazy { intent?.getBooleanExtra(SHOW_ONLINE_SERVICE, true) ?: true }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate, ahead of the content view being set.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        this.setContentView(binding.root)
        binding.ptrView.isLightBackground = DarkModeUtils.isDarkMode(this)
        binding.recyclerView.apply {
            adapter = viewModel.messageCenterAdapter
            // Each tap routes to the link of the item at that position, and a missing item hands
            // the router a null link.
            viewModel.messageCenterAdapter.setOnItemClickListener { _, _, position ->
                GuruRouter.route(this@MessageCenterActivity, viewModel.messageCenterAdapter.getItem(position)?.link)
            }
            addItemDecoration(VerticalDivider(this@MessageCenterActivity, getColorCompat(R.color.border_weak_color), DisplayUtil.dip2px(.5f).toInt(), DisplayUtil.dip2px(20), 0))
        }
        // finishRefresh runs in the same coroutine after the load call, so the spinner stays until
        // that call returns.
        binding.ptrView.onRefresh = {
            lifecycleScope.launch {
                viewModel.getMessageCenterListData()
                binding.ptrView.finishRefresh()
            }
        }
        setupHeaderItem()
        setupToolbar()
    }

    override fun onResume() {
        super.onResume()
        // This runs right after onCreate and again each time the screen comes back to the
        // foreground.
        lifecycleScope.launch {
            viewModel.getMessageCenterListData()
        }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(getString(R.string.notification_center))
            widgets.rightButton1.setText(getString(R.string.text_mark_all_content_have_read)).setOnClickListener {
                //弹窗
                clearUnreadWarnDialog.show()
            }
        }
    }

    private fun setupHeaderItem() {
        // The header and its separator line share one flag, so they are always shown or hidden
        // together.
        binding.clHeader.visibility = showOnlineService.visibility
        binding.lineView.visibility = showOnlineService.visibility
        binding.clHeader.setOnClickListener {
            gotoOnlineCS()
        }
    }

    private fun gotoOnlineCS() {
        MessageCenterLauncher.gotoOnlineService(this)
    }

    override fun finish() {
        super.finish()
        // The callback runs after super.finish, and a null callback makes this call do nothing.
        MessageCenterLauncher.messageCenterFinished?.invoke()
    }
}
