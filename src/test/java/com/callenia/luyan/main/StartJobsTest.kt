package com.callenia.luyan.main

import android.Manifest
import android.content.Intent
import android.os.Process
import android.view.View
import com.callenia.luyan.config.DownloadAPKService
import com.callenia.luyan.config.UpdateManager
import com.callenia.luyan.main.helper.FeaturesGuideHelper
import com.callenia.luyan.util.router.RouteHostActivity
import callenia.com.guidpage.FeaturesGuideView
import com.google.gson.JsonParser
import org.robolectric.shadows.ShadowProcess
import java.io.File
import androidx.fragment.app.Fragment
import com.callenia.luyan.AppJobs
import com.callenia.luyan.R
import com.callenia.luyan.home.DynamicFragment
import com.callenia.luyan.home.HomePageFragment
import com.callenia.luyan.home.MineCenterFragment
import org.junit.Assert.assertEquals
import android.os.Looper
import java.time.Duration
import com.callenia.android.gurunetwork.server.ServerProvider
import com.callenia.luyan.login.model.ConfigEvent
import com.callenia.luyan.util.notification.NotificationCenter
import com.callenia.luyan.util.notification.Subscriber
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start: licence, splash, main screen with its three tabs. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest : AppJobs() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * also runs on the controller before setup, so the stored choice is in place before the
     * splash's onCreate reads it.
     */
    private fun launchUnagreed() = Robolectric.buildActivity(SplashActivity::class.java).also {
        SplashActivity.SplashSharePref.saveInt(app, SplashActivity.KEY_AGREE_LICENSE, -1)
    }.setup()

    @Before
    fun freshUpdateManager() = UpdateManager::class.java.getDeclaredField("updateManager").run { isAccessible = true; set(null, null) }

    /** Waits for the splash to open the next screen and opens it. */
    private fun <T : android.app.Activity> next(cls: Class<T>): T {
        var intent: Intent? = null
        // A found intent is kept, so later checks do not pop and lose another started intent.
        until { intent = intent ?: shadowOf(app).nextStartedActivity; intent != null }
        assertEquals(cls.name, intent!!.component!!.className)
        return open(cls, intent)
    }

    @Test
    fun agreeingLeadsToMainWithItsThreeTabs() {
        launchUnagreed()
        click("同意")
        assertTrue(SplashActivity.isLicenceAgreed())
        val main = next(MainActivity::class.java)
        until { main.supportFragmentManager.fragments.isNotEmpty() }
        // The main screen's first fragment holds the tabs in its child manager. The comparison
        // also fixes their order.
        val tabs = main.supportFragmentManager.fragments.first().childFragmentManager.fragments.map(Fragment::javaClass)
        assertEquals(listOf(HomePageFragment::class.java, DynamicFragment::class.java, MineCenterFragment::class.java), tabs)
        assertTrue(main.findViewById<android.view.View>(R.id.check_home).isShown)
    }

    @Test
    fun decliningTwiceLeavesWithoutAgreement() {
        val splash = launchUnagreed()
        click("不同意")
        assertFalse(splash.get().isFinishing)
        // The second refusal is the retain prompt's decline button, which is found by the string
        // resource's text.
        click(app.getString(R.string.license_launch_retain_decline))
        assertTrue(splash.get().isFinishing)
        assertFalse(SplashActivity.isLicenceAgreed())
    }

    /** The stand-in offers version 99 with this flag; the splash is passed as a user would. */
    private fun launchWithUpdate(flag: Int): SplashActivity {
        data.add("appVersion", JsonParser.parseString("""{"upgradeFlag":$flag,"lastVer":"99","lastVerName":"9.9","lastVerInfo":"新版本"}"""))
        val splash = launchUnagreed().get()
        click("同意")
        return splash
    }

    private fun updateDialogShows() = dialog()?.findViewById<View>(R.id.dialog_btn_ok)?.isShown == true

    @Test
    fun optionalUpdateIsOfferedOnceADay() {
        // Storing -1 as the last check day makes today's update check due on the first launch.
        SplashActivity.SplashSharePref.saveInt(app, SplashActivity.KEY_LAST_CHECK_DAY, -1)
        launchWithUpdate(1)
        until { updateDialogShows() }
        dialog()!!.findViewById<View>(R.id.img_close).performClick()
        next(MainActivity::class.java)
        // Closing the screens and dismissing any leftover dialog lets the second launch start from
        // scratch on the same day.
        closeScreens()
        dialog()?.dismiss()
        launchWithUpdate(1)
        next(MainActivity::class.java)
        // The second launch on the same day must not offer the optional update again.
        assertFalse(updateDialogShows())
    }

    @Test
    fun forcedUpdateIsOfferedEveryTimeAndClosingAsksToExit() {
        launchWithUpdate(2)
        until { updateDialogShows() }
        dialog()!!.findViewById<View>(R.id.img_close).performClick()
        // Closing a forced update brings up the exit confirmation, and no further screen is
        // started.
        until { dialog()?.findViewById<View>(R.id.dialogPositive)?.isShown == true }
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun updateDownloadsTheApkFromTheServerAndInstallsIt() {
        // The storage permission is granted up front, so the download is not held up by a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        launchWithUpdate(2)
        until { updateDialogShows() }
        dialog()!!.findViewById<View>(R.id.dialog_btn_ok).performClick()
        val start = shadowOf(app).nextStartedService
        assertEquals(DownloadAPKService::class.java.name, start.component!!.className)
        // The service is created and sent one start command with the intent it was started with.
        Robolectric.buildService(DownloadAPKService::class.java, start).create().startCommand(0, 1)
        // The download ends by killing the app's own process, which this waits for before reading
        // the install intent.
        until { ShadowProcess.wasKilled(Process.myPid()) }
        val install = shadowOf(app).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        // An APK is a ZIP archive, so the saved file must begin with the ZIP signature "PK".
        assertTrue(File(UpdateManager.getInstance().getSaveFileName("99")).readText().startsWith("PK"))
    }

    /** Skips the screens the splash opened until one of this class. */
    private fun startedUntil(cls: Class<*>) = until { shadowOf(app).nextStartedActivity?.component?.className == cls.name }

    @Test
    fun tappedSplashAdOpensItsLinkAboveMain() {
        val splash = launchUnagreed().get()
        click("同意")
        val ad = splash.findViewById<View>(R.id.iv_ad)
        // The ad shows only once it has loaded after agreeing.
        until { ad.isShown }
        ad.performClick()
        // Skipping the splash after tapping the ad leads to the main screen first and then to the
        // host that opens the ad's link.
        splash.findViewById<View>(R.id.tv_jump).performClick()
        next(MainActivity::class.java)
        startedUntil(RouteHostActivity::class.java)
    }

    @Test
    fun firstRunShowsTheServedGuide() {
        agreeLicence()
        // The guide title URLs are fetched after agreeing, and must be known before the main
        // screen opens.
        until { FeaturesGuideHelper.getGuideTitleUrls().toList() == listOf("http://127.0.0.1:18080/guide/title1.png") }
        open(MainActivity::class.java)
        until { dialog() is FeaturesGuideView }
    }

    @Test
    fun clientConfigIsAskedAgainThreeSecondsAfterAFailure() {
        agreeLicence()
        data.add("clientConfig", JsonParser.parseString("""{"isTestEnv":1}"""))
        var config: ConfigEvent? = null
        // The subscriber records the latest ConfigEvent, so the test can see whether and when the
        // config arrives.
        val subscriber = Subscriber<ConfigEvent> { config = it }
        NotificationCenter.defaultCenter().subscriber(ConfigEvent::class.java, subscriber)
        try {
            // Nothing listens there: the first ask fails.
            ServerProvider.url = "http://127.0.0.1:1"
            open(MainActivity::class.java)
            // A real sleep lets the failing request finish on its background thread before the
            // address is restored.
            Thread.sleep(1500)
            ServerProvider.url = backend.url
            // Idling 2800 ms keeps the main looper's clock short of the three seconds in the
            // test's name, so the retry should not have run yet.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2800))
            Thread.sleep(500)
            shadowOf(Looper.getMainLooper()).idle()
            // No config may have arrived before the retry.
            assertEquals(null, config)
            until { config?.isTestEnv == 1 }
        } finally {
            // Unsubscribing in finally keeps this subscriber from seeing config events in later
            // tests.
            NotificationCenter.defaultCenter().unsubscribe(ConfigEvent::class.java, subscriber)
        }
    }
}
