/*
 * Drives the update download end to end. acceptUpdate shows the update dialog in its downloading
 * state and has UpdateManager start the download service for version 99. It then builds that
 * started service with Robolectric so its start command runs. The first test waits for the dialog
 * to close, then checks the progress broadcasts, the service stopping and the saved file. The
 * second marks both networks as down, broadcasts the connectivity change and expects the service
 * to stop itself with a toast. The @Before reset has to run first, because UpdateManager keeps a
 * static instance and DownloadAPKService a static running flag.
 */
package com.callenia.luyan.config

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.widget.ProgressBar
import com.callenia.luyan.AppJobs
import com.callenia.luyan.R
import com.callenia.luyan.main.helper.UpdateDialogHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

/** The update dialog's download runs in DownloadAPKService, its progress coming back to the dialog. */
@RunWith(RobolectricTestRunner::class)
class DownloadApkServiceTest : AppJobs() {
    private val app get() = RuntimeEnvironment.getApplication()

    /** A fresh UpdateManager, and no service left running by an earlier test of this JVM. */
    @Before
    fun freshUpdateManager() {
        // Clears the static updateManager field by reflection, so no manager from an earlier test
        // carries over into newInstance below.
        UpdateManager::class.java.getDeclaredField("updateManager").run { isAccessible = true; set(null, null) }
        DownloadAPKService.isRunning = false
    }

    /** The update dialog in its downloading state, and the service UpdateManager starts for version 99 from [url]. */
    private fun acceptUpdate(url: String = "${backend.url}/apk/luyan-99.apk"): DownloadAPKService {
        val screen = screen()
        UpdateDialogHelper(true, screen).showDownloading(true)
        val updates = UpdateManager.newInstance(app)
        updates.checkAPK(99)
        updates.setUrl(url)
        updates.startService()
        // Under Robolectric, startService only records the intent. The test reads it back, checks
        // that it targets DownloadAPKService, and builds the service from it, running onCreate and
        // then onStartCommand with flags 0 and start id 1.
        val start = shadowOf(app).nextStartedService
        assertEquals(DownloadAPKService::class.java.name, start.component!!.className)
        return Robolectric.buildService(DownloadAPKService::class.java, start).create().startCommand(0, 1).get()
    }

    @Test
    fun downloadReportsProgressToTheDialogAndStopsWhenDone() {
        acceptUpdate()
        val shown = dialog()!!
        assertTrue(shown.findViewById<ProgressBar>(R.id.progress).isShown)
        until { !shown.isShowing }
        val reports = shadowOf(app).broadcastIntents.filter { it.action == "UpdateReceiver" }
        // Only the broadcasts that carry a progress extra are kept. The list must be exactly
        // [100], so one progress report at 100 is expected.
        assertEquals(listOf(100), reports.filter { it.hasExtra("progress") }.map { it.getIntExtra("progress", -1) })
        assertTrue(reports.last().getBooleanExtra("isFinish", false))
        assertEquals(DownloadAPKService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        // The file saved for version 99 must begin with "PK", the zip signature that every APK
        // carries.
        assertTrue(java.io.File(UpdateManager.getInstance().getSaveFileName("99")).readText().startsWith("PK"))
    }

    @Test
    fun losingTheNetworkStopsTheDownload() {
        val updating = acceptUpdate("${backend.url}/gone/luyan-99.apk")
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Both mobile and Wi-Fi are set to DISCONNECTED, so no network type is left up when the
        // change broadcast is handled.
        listOf(ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI).forEach {
            shadowOf(connectivity).setNetworkInfo(it, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, it, 0, true, NetworkInfo.State.DISCONNECTED))
        }
        app.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        // Broadcasts are delivered on the main looper, so it is idled before checking that the
        // service stopped itself.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertTrue(shadowOf(updating).isStoppedBySelf)
        assertEquals("网络断开,下载被中断", ShadowToast.getTextOfLatestToast())
    }
}
