/*
 * Counts started activities through its STARTED and STOPPED tasks. It publishes the foreground
 * state in isAppAtForeground from a main-dispatcher scope. Calling initialize only forces the init
 * block to register these tasks.
 */
package com.callenia.android.baseextensions.tools

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

object AppStatusUtil {
    val isAppAtForeground = MutableStateFlow(false)
    internal var pageCount = 0
    private val scope = CoroutineScope(Job() + Dispatchers.Main)

    init {
        ActivityCallbackHelper.addTask(ActivityCallbackHelper.Timing.STARTED) {
            pageCount++
            scope.launch {
                updateForegroundState(pageCount)
            }
            true
        }

        ActivityCallbackHelper.addTask(ActivityCallbackHelper.Timing.STOPPED) {
            pageCount--

            // 非主进程中将计数归零
            if (!ProcessUtil.isMainProcess()) pageCount = 0

            scope.launch {
                updateForegroundState(pageCount)
            }
            true
        }
    }

    private suspend fun updateForegroundState(pageCount: Int) {
        // Only counts 0 and 1 emit. For example, the first start emits true and the last stop
        // emits false, while 2 or more emit nothing.
        when (pageCount) {
            0 -> {
                isAppAtForeground.emit(false)
            }
            1 -> {
                isAppAtForeground.emit(true)
            }
        }
    }

    fun initialize() {
        // do nothing
    }
}
