package com.callenia.luyan.mine

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.callenia.android.gurunetwork.server.ServerProvider
import com.callenia.backend.Backend
import com.callenia.luyan.app.MyApplication
import com.callenia.luyan.main.model.UserDetail
import com.callenia.luyan.network.OkHttpManager
import com.callenia.luyan.util.HttpTool
import com.callenia.luyan.util.SharePrefUtil
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Mine jobs against the backend stand-in, signed in as user 1 of the data file. One stand-in
 * serves the whole test run: the app's Retrofit APIs keep the server address they were made with.
 */
abstract class MineJobs {
    companion object {
        val backend: Backend by lazy { Backend(0, File("build/backend-data.json")).start() }
    }

    @Before
    fun signIn() {
        ServerProvider.url = backend.url
        backend.store.run { profiles.clear(); attestations.clear(); follows.clear(); feedback.clear(); messages.clear(); closedAccounts.clear() }
        signInAs(1, "测试用户")
    }

    protected fun signInAs(uid: Int, nick: String) {
        val user = UserDetail().apply { this.uid = uid; nickname = nick }
        SharePrefUtil.saveString("user_detail", JSON.toJSONString(user))
        MyApplication.getInst().user = user
        MyApplication.getInst().hasLogin = true
        HttpTool.uid = "$uid"
        OkHttpManager.uid = "$uid"
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    protected fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(condition())
    }

    /** The texts an activity's window shows. */
    protected fun texts(activity: Activity): List<String> = views<TextView>(activity.window.decorView).map { it.text.toString() }
}

fun allViews(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

inline fun <reified T : View> views(root: View): List<T> = allViews(root).filterIsInstance<T>()
