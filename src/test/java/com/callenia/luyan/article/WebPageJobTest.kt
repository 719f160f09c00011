/*
 * Opens the web view screen on a page of the test backend and calls its JavaScript bridge directly
 * through Robolectric's shadow. It checks the user the bridge reports and that share opens the
 * share dialog.
 */
package com.callenia.luyan.article

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.callenia.android.gurukit.webview.GuruWebViewActivity
import com.callenia.android.gurukit.webview.GuruWebViewInterface
import com.callenia.luyan.company.AppJobs
import com.callenia.luyan.util.shareUtils.dialog.ShareDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A web page's bridge answers through the app's delegate: the signed-in user and the share dialog. */
@RunWith(RobolectricTestRunner::class)
class WebPageJobTest : AppJobs() {
    @Test
    fun bridgeSeesUserAndShares() {
        val activity = launch<GuruWebViewActivity>(GuruWebViewActivity.getCallIntent(app, backend.url + "/page"))
        val web = views(activity.window.decorView).filterIsInstance<WebView>().first()
        // The shadow returns the object registered under the name NativeInterface.
        val bridge = shadowOf(web).getJavascriptInterface("NativeInterface") as GuruWebViewInterface
        // The base class's @Before signs in user 1 first, so the bridge reports a login and id 1.
        assertTrue(bridge.isLogined())
        assertEquals(1, bridge.getUserId())
        bridge.share("路演", "摘要", "https://m.app.example/news/301", null, null)
        until { activity.supportFragmentManager.fragments.any { it is ShareDialog } }
    }
}
