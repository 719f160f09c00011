package com.callenia.luyan.luyan

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.callenia.luyan.AppJobs
import com.callenia.luyan.R
import com.callenia.android.gurunetwork.roadshowapi.model.LoginModel
import com.callenia.luyan.app.LoginHelper
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Roadshow and meeting jobs against the backend stand-in, signed in as the data file's user 1, a member of company 10. */
abstract class RoadshowJobs : AppJobs() {
    @Before
    fun signInAsMember() {
        signInAs(1, 10)
    }

    protected fun signInAs(uid: Int, companyID: Int) = LoginHelper.login(LoginModel(uid = uid, token = "t$uid", companyID = companyID))

    /** The activity the app started last, built and shown. */
    protected fun <T : Activity> started(type: Class<T>): T {
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The text of the app's last toast (MyToast). */
    protected fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_text)?.text?.toString()

    /** A roadshow of the data file by title. */
    protected fun rid(title: String) = backend.store.roadshows.entries.first { it.value.get("title").asString == title }.key
}
