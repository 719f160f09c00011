/*
 * Seeds one question for company 101 in the backend store and hosts the Q&A, schedule and group
 * fragments in a QAndAActivity. It waits until the Q&A list shows exactly that question and the
 * schedule list shows at least one item. It then opens the description screen with a text passed
 * under "key_data" and checks that the text is displayed.
 */
package com.callenia.luyan.company

import android.content.Intent
import com.callenia.backend.Store
import com.callenia.luyan.company.model.CompanyInfo
import com.callenia.luyan.qAndA.QAndAActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The legacy company tabs (Q&A, schedule, group) in a host, and the description screen. */
@RunWith(RobolectricTestRunner::class)
class LegacyCompanyJobTest : AppJobs() {
    @Test
    fun legacyTabsAndDescription() {
        // The question's time is the store clock in seconds minus 60, a minute before now. Its
        // company id 101 matches the cid given to the Q&A fragment below.
        backend.store.questions.add(Store.Question(backend.store.nextId(), 101, "1", "分红？", backend.store.now() / 1000 - 60, false))
        val host = launch<QAndAActivity>(Intent(app, QAndAActivity::class.java))
        val info = CompanyInfo().apply { cid = 101; title = "腾讯控股" }
        val qa = CompanyQAFragment.newInstance(info)
        val schedule = CompanyScheduleFragment.newInstance(CompanyInfo().apply { cid = 11; title = "示例医药集团" }) // the roadshow company's meetings
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, qa).add(android.R.id.content, schedule)
            .add(android.R.id.content, CompanyGroupFragment.newInstance()).commitNow()
        // The lists fill after the fragments load, so the condition is polled rather than asserted
        // once. A size of exactly 1 means no question other than the seeded one is listed.
        until { items(qa.requireView()).size == 1 && items(schedule.requireView()).isNotEmpty() }
        val desc = launch<CompanyDescActivity>(Intent(app, CompanyDescActivity::class.java).putExtra("key_data", "互联网综合服务提供商"))
        assertTrue("互联网综合服务提供商" in texts(desc))
    }
}
