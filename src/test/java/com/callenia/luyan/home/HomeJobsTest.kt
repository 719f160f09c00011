/*
 * Drives the home feed, the subscriptions tab, the calendar, the roadshow lists, the industry list
 * and the question screens under Robolectric, against a backend whose store (backend.store) and
 * seed JSON (data) the tests change before a screen loads. Most tests share one pattern. They edit
 * the store or seed, agree to the licence, sign in if needed, and open the screen with open,
 * routed or PageRouter. They then poll with until until an adapter fills, and compare its items,
 * or the intent it started, with what was stored. Accounts in the store are keyed by "86 " plus
 * the phone number. The user is logged out after every test, so sign-in state does not carry into
 * the next one.
 */
package com.callenia.luyan.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callenia.android.gurukit.phonenumberauth.NumberAuthActivity
import com.callenia.android.gurukit.messagecenter.MessageCenterActivity
import com.callenia.luyan.search.SearchActivity
import com.callenia.luyan.AppJobs
import com.callenia.luyan.R
import com.callenia.luyan.main.MainActivity
import com.callenia.luyan.api.bean.PerformanceInfo
import com.callenia.luyan.util.router.PageRouter
import com.callenia.luyan.util.router.RouteHostActivity
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.callenia.luyan.util.user.GuruUserService
import org.junit.After
import androidx.fragment.app.FragmentManager
import com.callenia.luyan.api.bean.CompanyRoadshowInfo
import com.callenia.luyan.company.DynamicAllFragment
import com.callenia.luyan.home.model.DynamicMutiItem
import com.google.gson.JsonObject
import com.callenia.backend.Store
import com.callenia.luyan.api.bean.QuestionAdnAskBean
import com.callenia.luyan.company.CompanyListV2Activity
import com.callenia.luyan.company.QuestionAndAnswerDetialActivity
import com.callenia.luyan.company.AskQuestionActivity
import com.callenia.luyan.api.bean.QuestionDetailItemBean
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home tab: its feed and its top bar. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : AppJobs() {
    /**
     * A getter, so each access reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs after each test, so a test that signs in leaves the next one signed out.
     */
    @After
    fun signOut() = GuruUserService.logout()

    /**
     * The licence is agreed before the main screen opens.
     */
    private fun home(): MainActivity {
        agreeLicence()
        return open(MainActivity::class.java)
    }

    @Test
    fun feedShowsTheServedSections() {
        val main = home()
        // swipe_target is the feed list; it fills only once the feed arrives, hence the wait.
        val list = main.findViewById<RecyclerView>(R.id.swipe_target)
        until { (list.adapter?.itemCount ?: 0) > 0 }
        val adapter = list.adapter!!
        // Banners and entrances without a title; then divider, title and content per named
        // section (calendar, recommended roadshows, latest Q&A); the empty section is left out.
        assertEquals(listOf(103, 102, 100, 101, 111, 100, 101, 105, 100, 101, 107), (0 until adapter.itemCount).map(adapter::getItemViewType))
    }

    @Test
    fun feedWhoseFirstSectionIsEmptyStartsWithoutADivider() {
        val feed = data.getAsJsonArray("homeFeed")
        // The list then loses the previous test's three leading items: 103, 102 and 100 go, and
        // the feed starts at 101 without a divider.
        feed.set(0, feed[4]) // the banners and entrances section comes back empty
        val list = home().findViewById<RecyclerView>(R.id.swipe_target)
        until { (list.adapter?.itemCount ?: 0) > 0 }
        val adapter = list.adapter!!
        assertEquals(listOf(101, 111, 100, 101, 105, 100, 101, 107), (0 until adapter.itemCount).map(adapter::getItemViewType))
    }

    @Test
    fun doubleTapOnTheHomeTabFetchesTheFeedAgain() {
        val main = home()
        val list = main.findViewById<RecyclerView>(R.id.swipe_target)
        // Eleven items is the full feed, as in the first test.
        until { (list.adapter?.itemCount ?: 0) == 11 }
        data.getAsJsonArray("homeFeed").remove(3) // the Q&A section is gone from the server
        main.findViewById<View>(R.id.check_home).performClick()
        // One tap alone does not fetch again, so the count is still 11.
        assertEquals(11, list.adapter!!.itemCount)
        // Drains the main looper so that the first tap is handled before the second. The second
        // tap refetches, and the feed drops the Q&A section's three items: 11 - 3 = 8.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.check_home).performClick()
        until { list.adapter!!.itemCount == 8 }
    }

    @Test
    fun topBarOpensSearchAndSendsSignedOutUsersToLoginForMessages() {
        val main = home()
        main.findViewById<View>(R.id.ll_search).performClick()
        // nextStartedActivity removes the intent it returns, so each check reads the intent
        // started by the click just before it.
        assertEquals(SearchActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        main.findViewById<View>(R.id.tv_message_center).performClick()
        // While signed out, the message button starts number auth; after signIn the same button
        // opens the message centre.
        assertEquals(NumberAuthActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        signIn()
        main.findViewById<View>(R.id.tv_message_center).performClick()
        assertEquals(MessageCenterActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun resultsMeetingsPageFromTheLastOneShown() {
        agreeLicence()
        PageRouter.route(screen(), "https://portal-a.example/news")
        // The route queued a start of RouteHostActivity, and the test opens the activity from that
        // intent.
        val host = open(RouteHostActivity::class.java, shadowOf(app).nextStartedActivity)
        val lists = host.findViewById<View>(R.id.recycler_view_layout)
        // The adapter is read again on every call rather than captured once, so each check sees
        // the adapter the list holds at that moment.
        val adapter = { lists.findViewById<RecyclerView>(R.id.swipe_target).adapter as BaseQuickAdapter<*, *> }
        // Newest first, ten a page; the next page starts below the last one shown.
        until { adapter().data.size == 10 }
        // Twelve results served newest first: page one holds ids 12 down to 3, and loading more
        // adds 2 and 1, for 12 in all.
        assertEquals(12, (adapter().data.first() as PerformanceInfo).id)
        lists.findViewById<SwipeToLoadLayout>(R.id.swipeToLoadLayout).isLoadingMore = true
        until { adapter().data.size == 12 }
        assertEquals(listOf(2, 1), adapter().data.takeLast(2).map { (it as PerformanceInfo).id })
    }

    /**
     * Depth-first search through the fragments and their child fragments; returns the first
     * instance of cls, or null if there is none.
     */
    private fun <T> find(fm: FragmentManager, cls: Class<T>): T? =
        fm.fragments.firstNotNullOfOrNull { if (cls.isInstance(it)) cls.cast(it) else find(it.childFragmentManager, cls) }

    /** Waits for the fragment of this class to show under the main screen. */
    private fun <T : androidx.fragment.app.Fragment> shown(main: MainActivity, cls: Class<T>): T {
        var f: T? = null
        // Searches again on each poll, because the fragment may not exist yet or may not have
        // created its view.
        until { f = find(main.supportFragmentManager, cls); f?.view != null }
        return f!!
    }

    /**
     * The adapter behind the scrollable list of the shown DynamicAllFragment.
     */
    private fun allList(main: MainActivity) = (shown(main, DynamicAllFragment::class.java).scrollableView as RecyclerView).adapter as BaseQuickAdapter<*, *>

    /** Signs in, follows these companies only and opens the subscriptions tab. */
    private fun subscriptions(phone: String, follows: List<Int>): MainActivity {
        agreeLicence()
        signIn(phone)
        val uid = backend.store.accounts["86 $phone"]!!
        // Removes every subscription this user already has, so the stored follows are exactly the
        // given list.
        backend.store.companySubscriptions.removeIf { it.first == uid }
        follows.forEach { backend.store.companySubscriptions.add(uid to it) }
        // Switches to the subscriptions tab once the main screen is open.
        return open(MainActivity::class.java).also { it.findViewById<View>(R.id.check_subscribe).performClick() }
    }

    @Test
    fun subscriptionsTabListsTheFollowedCompaniesDynamicsNewestFirst() {
        val main = subscriptions("13900000051", listOf(101))
        val adapter = allList(main)
        until { adapter.data.isNotEmpty() }
        // report, news, announcement, news (the meeting lies ahead and is not yet a dynamic)
        assertEquals(listOf(4, 1, 2, 1), adapter.data.map { (it as DynamicMutiItem).itemType })
    }

    @Test
    fun withoutSubscriptionsFollowingARecommendedCompanyOpensTheLists() {
        val main = subscriptions("13900000055", emptyList())
        val uid = backend.store.accounts["86 13900000055"]!!
        // With no follows, the tab shows DynamicHolderFragment with three recommended companies.
        val list = shown(main, DynamicHolderFragment::class.java).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        until { (list.adapter?.itemCount ?: 0) == 3 }
        shown(main, DynamicHolderFragment::class.java).goCompanyList()
        // nextStart takes the SearchActivity intent off the queue, so later checks do not see it.
        nextStart(SearchActivity::class.java)
        // The cid is read before the click, so the test can look for that exact pair in the
        // subscriptions.
        val cid = ((list.adapter as com.callenia.luyan.home.adapter.HomeCompanyAdapter).getItem(0))!!.cid
        // Without a layout pass the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition returns null.
        lay(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ctv_subject).performClick()
        until { uid to cid in backend.store.companySubscriptions }
        until { main.findViewById<View>(R.id.main_view).visibility == View.VISIBLE }
    }

    @Test
    fun calendarShowsThisYearsRoadshowsByDayWithTheReservedOnes() {
        // Epoch milliseconds of local midnight today, so both roadshows fall on today whatever
        // time the test runs.
        val day = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
        val rids = listOf(9001, 9002)
        rids.forEachIndexed { i, rid ->
            backend.store.roadshows[rid] = JsonObject().apply {
                addProperty("rid", rid); addProperty("cid", 11); addProperty("owner", "2"); addProperty("title", "日程$i")
                // Roadshow i runs from 10+i to 11+i o'clock: 9001 from 10:00 to 11:00 and 9002
                // from 11:00 to 12:00.
                addProperty("openTime", day + (10 + i) * 3600_000L); addProperty("closeTime", day + (11 + i) * 3600_000L)
            }
        }
        agreeLicence()
        signIn("13900000057")
        val uid = backend.store.accounts["86 13900000057"]!!
        backend.store.reserves.add(uid to 9002)
        PageRouter.openCalendar(screen(), null)
        val host = open(RouteHostActivity::class.java, shadowOf(app).nextStartedActivity)
        val adapter = { host.findViewById<RecyclerView>(R.id.recycle_meeting).adapter as BaseQuickAdapter<*, *> }
        until { adapter().data.any { (it as CompanyRoadshowInfo).isHaveMeeting } }
        // Keeps only today's entries that have meetings, in the order the adapter holds them.
        val meetings = adapter().data.map { it as CompanyRoadshowInfo }.filter { it.isHaveMeeting && it.date == day }
        // The first roadshow of the day carries isFirstMeeting 0 and the second carries 1.
        assertEquals(listOf("日程0" to 0, "日程1" to 1), meetings.map { it.roadshowInfo.title to it.isFirstMeeting })
        assertEquals(listOf(true, true), meetings.map { it.isReserve })
    }

    /** My questions listing [q]; its row opens the detail. */
    private fun questionDetail(q: Store.Question): QuestionAndAnswerDetialActivity {
        val host = routed(R.id.askQuestionListFragment)
        val adapter = host.findViewById<RecyclerView>(R.id.swipe_target).adapter as BaseQuickAdapter<*, *>
        until { adapter.data.any { (it as QuestionAdnAskBean).rid == q.id } }
        // Calls the list's item click listener directly, at the row whose rid equals the question
        // id, instead of laying out and tapping a row.
        adapter.onItemClickListener!!.onItemClick(adapter, host.window.decorView, adapter.data.indexOfFirst { (it as QuestionAdnAskBean).rid == q.id })
        return open(QuestionAndAnswerDetialActivity::class.java, nextStart(QuestionAndAnswerDetialActivity::class.java))
    }

    /** Sends the ask screen's text as a first tap (the double-tap guard keeps an earlier test's tap, whose clock was another). */
    private fun send(ask: AskQuestionActivity) {
        // Uses reflection to set the private static lastFastClickTime to 0, so the guard sees a
        // long gap and accepts the tap.
        com.callenia.luyan.util.CommonUitl::class.java.getDeclaredField("lastFastClickTime").apply { isAccessible = true }.setLong(null, 0)
        // Sending is the toolbar's action_ok item; performIdentifierAction runs its handler
        // without a menu view on screen.
        ask.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_ok, 0)
    }

    /**
     * Measures with unspecified size and lays out at 1080 by 1920, so the RecyclerView binds
     * holders for the rows on screen.
     */
    private fun lay(v: View) { v.measure(0, 0); v.layout(0, 0, 1080, 1920) }

    @Test
    fun todaysPicksListUpcomingRoadshowsAndPastHighlightsThePlaybacks() {
        // A past open time and liveState 3 place this roadshow among the playbacks.
        val replay = JsonObject().apply { addProperty("rid", 9101); addProperty("cid", 11); addProperty("title", "回放路演"); addProperty("openTime", 1600000000000); addProperty("liveState", 3) }
        backend.store.roadshows[9101] = replay
        agreeLicence()
        val titles = { host: RouteHostActivity -> (host.findViewById<RecyclerView>(R.id.swipe_target).adapter as BaseQuickAdapter<*, *>).data.map { (it as CompanyRoadshowInfo).roadshowInfo.title } }
        val picks = routed(R.id.todaySelectionFragment)
        // The expected picks come from the store: liveState 0, 1 or 6, earliest open time first,
        // compared as an exact list.
        val upcoming = backend.store.roadshows.values.filter { it.get("liveState")?.asInt in setOf(0, 1, 6) }.sortedBy { it.get("openTime").asLong }.map { it.get("title").asString }
        until { titles(picks).isNotEmpty() }
        assertEquals(upcoming, titles(picks))
        val past = routed(R.id.luYanHisFragment)
        until { titles(past).isNotEmpty() }
        // Playbacks are the liveState 3 roadshows, newest open time first.
        assertEquals(backend.store.roadshows.values.filter { it.get("liveState")?.asInt == 3 }.sortedByDescending { it.get("openTime").asLong }.map { it.get("title").asString }, titles(past))
        assertTrue("回放路演" in titles(past))
    }

    @Test
    fun industryOpensItsCompanyList() {
        agreeLicence()
        val host = routed(R.id.companyFragment)
        val parents = host.findViewById<RecyclerView>(R.id.rv_company_parent)
        until { (parents.adapter?.itemCount ?: 0) == 2 }
        // Lays out and looks up row 0 on each call, so the row is read after the expand click
        // rather than before it.
        val row = { lay(parents); parents.findViewHolderForAdapterPosition(0)!!.itemView }
        row().findViewById<View>(R.id.rl_parent_one).performClick()
        // Lets the work posted by the expand click finish before the child list is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val children = row().findViewById<RecyclerView>(R.id.rv_child)
        lay(children)
        children.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_child).performClick()
        val started = shadowOf(app).nextStartedActivity
        // The first child tile starts CompanyListV2Activity with that industry's code.
        assertEquals(CompanyListV2Activity::class.java.name to "IT01", started.component!!.className to started.getStringExtra("industryCode"))
        val list = open(CompanyListV2Activity::class.java, started)
        // Local recursive helper that collects the text of every TextView under a view,
        // depth-first.
        fun shown(v: View): List<String> = (v as? android.widget.TextView)?.let { listOf(it.text.toString()) }
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } }.orEmpty()
        // Lays out the window on each poll, so rows are created once the data arrives.
        until { lay(list.window.decorView); shown(list.window.decorView).containsAll(listOf("阿里巴巴", "腾讯控股")) }
    }

    @Test
    fun myQuestionsListOpensTheQuestionWithItsAnswerAndAsksTheCompanyAgain() {
        agreeLicence()
        signIn("13900000058")
        // Times are stored in seconds, hence now() / 1000; the answer is already filled in.
        val q = Store.Question(backend.store.nextId(), 101, backend.store.accounts["86 13900000058"]!!, "何时分红？", backend.store.now() / 1000, false)
            .apply { answer = "年底"; answerUid = "2"; answerTime = backend.store.now() / 1000 }
        backend.store.questions.add(q)
        val detail = questionDetail(q)
        // The detail lists the question first and then its answer.
        assertEquals(listOf("何时分红？", "年底"), (detail.findViewById<RecyclerView>(R.id.recycle_qus).adapter as BaseQuickAdapter<*, *>).data.map { (it as QuestionDetailItemBean).desc })
        detail.findViewById<View>(R.id.ll_ask_qustion).performClick()
        val ask = open(AskQuestionActivity::class.java, nextStart(AskQuestionActivity::class.java))
        // The title names company 101, the company the question was asked of.
        assertEquals("向 腾讯控股 提问", ask.findViewById<TextView>(R.id.tv_title).text.toString())
        ask.findViewById<EditText>(R.id.et_question).setText("明年呢？")
        send(ask)
        // Waits for a new question from the same user to the same company.
        until { backend.store.questions.any { it.cid == 101 && it.uid == q.uid && it.content == "明年呢？" } }
    }

    @Test
    fun theCompanysReplyShowsInTheQuestionsDetail() {
        // An account with uid "2" tied to companyID 101, so signing in with it acts for the
        // company that was asked.
        data.getAsJsonArray("accounts").add(com.google.gson.JsonParser.parseString("""{"countryCode": "86", "phone": "13900000059", "uid": "2", "companyID": 101}"""))
        // An unanswered question from uid "1" to company 101.
        val q = Store.Question(backend.store.nextId(), 101, "1", "何时回购？", backend.store.now() / 1000, false)
        backend.store.questions.add(q)
        agreeLicence()
        signIn("13900000059")
        val detail = questionDetail(q)
        assertEquals("回复", detail.findViewById<TextView>(R.id.btn_ask).text.toString())
        detail.findViewById<View>(R.id.ll_ask_qustion).performClick()
        val reply = open(AskQuestionActivity::class.java, nextStart(AskQuestionActivity::class.java))
        reply.findViewById<EditText>(R.id.et_answer).setText("下月")
        send(reply)
        // Once the reply is sent the ask row is hidden; the store keeps this same Question object,
        // so q.answer shows the reply.
        until { detail.findViewById<View>(R.id.ll_ask_qustion).visibility == View.GONE }
        assertEquals("下月", q.answer)
        assertEquals(listOf("何时回购？", "下月"), (detail.findViewById<RecyclerView>(R.id.recycle_qus).adapter as BaseQuickAdapter<*, *>).data.map { (it as QuestionDetailItemBean).desc })
    }
}
