/*
 * Opens the company detail screen by company id against the test backend and checks follow and
 * each tab. open waits until the name header shows the expected name. tab lays the screen out so
 * the pager creates its fragments, then finds the first fragment of the wanted class in the
 * activity's fragment manager, and items reads the list data under that fragment's view.
 */
package com.callenia.luyan.company

import android.widget.TextView
import com.callenia.luyan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The company page with follow, team and its tabs (intro, meetings, news, announcements, reports). */
@RunWith(RobolectricTestRunner::class)
class CompanyJobsTest : AppJobs() {
    private fun open(cid: Int = 101, name: String = "腾讯控股"): CompanyDetailV2Activity {
        val activity = launch<CompanyDetailV2Activity>(CompanyDetailV2Activity.getCallIntent(app, cid))
        until { activity.findViewById<TextView>(R.id.tv_company_name).text.toString() == name }
        return activity
    }

    private fun tab(activity: CompanyDetailV2Activity, cls: Class<*>): android.view.View {
        texts(activity) // a layout pass fills the pager
        return activity.supportFragmentManager.fragments.first { cls.isInstance(it) }.requireView()
    }

    @Test
    fun detailFollowsAndShowsTeam() {
        val activity = open()
        assertTrue("路演助手" in texts(activity))
        activity.findViewById<TextView>(R.id.ctv_subject).performClick()
        // The follow tap must reach the store as user 1's pair before the count text and the
        // button label update.
        until { ("1" to 101) in backend.store.companySubscriptions }
        until { activity.findViewById<TextView>(R.id.tv_subject_count).text.toString() == "1 关注" }
        assertEquals("已关注", activity.findViewById<TextView>(R.id.ctv_subject).text.toString())
    }

    @Test
    fun introTab() {
        val view = tab(open(), CompanyDescFragment::class.java)
        // The intro tab holds one item, and that item's description is checked.
        assertEquals(listOf("互联网综合服务提供商"), items(view).map { (it as com.callenia.luyan.api.bean.CompanyRoadshowInfo).companyDesc })
    }

    /** The roadshow company's meetings are the roadshows published (data file's "roadshows"), their invite codes unsent. */
    @Test
    fun meetingsTab() {
        val activity = open(11, "示例医药集团")
        val view = tab(activity, CompanyMeetingFragment::class.java)
        val meetings = { items(view).mapNotNull { (it as? com.callenia.luyan.api.bean.CompanyRoadshowInfo)?.roadshowInfo } }
        // Waits for the three meetings of company 11, which must come in the listed order.
        until { meetings().size == 3 }
        assertEquals(listOf("示例医药新药发布路演", "示例医药年度业绩说明会", "示例医药半年度业绩会回看"), meetings().map { it.title })
        assertTrue(meetings().all { it.inviteCode == null })
    }

    @Test
    fun newsTab() {
        val activity = open()
        val view = tab(activity, CompanyEventFragment::class.java)
        until { items(view).size == 2 }
    }

    /** A login (RefreshMsg) reloads the meetings and news tabs from the company, not from the feed of the companies followed. */
    @Test
    fun tabsKeepTheCompanyItemsAfterLogin() {
        backend.store.companySubscriptions.addAll(listOf("1" to 11, "1" to 101)) // their meetings and news make the feed
        val activity = open(102, "贵州茅台") // a company with neither
        val tabs = listOf(CompanyMeetingFragment::class.java, CompanyEventFragment::class.java).map { tab(activity, it) }
        // A tab counts as empty while its ccmv_null view is visible.
        val empty = { tabs.all { it.findViewById<android.view.View>(R.id.ccmv_null).visibility == android.view.View.VISIBLE } }
        until { empty() }
        // Signs in again as user 1 through LoginHelper, after which both tabs must still hold no
        // items.
        signIn(1)
        until { empty() || tabs.any { items(it).isNotEmpty() } }
        assertEquals(listOf(0, 0), tabs.map { items(it).size })
    }

    @Test
    fun announcementsTab() {
        val activity = open()
        val view = tab(activity, CompanyNoticeFragment::class.java)
        until { items(view).size == 1 }
    }

    @Test
    fun reportsTab() {
        val activity = open()
        val view = tab(activity, CompanyResearchFragment::class.java)
        until { items(view).size == 1 }
    }
}
