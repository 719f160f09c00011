/*
 * A Robolectric test of NimHelper's message notice. It sets NimHelper up with a login and
 * initialises it, then sends a text message through the NIM SDK's MsgService to the same account
 * it logged in as. After the main looper drains, it checks the single notification the shadow
 * NotificationManager holds: the content text is the app name, the ticker is a fixed line, and the
 * content intent targets SplashActivity.
 */
package com.callenia.luyan.nim

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.callenia.luyan.R
import com.callenia.luyan.main.SplashActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NimHelperTest {

    /** After NIM set-up a received message shows as the app's notice, opening the splash. */
    @Test
    fun receivedMessageShowsTheAppsNotice() {
        val app = RuntimeEnvironment.getApplication()
        // setup takes the login before init runs, and the test keeps that order.
        NimHelper.setup(app, LoginInfo("u7", "token"))
        NimHelper.init()
        NIMClient.getService(MsgService::class.java).sendMessage(MessageBuilder.createTextMessage("u7", SessionTypeEnum.P2P, "你好"), false)
        // Runs the work posted to the main looper so that the notice exists before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        // single fails unless exactly one notification was posted.
        val notice = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals(app.getString(R.string.app_name), shadowOf(notice).contentText)
        assertEquals("汇路演收到一条新消息", notice.tickerText)
        assertEquals(SplashActivity::class.java.name, shadowOf(notice.contentIntent).savedIntent.component!!.className)
    }
}
