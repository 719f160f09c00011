/*
 * Robolectric tests of SearchActivity and its SearchViewModel across its modes: the company list
 * with following, search mode, and institution pick mode for a roadshow. The tests read rows from
 * the view model's adapter and drive row views through its child-click listener. They check the
 * outcome in backend.store and in screens that list the same data, such as subscribed companies
 * and a meeting's invitations. One test points ServerProvider.url at an unreachable port to check
 * that a refused follow is rolled back.
 */
package com.callenia.luyan.search

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.callenia.android.gurunetwork.roadshowapi.model.Company
import com.callenia.android.gurunetwork.roadshowapi.model.Institution
import com.callenia.android.guruuicomponent.toolbar.standard.StdToolBar
import com.callenia.luyan.R
import androidx.lifecycle.ViewModelProvider
import com.callenia.android.gurunetwork.server.ServerProvider
import com.callenia.luyan.company.AppJobs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The company and institution lists, search, follow and the pick mode that invites institutions. */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest : AppJobs() {
    /**
     * The list's adapter is the view model's own Adapter type, whose rows carry a value cast to
     * Company or Institution.
     */
    private fun list(activity: SearchActivity) = activity.findViewById<RecyclerView>(R.id.recycler_view).adapter as SearchViewModel.Adapter

    /** A tap on the view [id] of row [position], as the row's own views hand it to the list. */
    private fun tap(activity: SearchActivity, id: Int, position: Int) =
        list(activity).onItemChildClickListener!!.onItemChildClick(list(activity), View(activity).also { it.id = id }, position)

    @Test
    fun followFromCompanyList() {
        val activity = launch<SearchActivity>(SearchActivity.getCallIntent(app, SearchActivity.Type.COMPANY))
        val adapter = list(activity)
        until { adapter.data.size == 5 } // the companies and the roadshow companies
        tap(activity, R.id.subscribe, 1)
        // The store records a follow as the pair of the user id string 1 and the company id, here
        // 102 for row 1.
        until { ("1" to 102) in backend.store.companySubscriptions }
        // The row's own Company object also turns subscribed, not only the store.
        assertEquals(true, (adapter.data[1].value as Company).isSubscribed)
        // my subscribed companies (55): an index row and the company's row
        val mine = launch<com.callenia.luyan.mine.SubscribeCompanyActivity>(android.content.Intent(app, com.callenia.luyan.mine.SubscribeCompanyActivity::class.java))
        // The row counts are summed over every RecyclerView on the screen: one index row plus one
        // company row.
        until { views(mine.window.decorView).filterIsInstance<RecyclerView>().sumOf { it.adapter?.itemCount ?: 0 } == 2 }
    }

    @Test
    fun followTurnsBackWhenRefused() {
        val activity = launch<SearchActivity>(SearchActivity.getCallIntent(app, SearchActivity.Type.COMPANY))
        val adapter = list(activity)
        until { adapter.data.size == 5 } // the companies and the roadshow companies
        ServerProvider.url = "http://127.0.0.1:1" // no server there
        val model = ViewModelProvider(activity)[SearchViewModel::class.java]
        // toggleSubscribe flips the row at once, before the request comes back.
        model.toggleSubscribe(0)
        assertEquals(true, (adapter.data[0].value as Company).isSubscribed)
        // isSubscribeBusy stays true while the request is in flight; once it fails, the row is set
        // back and nothing is stored.
        until { !model.isSubscribeBusy }
        assertEquals(false, (adapter.data[0].value as Company).isSubscribed)
        assertTrue(backend.store.companySubscriptions.isEmpty())
    }

    @Test
    fun searchModeShowsMatchesOnly() {
        val activity = launch<SearchActivity>(SearchActivity.getCallIntent(app, SearchActivity.Type.COMPANY, isSearchMode = true))
        val field = activity.findViewById<StdToolBar>(R.id.tool_bar).findViewById<EditText>(R.id.edit_text)
        // A stock code is matched as well as a name.
        field.setText("600519")
        val adapter = list(activity)
        until { adapter.data.isNotEmpty() }
        assertEquals(listOf("贵州茅台"), adapter.data.map { (it.value as Company).name })
        // a blank keyword sends nothing and leaves the results
        field.setText(" ")
        // The pause gives any delayed search for the blank keyword time to run before the count is
        // checked.
        Thread.sleep(1500)
        until { true }
        assertEquals(1, adapter.data.size)
    }

    @Test
    fun pickModeInvitesInstitutions() {
        val activity = launch<SearchActivity>(SearchActivity.getCallIntent(app, SearchActivity.Type.Institution, isPickMode = true, roadshowID = 1001))
        val adapter = list(activity)
        until { adapter.data.size == 3 }
        // Ticking row 0 puts institution id 1 into pickedIDs, which lives on SearchViewModel
        // itself and not on one instance.
        tap(activity, R.id.checkbox, 0)
        assertEquals(listOf(1), SearchViewModel.pickedIDs.toList())
        // Confirming finishes the screen and sends the invitation, stored as the pair of roadshow
        // 1001 and institution 1.
        activity.findViewById<View>(R.id.confirm).performClick()
        until { activity.isFinishing }
        until { backend.store.invitations.isNotEmpty() }
        assertEquals(setOf(1001 to 1), backend.store.invitations.toSet())
        assertEquals("示例基金管理有限公司", (adapter.data[0].value as Institution).name)
        // the meeting's invited institutions (44) list it
        val invited = launch<com.callenia.luyan.meetingmanagement.MeetingInvitationActivity>(com.callenia.luyan.meetingmanagement.MeetingInvitationActivity.getCallIntent(app, 1001))
        // The meeting's invitation list then shows exactly that one institution.
        until { invited.findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount == 1 }
    }
}
