/*
 * Shows the invitation list for one roadshow. The roadshow ID is read from the launching intent
 * and handed to MeetingInvitationViewModel. The view model's adapter and invited count are bound
 * to the list and the tip text. The invite button opens SearchActivity in pick mode with the same
 * ID, and onResume refreshes the view model so the list reloads whenever the screen comes back,
 * including after that search. On destroy the shared SearchViewModel.invitedIDs collection is
 * cleared.
 */
package com.callenia.luyan.meetingmanagement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.callenia.android.guruuicomponent.recyclerview.divider.VerticalDivider
import com.callenia.android.guruuicomponent.toolbar.standard.StdToolBar
import com.callenia.android.guruuicomponent.utils.DisplayUtil
import com.callenia.luyan.R
import com.callenia.luyan.databinding.ActivityMeetingInvitationBinding
import com.callenia.luyan.search.SearchActivity
import com.callenia.luyan.search.SearchViewModel
import com.callenia.luyan.util.StatusViewUtil

class MeetingInvitationActivity : AppCompatActivity() {
    companion object {
        private const val ROADSHOW_ID = "ROADSHOW_ID"

        /**
         * Callers should build the launch intent here; an intent without this extra leaves the
         * activity with a null ID.
         */
        fun getCallIntent(context: Context, roadshowID: Int) = Intent(context, MeetingInvitationActivity::class.java).apply {
            putExtra(ROADSHOW_ID, roadshowID)
        }
    }

    private var roadshowID: Int? = null
    private val viewModel by viewModels<MeetingInvitationViewModel>()

    /**
     * Inflated with no parent on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy {
        DataBindingUtil.inflate<ActivityMeetingInvitationBinding>(
            layoutInflater, R.layout.activity_meeting_invitation, null, false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 is used as the "absent" sentinel. A missing extra gives -1 and becomes null, while an
        // ID of 42 stays 42, so a real ID of -1 can't be passed.
        roadshowID = intent.getIntExtra(ROADSHOW_ID, -1).let { if (it == -1) null else it }
        // Set before any refresh so the view model's first load in onResume already knows which
        // roadshow to query.
        viewModel.roadshowID = roadshowID
        setContentView(binding.root)
        // Needed so LiveData expressions in the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this
        prepareToolbar()
        prepareObserves()
        prepareActions()
        prepareUI()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just once, so invites made on the search screen show up on
        // return.
        viewModel.refresh()
    }

    override fun onDestroy() {
        // invitedIDs lives on SearchViewModel's companion and outlives this screen, so it is
        // emptied here; otherwise the next invitation screen would start with these IDs.
        SearchViewModel.invitedIDs.clear()
        super.onDestroy()
    }

    private fun prepareToolbar() {
        val context: Context = this
        StatusViewUtil.initStatusView(context)
        findViewById<StdToolBar>(R.id.tool_bar)?.run {
            setTitle("参会邀请")
            widgets.leftButton1
                ?.setIcon(R.drawable.icon_arrow_left)
                ?.setIconColor(ContextCompat.getColor(context, R.color.color_333333))
                ?.setOnClickListener { onBackPressed() }
        }
    }

    private fun prepareObserves() {
        viewModel.invitedCountLiveData.observe(this, Observer {
            binding.invitedTip.text = "已邀请 ($it)"
        })
    }

    private fun prepareActions() {
        binding.invite.setOnClickListener {
            startActivity(
                SearchActivity.getCallIntent(
                    this,
                    SearchActivity.Type.Institution,
                    isSearchMode = false,
                    isPickMode = true,
                    roadshowID = roadshowID
                )
            )
        }
    }

    private fun prepareUI() {
        binding.recyclerView.adapter = viewModel.adapter
        binding.recyclerView.addItemDecoration(
            VerticalDivider(
                resources.getColor(R.color.color_e8e8e8),
                DisplayUtil.dip2px(0.5f).toInt(),
                DisplayUtil.dip2px(16),
                0
            )
        )
    }

}
