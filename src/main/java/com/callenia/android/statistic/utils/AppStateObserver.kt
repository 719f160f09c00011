/*
 * Reports process-wide foreground and background changes as APP_STATE statistic events. Once
 * onContentProviderCreate registers the object with ProcessLifecycleOwner, each process resume or
 * pause logs "onResume" or "onPause". Both events are logged against a shared placeholder view
 * whose name stays null.
 */
package com.callenia.android.statistic.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.callenia.android.statistic.Statistic
import com.callenia.android.statistic.logger.StatisticLogEvent
import com.callenia.android.statistic.loggingview.LoggingView

internal object AppStateObserver : LifecycleObserver {

    /**
     * 用于 [Statistic.logEvent] 方法的参数
     */
    private val emptyLoggingView = object : LoggingView {
        override var viewName: String? = null
    }

    /**
     * 在 [android.content.ContentProvider.onCreate] 中调用
     */
    fun onContentProviderCreate() {
        // Until this runs, no app state events are logged; Lifecycle.addObserver expects to be
        // called on the main thread.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    // 在 Application 进入前台时会调用此函数
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun applicationResume() {
        Statistic.logEvent(emptyLoggingView, StatisticLogEvent.APP_STATE, listOf("onResume"))
    }

    // 在 Application 进入后台时会调用此函数
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun applicationPause() {
        Statistic.logEvent(emptyLoggingView, StatisticLogEvent.APP_STATE, listOf("onPause"))
    }

}
