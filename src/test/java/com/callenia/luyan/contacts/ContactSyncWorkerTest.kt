package com.callenia.luyan.contacts

import android.app.Activity
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.callenia.luyan.database.db.ContactsDaoOpe
import com.callenia.luyan.launch.AppLaunchManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContactSyncWorkerTest : ContactJobs() {

    /** The main screen's set-up enqueues the hourly worker, whose run syncs the book. */
    @Test
    fun hourlyWorkerIsEnqueuedAndSyncs() {
        // Robolectric leaves the app's process name empty once the manifest has application meta-data;
        // WorkManager then takes the test for a secondary process and runs nothing. A phone always names it.
        app.applicationInfo.processName = app.packageName
        book.contacts[5] = contactJson(5, "Hal")
        AppLaunchManager.setupLazyOnce(Robolectric.buildActivity(Activity::class.java).setup().get())

        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("contact_sync").get()
        assertEquals(1, work.size)
        assertEquals(true, work[0].periodicityInfo?.repeatIntervalMillis == 3_600_000L)
        until { ContactsDaoOpe.queryAll(app).map { it.name } == listOf("Hal") }
        // WorkManager records the run's end on its own thread.
        until { WorkManager.getInstance(app).getWorkInfosForUniqueWork("contact_sync").get()[0].state == WorkInfo.State.ENQUEUED }
    }
}
