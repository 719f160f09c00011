package com.callenia.android.statistic

import com.callenia.backend.Backend
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Job 96: events go through Logan and the upload queue to the stand-in's statistic upload. */
@RunWith(RobolectricTestRunner::class)
class StatisticJobTest {
    private val backend = Backend(0, File("build/backend-data.json")).start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun eventsReachTheUploadOnceTheCountIsMet() {
        // The app's start-up (AppLaunchManager.setup) initialised Statistic with the default
        // config: an upload once 20 events follow the last one, and at least 3 s after it.
        Statistic.updateUploadPath(backend.url, "/api/statistic/upload")
        Thread.sleep(StatisticConfig().uploadPeriodMin + 100)
        repeat(20) { Statistic.logEvent("home", "tap") }
        assertTrue(backend.store.statisticLines.isEmpty())
        Statistic.logEvent("home", "share", listOf("a,b"))
        val deadline = System.currentTimeMillis() + 10_000
        while (backend.store.statisticLines.none { it.contains("home,share,base64>YSxi") } && System.currentTimeMillis() < deadline) Thread.sleep(50)
        val lines = backend.store.statisticLines
        assertTrue(lines.toString(), lines.any { it.endsWith("home,tap") } && lines.any { it.endsWith("home,share,base64>YSxi") })
    }
}
