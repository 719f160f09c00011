package com.callenia.android.gurukit

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.callenia.android.gurukit.messagecenter.MessageCenterActivity
import com.callenia.android.gurukit.permission.PermissionManagerActivity
import com.callenia.android.gurukit.utils.permission.PermissionGroup
import com.callenia.android.gurukit.utils.permission.RequestPermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Issue 5's screens in the host: the message centre, the permission overview and requester. */
@RunWith(RobolectricTestRunner::class)
class KitJobsTest : BackendJobs() {
    @Test
    fun messageCentreListsTheGroups() {
        val activity = Robolectric.buildActivity(MessageCenterActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        until { (list.adapter?.itemCount ?: 0) >= 3 }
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
