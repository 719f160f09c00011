/*
 * Exercises company follow, the company Q&A tab and its share card against the test backend's
 * store, which each test reads or fills directly. Follow goes through CompanyFocusViewModel, whose
 * doMarkAction toggles between following and not following. The Q&A tests attach
 * CompanyQAV2Fragment to a QAndAActivity host and read its CoQaFragment children once their data
 * arrives.
 */
package com.callenia.luyan.company

import com.callenia.backend.Store
import com.callenia.luyan.company.model.CompanyInfo
import com.callenia.luyan.company.qaFragments.CoQaFragment
import com.callenia.luyan.luyan.model.CompanyFocusViewModel
import com.callenia.luyan.mine.SubscribeCompanyActivity
import com.callenia.luyan.network.model.qa.QAItem
import com.callenia.luyan.qAndA.QAndAActivity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callenia.android.gurukit.utils.shareUtils.ShareEndPoint
import com.callenia.luyan.R
import com.callenia.luyan.company.bean.ShareCardBean
import com.chad.library.adapter.base.BaseQuickAdapter
import org.greenrobot.eventbus.EventBus
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The company page's share, the company Q&A tab, follow through the shared view model, and my subscribed companies. */
@RunWith(RobolectricTestRunner::class)
class CompanyFollowJobsTest : AppJobs() {
    @Test
    fun followThroughViewModelShowsInSubscriptions() {
        val model = CompanyFocusViewModel()
        model.doMarkAction(103)
        until { model.isFocus.get() == true }
        // The store keeps follows as pairs of a user id as a string and a company id; user 1 is
        // signed in by the base class.
        assertTrue(("1" to 103) in backend.store.companySubscriptions)
        val activity = launch<SubscribeCompanyActivity>(Intent(app, SubscribeCompanyActivity::class.java))
        // one index row and the company's row
        until { views(activity.window.decorView).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().sumOf { it.adapter?.itemCount ?: 0 } == 2 }
        model.doMarkAction(103)
        until { model.isFocus.get() == false }
        assertTrue(backend.store.companySubscriptions.isEmpty())
    }

    @Test
    fun qaTabListsAnsweredAndUnansweredQuestions() {
        // Times are in seconds, 60 and 50 before now; only this question has an answer set.
        val answered = Store.Question(backend.store.nextId(), 101, "1", "分红？", backend.store.now() / 1000 - 60, false).apply { answer = "每年两次"; answerUid = "2" }
        val open = Store.Question(backend.store.nextId(), 101, "1", "回购？", backend.store.now() / 1000 - 50, false)
        // The third question belongs to company 102, so it must appear in neither list of company
        // 101.
        backend.store.questions.addAll(listOf(answered, open, Store.Question(backend.store.nextId(), 102, "1", "产能？", answered.time, false)))
        val host = launch<QAndAActivity>(Intent(app, QAndAActivity::class.java))
        val tab = CompanyQAV2Fragment.newInstance(CompanyInfo().apply { cid = 101 })
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val lists = { tab.childFragmentManager.fragments.filterIsInstance<CoQaFragment>().map { f -> items(f.requireView()).map { (it as QAItem).id } } }
        // The first CoQaFragment must list only the answered question, and the second only the
        // open one.
        until { lists() == listOf(listOf(answered.id), listOf(open.id)) }
    }

    /** The company page shares a Q&A as its card: the row's share draws it, the target picked in the card dialog gets it. */
    @Test
    fun qaRowSharesItsCard() {
        backend.store.questions.add(Store.Question(backend.store.nextId(), 101, "1", "分红？", backend.store.now() / 1000 - 60, false).apply { answer = "每年两次"; answerUid = "2"; answerTime = time + 1 })
        val host = launch<QAndAActivity>(Intent(app, QAndAActivity::class.java))
        val tab = CompanyQAV2Fragment.newInstance(CompanyInfo().apply { cid = 101 })
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // Takes whichever child list has rows, since only one of them holds the single question.
        val list = { tab.childFragmentManager.fragments.filterIsInstance<CoQaFragment>().map { it.requireView().findViewById<RecyclerView>(R.id.swipe_target) }.firstOrNull { (it.adapter?.itemCount ?: 0) > 0 } }
        until { list() != null }
        val adapter = list()!!.adapter as BaseQuickAdapter<*, *>
        // Passes a new View carrying the id ll_share with row 0, as a tap on the row's share
        // button would.
        adapter.onItemChildClickListener!!.onItemChildClick(adapter, View(host).also { it.id = R.id.ll_share }, 0)
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Posting ShareCardBean with MORE on the default EventBus picks that target as the card
        // dialog would.
        EventBus.getDefault().post(ShareCardBean(ShareEndPoint.MORE))
        until { shadowOf(host).peekNextStartedActivity() != null }
        // The started activity wraps the share in EXTRA_INTENT, and its JPEG type shows that the
        // card goes out as an image; nextStartedActivity also removes it from the queue.
        assertEquals("image/jpeg", shadowOf(host).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
    }
}
