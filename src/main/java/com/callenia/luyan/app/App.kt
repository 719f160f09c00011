/*
 * This is the application entry point. It sets up privacy monitoring as soon as the base context
 * attaches, then in onCreate runs launch setup, forces day appearance and logs the build flavor.
 * The constructor publishes the object as instance, so static code can reach the application
 * before either callback runs.
 */
package com.callenia.luyan.app

import android.app.Application
import android.content.Context

import com.callenia.android.guruuicomponent.darkmode.AppearanceMode
import com.callenia.android.guruuicomponent.darkmode.DarkModeUtils
import com.callenia.luyan.launch.AppLaunchManager
import com.callenia.luyan.main.SplashActivity
import com.callenia.luyan.utils.FlavorIdentifier
import com.yl.lib.sentry.hook.PrivacySentry
import com.yl.lib.sentry.hook.PrivacySentryBuilder

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

open class App : Application() {
    /**
     * Shared executor with no core threads and at most three threads. Idle threads end after 60
     * seconds, and tasks wait in an unbounded queue.
     */
    val threadPool: ThreadPoolExecutor = ThreadPoolExecutor(0, 3, 60L, TimeUnit.SECONDS,
            LinkedBlockingQueue())

    override fun onCreate() {
        super.onCreate()
        initial()
        FlavorIdentifier.log()
    }


    private fun initial() {
        AppLaunchManager.setup()
        DarkModeUtils.applyMode(AppearanceMode.DAY)
    }


    init {
        instance = this
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        setupPrivacySentry()
    }

    private fun setupPrivacySentry() {
        // Until the licence is agreed, the monitor runs in visitor mode. Watch time is 30 × 60 ×
        // 1000 = 1,800,000 ms, which is 30 minutes.
        val isLicenceAgreed = SplashActivity.isLicenceAgreed()
        val builder = PrivacySentryBuilder()
            .configResultFileName("buyer_privacy")
            .configVisitorModel(!isLicenceAgreed)
            .enableFileResult(false)
            .configWatchTime(30 * 60 * 1000L)
        PrivacySentry.Privacy.init(this, builder)
        if (isLicenceAgreed) {
            if (!PrivacySentry.Privacy.hasShowPrivacy()) {
                PrivacySentry.Privacy.updatePrivacyShow() //上报隐私策略已授权信息
            }
        }
    }


    companion object {
        lateinit var instance: App
    }
}
