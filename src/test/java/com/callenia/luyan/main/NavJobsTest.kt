/*
 * Checks that the navigation-graph host and PageRouter lead to the expected screens. Each check
 * first triggers a route. It then takes the intent the app last started from Robolectric's shadow
 * application, and either compares that intent's component or action, or opens it as a
 * RouteHostActivity and reads the class of the fragment the nav host shows. Each test first calls
 * agreeLicence and takes screen() as the context to route from.
 */
package com.callenia.luyan.main

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import com.callenia.android.gurukit.webview.GuruWebViewActivity
import com.callenia.luyan.AppJobs
import com.callenia.luyan.GlobalRoutePagesGraphDirections
import com.callenia.luyan.R
import com.callenia.luyan.company.CompanyDetailV2Activity
import com.callenia.luyan.home.PerformanceMeetingFragment
import com.callenia.luyan.home.SubscribeCompanyFragment
import com.callenia.luyan.home.TotalMetingFragment
import com.callenia.luyan.luyan.roadshowlist.RoadShowListFragment
import com.callenia.luyan.mine.AboutUsFragment
import com.callenia.luyan.mine.LuyanHelperFragment
import com.callenia.luyan.mine.MineMarkOrAppointLuyanFragment
import com.callenia.luyan.mine.SettingFragment
import com.callenia.luyan.util.router.PageRouter
import com.callenia.luyan.util.router.RouteHostActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The navigation-graph host and the URL router. */
@RunWith(RobolectricTestRunner::class)
class NavJobsTest : AppJobs() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Each call pops one started intent, so every route must be followed by exactly one call to
     * stay in step.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    /** The page the host shows for a started RouteHostActivity intent. */
    private fun hosted(intent: Intent): Class<*> {
        // Only intents for RouteHostActivity can be hosted; any other component fails the check
        // here.
        assertEquals(RouteHostActivity::class.java.name, intent.component!!.className)
        val host = open(RouteHostActivity::class.java, intent)
        val nav = host.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The primary navigation fragment of the nav host is the destination shown. The !! fails
        // if nothing is shown.
        return nav.childFragmentManager.primaryNavigationFragment!!.javaClass
    }

    @Test
    fun hostOpensEachGlobalDestination() {
        agreeLicence()
        val page0 = screen()
        // Two actions, the global TotalMetingFragment and the calendar roadshow, both lead to
        // TotalMetingFragment.
        val destinations = mapOf(
            GlobalRoutePagesGraphDirections.actionGlobalRoadShowFragment().actionId to RoadShowListFragment::class.java,
            GlobalRoutePagesGraphDirections.actionGlobalSettingFragment().actionId to SettingFragment::class.java,
            GlobalRoutePagesGraphDirections.actionGlobalMarkFragment().actionId to MineMarkOrAppointLuyanFragment::class.java,
            GlobalRoutePagesGraphDirections.actionGlobalSubscribeCompanyFragment().actionId to SubscribeCompanyFragment::class.java,
            GlobalRoutePagesGraphDirections.actionGlobalPerformanceFragment().actionId to PerformanceMeetingFragment::class.java,
            GlobalRoutePagesGraphDirections.actionGlobalTotalMetingFragment().actionId to TotalMetingFragment::class.java,
            GlobalRoutePagesGraphDirections.actionGlobalAboutFragment().actionId to AboutUsFragment::class.java,
            GlobalRoutePagesGraphDirections.actionGlobalMeetingManager().actionId to LuyanHelperFragment::class.java,
            GlobalRoutePagesGraphDirections.actionGlobalCalendarRoadShow().actionId to TotalMetingFragment::class.java,
        )
        // Every action is routed from the same page0, and each routing is matched with the intent
        // it started.
        for ((action, page) in destinations) {
            RouteHostActivity.routeToNavigate(page0, action)
            assertEquals(page, hosted(started()))
        }
    }

    /** A host recreated (a rotation) keeps its page once, with the graph's start page under it. */
    @Test
    fun recreatedHostKeepsItsPageOnce() {
        agreeLicence()
        RouteHostActivity.routeToNavigate(screen(), GlobalRoutePagesGraphDirections.actionGlobalAboutFragment().actionId)
        // recreate after setup rebuilds the host from its saved state with the same intent, as a
        // rotation would.
        val host = Robolectric.buildActivity(RouteHostActivity::class.java, started()).setup().recreate()
        val nav = (host.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // The page asked for is shown once, not pushed a second time by the recreation.
        assertEquals(R.id.aboutFragment, nav.currentDestination!!.id)
        // The entry below it is the settings page, which this check treats as the graph's start
        // page.
        assertEquals(R.id.settingFragment, nav.previousBackStackEntry!!.destination.id)
        // Tears down the recreated host.
        host.pause().stop().destroy()
    }

    @Test
    fun routerSendsRegisteredUrlsToTheirScreensAndOthersToTheWebPage() {
        agreeLicence()
        val page = screen()
        PageRouter.route(page, "https://portal-a.example/company/101.html")
        // A company URL with a numeric id opens the company detail screen directly, not through
        // the host.
        assertEquals(CompanyDetailV2Activity::class.java.name, started().component!!.className)
        PageRouter.route(page, "https://portal-b.example/roadshow/calendar")
        // Registered paths on the second portal host also lead into the host.
        assertEquals(TotalMetingFragment::class.java, hosted(started()))
        PageRouter.route(page, "https://portal-a.example/news")
        assertEquals(PerformanceMeetingFragment::class.java, hosted(started()))
        PageRouter.route(page, "https://portal-a.example/roadshows/upcoming")
        assertEquals(RoadShowListFragment::class.java, hosted(started()))
        // A path that matches no pattern (letters where the id's digits go) and an unknown host
        // open the web page.
        for (url in listOf("https://portal-a.example/company/abc", "https://elsewhere.example/company/101")) {
            PageRouter.route(page, url)
            val web = started()
            assertEquals(GuruWebViewActivity::class.java.name, web.component!!.className)
        }
        // A non-web scheme is handed off as an ACTION_VIEW intent rather than opened in the app.
        PageRouter.route(page, "tel:10086")
        assertEquals(Intent.ACTION_VIEW, started().action)
    }
}
