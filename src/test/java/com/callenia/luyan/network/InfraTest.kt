/*
 * Robolectric tests of the layers the jobs rest on. OkHttpManager decodes JSON envelopes into
 * typed messages and reports each outcome through a callback: success, error with an HTTP status,
 * or transport failure. HttpTool attaches the uid set on it to its requests. SharePrefUtil stores
 * string arrays and wipes everything on clear. NotificationCenter delivers published events to the
 * subscribers registered for that event's exact class. Two tests change global state as they run:
 * ServerProvider.url and HttpTool.uid.
 */
package com.callenia.luyan.network

import com.alibaba.fastjson.JSON
import com.callenia.android.gurunetwork.server.ServerProvider
import com.callenia.luyan.AppJobs
import com.callenia.luyan.api.bean.pub.GetClientConfigMessage
import com.callenia.luyan.main.model.CheckVersionMessage
import com.callenia.luyan.util.HttpTool
import com.callenia.luyan.util.SharePrefUtil
import com.callenia.luyan.util.notification.NotificationCenter
import com.callenia.luyan.util.notification.Subscriber
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException
import java.net.ServerSocket

/** The JSON clients, the preferences and the notification centre the jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class InfraTest : AppJobs() {
    /** What a callback of OkHttpManager was told: "success", "error <status>" or "failure". */
    private inner class Outcome<T> : LoadCallBack<T>() {
        /**
         * Stays null until a callback fires, which is what each wait polls; if several fire, only
         * the last label is kept.
         */
        var result: String? = null
        var message: T? = null
        override fun onSuccess(call: Call, response: Response, t: T) { message = t; result = "success" }
        /**
         * The label carries the status code, so the 404 case compares against the text error 404.
         */
        override fun onError(call: Call, statusCode: Int, e: Exception) { result = "error $statusCode" }
        override fun onFailure(call: Call, e: IOException) { result = "failure" }
    }

    @Test
    fun okHttpManagerDecodesEnvelopesAndReportsEachErrorPath() {
        // The error and failure paths are ignored here, so a failing request leaves msg null and
        // the wait below is never satisfied.
        val config = object : LoadCallBack<GetClientConfigMessage.ServerMsg>() {
            var msg: GetClientConfigMessage.ServerMsg? = null
            override fun onSuccess(call: Call, response: Response, t: GetClientConfigMessage.ServerMsg) { msg = t }
            override fun onError(call: Call, statusCode: Int, e: Exception) {}
            override fun onFailure(call: Call, e: IOException) {}
        }
        OkHttpManager.getInstance().postJsonRequest("/Pub/GetClientConfig", config, "{}")
        until { config.msg != null }
        assertEquals(0, config.msg!!.errCode)
        assertEquals(1, config.msg!!.data.isTestEnv)
        // A string statusCode reads the number the BaseResponse envelope carries.
        val version = object : LoadCallBack<CheckVersionMessage.ServerMsg>() {
            var msg: CheckVersionMessage.ServerMsg? = null
            override fun onSuccess(call: Call, response: Response, t: CheckVersionMessage.ServerMsg) { msg = t }
            override fun onError(call: Call, statusCode: Int, e: Exception) {}
            override fun onFailure(call: Call, e: IOException) {}
        }
        OkHttpManager.getInstance().postJsonRequest("/api/app/vercheck", version, JSON.toJSONString(CheckVersionMessage.ReqMsg()))
        until { version.msg != null }
        assertEquals("200", version.msg!!.statusCode)
        // Both fields decode as text: statusCode gives 200 and lastVer gives 0, each as a string.
        assertEquals("0", version.msg!!.result.lastVer)

        val missing = Outcome<GetClientConfigMessage.ServerMsg>()
        // An unknown path still gets an HTTP response, so it ends in onError with 404, not in
        // onFailure.
        OkHttpManager.getInstance().postJsonRequest("/no/such/path", missing, "{}")
        until { missing.result != null }
        assertEquals("error 404", missing.result)

        // ServerSocket(0) takes a free port from the system and use closes it at once, so nothing
        // is left listening there.
        val closedPort = ServerSocket(0).use { it.localPort }
        // ServerProvider.url is global, so every later request in this test goes to the closed
        // port and ends in onFailure.
        ServerProvider.url = "http://127.0.0.1:$closedPort"
        val unreachable = Outcome<GetClientConfigMessage.ServerMsg>()
        OkHttpManager.getInstance().postJsonRequest("/Pub/GetClientConfig", unreachable, "{}")
        until { unreachable.result != null }
        assertEquals("failure", unreachable.result)
    }

    @Test
    fun httpToolSendsTheSignedInUser() {
        var body: String? = null
        // Resets body before each request, so each wait is on a fresh response and not on the
        // previous one.
        fun profile() {
            body = null
            HttpTool.post("/UserProfile/v2/GetMyProfile", object : Callback {
                override fun onFailure(call: Call, e: IOException) { body = "failure" }
                // string reads the whole body once; a null body fails on the !!.
                override fun onResponse(call: Call, response: Response) { body = response.body!!.string() }
            }, "{}")
            until { body != null }
        }
        // The uid set here decides the answer: uid 1 gets a profile whose data.uid is 1, and uid 0
        // gets errCode 401.
        HttpTool.uid = "1"
        profile()
        assertEquals(1, JSON.parseObject(body).getJSONObject("data").getIntValue("uid"))
        HttpTool.uid = "0"
        profile()
        assertEquals(401, JSON.parseObject(body).getIntValue("errCode"))
    }

    @Test
    fun preferencesKeepArraysAndClearOnLogout() {
        val app = RuntimeEnvironment.getApplication()
        // A key never saved reads as an empty array, not null.
        assertArrayEquals(arrayOf<String>(), SharePrefUtil.getStringArray(app, "urls"))
        SharePrefUtil.saveStringArray(app, "urls", arrayOf("a", "b"))
        // The second save replaces the first: saving a, b and then c reads back as just c.
        SharePrefUtil.saveStringArray(app, "urls", arrayOf("c"))
        assertArrayEquals(arrayOf("c"), SharePrefUtil.getStringArray(app, "urls"))
        SharePrefUtil.saveString("HttpToken", "t")
        // clear removes both the single string and the array, as the two assertions below check.
        SharePrefUtil.clear()
        assertNull(SharePrefUtil.getString("HttpToken", null))
        assertArrayEquals(arrayOf<String>(), SharePrefUtil.getStringArray(app, "urls"))
    }

    /**
     * Open, so that OtherEvent can subclass it for the exact-class check.
     */
    open class Event
    class OtherEvent : Event()

    @Test
    fun notificationCentreDeliversByExactClassInOrderUntilUnsubscribed() {
        val seen = ArrayList<String>()
        val center = NotificationCenter()
        lateinit var first: Subscriber<Event>
        /**
         * lateinit lets the lambda name itself, so it unsubscribes during its own first delivery.
         */
        first = Subscriber { seen.add("first"); center.unsubscribe(Event::class.java, first) }
        center.subscriber(Event::class.java, first)
        center.subscriber(Event::class.java, Subscriber { seen.add("second") })
        center.publish(Event())
        /**
         * OtherEvent is a subclass of Event, yet it reaches neither subscriber, because delivery
         * matches the exact class.
         */
        center.publish(OtherEvent())
        center.publish(Event())
        /**
         * Trace: the first publish reaches first, which then unsubscribes, and second is still
         * called; OtherEvent reaches nobody; the third publish reaches second alone.
         */
        assertEquals(listOf("first", "second", "second"), seen)
    }
}
