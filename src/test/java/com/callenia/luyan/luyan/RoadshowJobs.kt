package com.callenia.luyan.luyan

import android.app.Activity
import com.callenia.luyan.AppJobs
import com.callenia.android.gurunetwork.roadshowapi.model.LoginModel
import com.callenia.luyan.app.LoginHelper
import org.junit.Before

/** Roadshow and meeting jobs against the backend stand-in, signed in as the data file's user 1, a member of company 10. */
abstract class RoadshowJobs : AppJobs() {
    @Before
    fun signInAsMember() {
        signInAs(1, 10)
    }

    protected fun signInAs(uid: Int, companyID: Int) = LoginHelper.login(LoginModel(uid = uid, token = "t$uid", companyID = companyID))

    /** The next start of this screen, built and shown. */
    protected fun <T : Activity> started(type: Class<T>): T = open(type, nextStart(type))

    /** A roadshow of the data file by title. */
    protected fun rid(title: String) = backend.store.roadshows.entries.first { it.value.get("title").asString == title }.key
}
