package com.callenia.luyan.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callenia.android.gurukit.phonenumberauth.NumberAuthActivity
import com.callenia.android.gurukit.messagecenter.MessageCenterActivity
import com.callenia.luyan.search.SearchActivity
import com.callenia.luyan.AppJobs
import com.callenia.luyan.R
import com.callenia.luyan.main.MainActivity
import com.callenia.luyan.util.user.GuruUserService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home tab: its feed and its top bar. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : AppJobs() {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun signOut() = GuruUserService.logout()

    private fun home(): MainActivity {
        agreeLicence()
        return open(MainActivity::class.java)
    }

    @Test
    fun feedShowsTheServedSections() {
        val main = home()
        val list = main.findViewById<RecyclerView>(R.id.swipe_target)
        until { (list.adapter?.itemCount ?: 0) > 0 }
        val adapter = list.adapter!!
        // Banners and entrances without a title; then divider, title and content per named
        // section (calendar, recommended roadshows, latest Q&A); the empty section is left out.
        assertEquals(listOf(103, 102, 100, 101, 111, 100, 101, 105, 100, 101, 107), (0 until adapter.itemCount).map(adapter::getItemViewType))
    }

    @Test
    fun topBarOpensSearchAndSendsSignedOutUsersToLoginForMessages() {
        val main = home()
        main.findViewById<View>(R.id.ll_search).performClick()
        assertEquals(SearchActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        main.findViewById<View>(R.id.tv_message_center).performClick()
        assertEquals(NumberAuthActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        signIn()
        main.findViewById<View>(R.id.tv_message_center).performClick()
        assertEquals(MessageCenterActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
