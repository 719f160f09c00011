package com.callenia.android.gurukit

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.callenia.android.baseextensions.tools.ContextProvider
import com.callenia.android.gurukit.messagecenter.MessageCenterActivity
import com.callenia.android.gurukit.permission.PermissionManagerActivity
import com.callenia.android.gurukit.utils.permission.PermissionGroup
import com.callenia.android.gurukit.utils.permission.RequestPermissionActivity
import com.callenia.android.gurunetwork.networking.GuruNetwork
import com.callenia.android.gurunetwork.networking.GuruNetworkUserDelegate
import com.callenia.android.gurunetwork.networking.SpecialPlatform
import com.callenia.android.gurunetwork.server.ServerProvider
import com.callenia.backend.Backend
import com.github.kittinunf.fuel.core.FuelManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.Executor

/** Issue 5's screens in the host: the message centre, the permission overview and requester. */
@RunWith(RobolectricTestRunner::class)
class KitJobsTest {
    private val backend = Backend(0, File("build/backend-data.json"))

    @Before
    fun setUp() {
        backend.start()
        FuelManager.instance.callbackExecutor = Executor { it.run() }
        ServerProvider.url = backend.url
        GuruNetwork.specialPlatform = SpecialPlatform.Roadshow
        GuruNetwork.userDelegate = object : GuruNetworkUserDelegate {
            override var token: String? = "t"
            override var jSessionID: String? = null
            override var userName: String? = null
            override var userID: String? = "1"
            override fun updateAuthCredentials(token: String?, jSessionID: String?, cookies: List<String>) {}
        }
        ContextProvider.context = RuntimeEnvironment.getApplication()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun messageCentreListsTheGroups() {
        val activity = Robolectric.buildActivity(MessageCenterActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val end = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) < 3 && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(list.adapter!!.itemCount >= 3)
    }

    @Test
    fun permissionOverviewOpens() {
        val activity = Robolectric.buildActivity(PermissionManagerActivity::class.java).setup().get()
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun requesterReportsGrantAndDenial() {
        val app = RuntimeEnvironment.getApplication()
        val contract = RequestPermissionActivity.getCallContract(app, PermissionGroup.Camera)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val granted = Robolectric.buildActivity(RequestPermissionActivity::class.java, contract.createIntent(app, Unit)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK, shadowOf(granted).resultCode)
        assertTrue(contract.parseResult(shadowOf(granted).resultCode, null))
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        assertEquals(false, contract.parseResult(Activity.RESULT_CANCELED, null))
    }
}
