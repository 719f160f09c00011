/*
 * Checks the certification flow under Robolectric. It covers choosing an identity and submitting
 * the form. It also covers how the backend's attestation and review state appear on the result
 * screen and the mine tab. Tests seed backend.store.attestations by uid and, for a review outcome,
 * the attestationReviews object in backend.data. They then wait with until for the screens to
 * reflect that state. Screens started for a result are read through the shadow, and their results
 * are delivered back by hand.
 */
package com.callenia.luyan.mine.renzheng

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.callenia.luyan.R
import com.callenia.luyan.app.MyApplication
import com.callenia.luyan.mine.MineJobs
import com.callenia.luyan.mine.MyselfActivity
import com.callenia.luyan.mine.SelectIdentityActivity
import com.callenia.luyan.renzheng.AuthActivity
import com.callenia.luyan.renzheng.AuthFragment
import com.callenia.luyan.renzheng.AuthResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CertificationJobsTest : MineJobs() {

    /** Each identity opens the certification form preset to it; a submitted form closes the choice. */
    @Test
    fun chosenIdentityPresetsTheForm() {
        val controller = Robolectric.buildActivity(SelectIdentityActivity::class.java, SelectIdentityActivity.getCallIntent(MyApplication.getInst(), false)).setup()
        val activity = controller.get()
        activity.findViewById<View>(R.id.investment_org_layout).performClick()
        // nextStartedActivityForResult dequeues the request, so the second click's request is read
        // fresh further down.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AuthActivity::class.java.name, started.intent.component!!.className)
        // Choosing an investment organisation sets KEY_SELECT_TYPE to true.
        assertTrue(started.intent.getBooleanExtra(AuthActivity.KEY_SELECT_TYPE, false))
        activity.findViewById<View>(R.id.listed_company_layout).performClick()
        // A listed company sets the extra to false. The check uses true as the default, so a
        // missing extra would fail it.
        assertFalse(shadowOf(activity).nextStartedActivityForResult.intent.getBooleanExtra(AuthActivity.KEY_SELECT_TYPE, true))

        // A cancelled result leaves the choice screen open; only RESULT_OK finishes it.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        assertFalse(activity.isFinishing)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertTrue(activity.isFinishing)
    }

    /** The card the camera read fills the form, and the submission reaches the stand-in as "inCheck". */
    @Test
    fun certificationIsSubmitted() {
        val activity = Robolectric.buildActivity(AuthActivity::class.java, AuthActivity.getCallIntent(MyApplication.getInst(), true)).setup().get()
        val form = activity.supportFragmentManager.fragments.filterIsInstance<AuthFragment>().single()
        // The card data is handed straight to the fragment's result handler under the URL, NAME,
        // POSITION and COMPANY extras, so no camera screen runs.
        form.onActivityResult(17, 18, Intent().putExtra("URL", "http://127.0.0.1/card.jpg").putExtra("NAME", "张三")
            .putExtra("POSITION", "投资经理").putExtra("COMPANY", "乙资本"))
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_ok, 0)
        until { activity.isFinishing }
        // The !! fails the test if nothing was stored for uid 1.
        val submitted = backend.store.attestations["1"]!!
        // The form was opened with true, and the stored identity is expected to be institution.
        assertEquals(listOf("张三", "投资经理", "乙资本", "http://127.0.0.1/card.jpg", "institution"),
            listOf("name", "position", "companyName", "nameCard", "identity").map { submitted[it] })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(AuthResultActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The status is read through MineRoutes.attestation for uid 1 rather than from the stored
        // form fields.
        assertEquals("inCheck", backend.store.let { com.callenia.backend.MineRoutes.attestation(backend, "1")["status"] })
    }

    /** The result screen shows the state the stand-in holds. */
    @Test
    fun resultScreenShowsTheReviewState() {
        // No review entry is added, so the result screen is expected to show the waiting text.
        backend.store.attestations["1"] = mapOf("id" to 1, "name" to "张三", "position" to "董秘", "companyName" to "甲公司", "nameCard" to "c.jpg", "identity" to "company")
        val activity = Robolectric.buildActivity(AuthResultActivity::class.java).setup().get()
        val waiting = activity.getString(R.string.auth_waiting)
        until { waiting in texts(activity) }
        // The company identity is expected to appear as the listed-company label.
        assertTrue(activity.getString(R.string.listed_company) in texts(activity))
    }

    /** A passed review shows on the mine tab: the certified mark, and the company entry for a company identity. */
    @Test
    fun passedReviewShowsOnTheMineTab() {
        backend.store.attestations["1"] = mapOf("id" to 1, "name" to "张三", "position" to "董秘", "companyName" to "甲公司", "nameCard" to "c.jpg", "identity" to "company")
        // A checkPass entry for uid 1 in attestationReviews is what the mine tab is expected to
        // show as passed.
        backend.data.getAsJsonObject("attestationReviews").add("1", com.google.gson.JsonObject().apply { addProperty("status", "checkPass") })
        val activity = Robolectric.buildActivity(MyselfActivity::class.java).setup().get()
        until { activity.findViewById<View>(R.id.iv_vip).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_ir).visibility)
        // After the tab loads, the application's user is expected to carry isAuth 1.
        assertEquals(1, MyApplication.getInst().user.isAuth)
    }

    /** Certification states: a denied review shows the failure, its reason and the way to certify again. */
    @Test
    fun deniedReviewShowsItsReason() {
        // The test runs as user 2, and no review for uid 2 is seeded in this test.
        signInAs(2, "路演助手")
        backend.store.attestations["2"] = mapOf("id" to 1, "name" to "李四", "position" to "分析师", "companyName" to "丙基金", "nameCard" to "c.jpg", "identity" to "institution")
        val activity = Robolectric.buildActivity(AuthResultActivity::class.java).setup().get()
        until { activity.getString(R.string.auth_failed) in texts(activity) }
        // Only the end of the text is matched, so any text before the reason is allowed.
        assertTrue(texts(activity).any { it.endsWith("名片不清晰") })
        assertTrue(activity.getString(R.string.investment_org) in texts(activity))
        // The go-auth entry is found by its text under the content view.
        activity.findViewById<View>(android.R.id.content).let { root ->
            com.callenia.luyan.mine.views<android.widget.TextView>(root).first { it.text == activity.getString(R.string.go_auth) }.performClick()
        }
        assertEquals(SelectIdentityActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
