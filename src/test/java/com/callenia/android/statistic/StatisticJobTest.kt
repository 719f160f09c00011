package com.callenia.android.statistic

import android.os.Looper
import android.view.View
import com.callenia.android.gurunetwork.server.ServerProvider
import com.callenia.backend.Backend
import com.callenia.android.gurukit.stockdetail.indicatorsetting.IndicatorSettingsActivity
import com.callenia.luyan.R
import com.callenia.luyan.main.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Events go through Logan and the upload queue to the stand-in's statistic upload; the
 * pages a session shows and leaves are among them.
 */
@RunWith(RobolectricTestRunner::class)
class StatisticJobTest {
    private val backend = Backend(0, File("build/backend-data.json")).start()

    @After
    fun tearDown() = backend.stop()

    private fun uploaded(line: String): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (backend.store.statisticLines.none { it.endsWith(line) } && System.currentTimeMillis() < deadline) Thread.sleep(50)
        return backend.store.statisticLines.any { it.endsWith(line) }
    }

    @Test
    fun eventsReachTheUploadOnceTheCountIsMet() {
        // The app's start-up (AppLaunchManager.setup) initialised Statistic with the default
        // config: an upload once 20 events follow the last one, and at least 3 s after it.
        Statistic.updateUploadPath(backend.url, "/api/statistic/upload")
        Thread.sleep(StatisticConfig().uploadPeriodMin + 100)
        repeat(20) { Statistic.logEvent("home", "tap") }
        assertTrue(backend.store.statisticLines.isEmpty())
        Statistic.logEvent("home", "share", listOf("a,b"))
        assertTrue(backend.store.statisticLines.toString(), uploaded("home,share,base64>YSxi") && uploaded("home,tap"))

        // Then the session's pages: each tab shown and left is a page start and end, ten switches
        // are 20 events, and they reach the upload by the same rule; a gurukit screen (the statistic
        // module's own LoggingView) shown and left before them is among them.
        ServerProvider.url = backend.url
        Thread.sleep(StatisticConfig().uploadPeriodMin + 100)
        Robolectric.buildActivity(IndicatorSettingsActivity::class.java).setup().pause()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(10) {
            main.findViewById<View>(if (it % 2 == 0) R.id.check_mine else R.id.check_home).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(backend.store.statisticLines.toString(), uploaded(",我的,Page Start") && uploaded(",首页,Page End"))
        assertTrue(backend.store.statisticLines.toString(), uploaded(",个股设置页,Page Start") && uploaded(",个股设置页,Page End"))
    }
}
