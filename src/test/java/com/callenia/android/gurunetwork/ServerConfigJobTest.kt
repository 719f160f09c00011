/*
 * Opens ServerConfigActivity on the list from defaultserver.json and checks that a tapped row
 * becomes the server ServerProvider hands to WebAPI URLs. Row 0 is the current server, labelled
 * with the current title, and the other rows are the listed servers. A GuruNetwork.delegate that
 * names a host takes priority over the chosen server. That test resets the delegate in finally
 * because it is global.
 */
package com.callenia.android.gurunetwork

import android.app.Activity
import android.widget.ListView
import com.callenia.android.baseextensions.tools.ContextProvider
import com.callenia.android.gurunetwork.library.R
import com.callenia.android.gurunetwork.networking.GuruNetwork
import com.callenia.android.gurunetwork.networking.GuruNetworkProtocol
import com.callenia.android.gurunetwork.server.ServerConfigActivity
import com.callenia.android.gurunetwork.server.ServerProvider
import com.callenia.android.gurunetwork.webapi.WebAPI
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The server list of defaultserver.json, and the switch that every request then follows. */
@RunWith(RobolectricTestRunner::class)
class ServerConfigJobTest {
    @Test
    fun listsServersAndSwitches() {
        // The application context is set before the activity is built.
        ContextProvider.context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(ServerConfigActivity::class.java).setup().get()
        val list = activity.findViewById<ListView>(R.id.list_view)
        // Row 0 repeats the current server's URL, which is why the first two URLs match.
        assertEquals(listOf("http://127.0.0.1:18080", "http://127.0.0.1:18080", "http://127.0.0.1:18081"),
            (0 until list.adapter.count).map { (list.adapter.getItem(it) as com.callenia.android.gurunetwork.server.ServerItem).url })

        // Tapping row 2 finishes with RESULT_OK and the index, and switches ServerProvider's title
        // and base URL at once.
        shadowOf(list).performItemClick(2)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(2, shadowOf(activity).resultIntent.getIntExtra("index", -1))
        assertEquals("本机备用服务器", ServerProvider.title)
        // URLs built after the tap use the server just chosen.
        assertEquals("http://127.0.0.1:18081/api/messageGroups/v1", WebAPI.GetMessageGroups("/api/messageGroups/v1").url)
    }

    /** Tapping the current server (row 0) keeps its title as it was, so the list shows it once. */
    @Test
    fun keepingTheCurrentServerKeepsItsTitle() {
        ContextProvider.context = RuntimeEnvironment.getApplication()
        // Records the title before the tap for comparison afterwards.
        val title = ServerProvider.title
        val activity = Robolectric.buildActivity(ServerConfigActivity::class.java).setup().get()
        shadowOf(activity.findViewById<ListView>(R.id.list_view)).performItemClick(0)
        assertEquals(title, ServerProvider.title)
        val again = Robolectric.buildActivity(ServerConfigActivity::class.java).setup().get().findViewById<ListView>(R.id.list_view)
        // The prefix appears once, so tapping row 0 must not store the labelled title back as the
        // title.
        assertEquals("当前服务器：$title", (again.adapter.getItem(0) as com.callenia.android.gurunetwork.server.ServerItem).title)
    }

    @Test
    fun delegateHostWinsOverServerSetting() {
        // A host from the delegate wins over ServerProvider's setting.
        GuruNetwork.delegate = object : GuruNetworkProtocol {
            override val appVersionName: String? = "1.0"
            override val appVersionCode: Long? = 1
            override val deviceId: String? = "d"
            override fun baseAPIHost(): String? = "http://127.0.0.1:9"
            override fun clientLang(): String? = null
            override fun translateLang(): String? = null
        }
        try {
            assertEquals("http://127.0.0.1:9/x", WebAPI.ClearAllMessages("/x").url)
        } finally {
            // Reset in finally so the global delegate cannot leak into other tests, even when the
            // check fails.
            GuruNetwork.delegate = null
        }
    }
}
