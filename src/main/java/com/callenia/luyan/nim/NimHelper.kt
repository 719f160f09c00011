package com.callenia.luyan.nim

import android.content.Context
import android.graphics.Color
import com.callenia.luyan.R
import com.callenia.luyan.app.App
import com.callenia.luyan.main.SplashActivity
import com.callenia.luyan.util.common.DirectoryUtil
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.StatusBarNotificationConfig
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization
import com.netease.nimlib.sdk.msg.model.IMMessage

object NimHelper {
    var account: String? = null
    var token: String? = null

    private val messageNotifierCustomization =
        object : MessageNotifierCustomization() {
            // Ignores nick and message, so the notification body never shows message text.
            override fun makeNotifyContent(nick: String, message: IMMessage): String {
                return App.instance.resources.getString(R.string.app_name)
            }

            override fun makeTicker(nick: String, message: IMMessage): String? {
                return "汇路演收到一条新消息"
            }

            override fun makeRevokeMsgTip(revokeAccount: String, item: IMMessage): Void? {
                return null
            }
        }

    /**
     * loginInfo is passed to NIMClient.config unchanged and may be null.
     */
    fun setup(context: Context, loginInfo: LoginInfo?) {
        NIMClient.config(
                context,
                loginInfo,
                NimHelper.getOptions()
        )
    }

    /**
     * Call this after setup, so the SDK starts with the options given there.
     */
    fun init() {
        NIMClient.initSDK()

    }

    private fun getOptions(): SDKOptions {
        val options = SDKOptions()
        options.statusBarNotificationConfig = loadStatusBarNotificationConfig()
        // NIM files go under a "nim" folder inside the app's file root, as in "<root>/nim".
        options.sdkStorageRootPath = DirectoryUtil.roadShowFileRoot + "/nim"
        options.databaseEncryptKey = "NETEASE"
        options.preloadAttach = true
        options.messageNotifierCustomization = messageNotifierCustomization
        options.sessionReadAck = true
        options.reducedIM = true
        return options
    }

    private fun loadStatusBarNotificationConfig(): StatusBarNotificationConfig {
        val config = StatusBarNotificationConfig()
        // Tapping a message notification opens SplashActivity.
        config.notificationEntrance = SplashActivity::class.java
        config.notificationSmallIconId = R.drawable.ic_launcher
        // Together with makeNotifyContent, this keeps sender and content out of the status bar.
        config.titleOnlyShowAppName = true
        config.notificationColor = App.instance.resources.getColor(R.color.primary)
        config.notificationSound = "android.resource://com.chumi.mingyihuimian/raw/msg"
        config.ledARGB = Color.GREEN
        // The LED blinks 1000 ms on and 1500 ms off, which is a 2.5 s cycle.
        config.ledOnMs = 1000
        config.ledOffMs = 1500
        return config
    }
}
