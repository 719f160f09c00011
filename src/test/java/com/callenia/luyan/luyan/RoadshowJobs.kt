package com.callenia.luyan.luyan

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.callenia.luyan.R
import com.callenia.android.gurunetwork.roadshowapi.model.LoginModel
import com.callenia.android.gurunetwork.server.ServerProvider
import com.callenia.backend.Backend
import com.callenia.luyan.app.LoginHelper
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Roadshow and meeting jobs against one backend stand-in for the whole run (the app's Retrofit
 * APIs keep the server address they were first made with), signed in as the data file's user 1,
 * a member of company 10.
 */
abstract class RoadshowJobs {
    protected val backend get() = shared

    @Before
    fun signIn() {
        ServerProvider.url = shared.url
        signInAs(1, 10)
    }

    protected fun signInAs(uid: Int, companyID: Int) = LoginHelper.login(LoginModel(uid = uid, token = "t$uid", companyID = companyID))

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    protected fun until(seconds: Int = 10, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!condition() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(condition())
    }

    /** The activity the app started last, built and shown. */
    protected fun <T : Activity> started(type: Class<T>): T {
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The text of the app's last toast (MyToast). */
    protected fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_text)?.text?.toString()

    /** A roadshow of the data file by title. */
    protected fun rid(title: String) = backend.store.roadshows.entries.first { it.value.get("title").asString == title }.key

    companion object {
        val shared: Backend by lazy { Backend(0, File("build/backend-data.json")).start() }
    }
}
