/*
 * Tracks the resumed activity with a weak reference that is set on RESUMED and cleared on PAUSED.
 * It runs callers' work on that activity now or at a later resume.
 */
package com.callenia.android.baseextensions.tools

import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

/**
 * 跟踪当前处于前台的 Activity
 */
object ActivityProvider {
    private var foregroundActivityWR: WeakReference<FragmentActivity>? = null

    fun getForegroundActivity(): FragmentActivity? {
        // Yields null after a pause, after collection, or while the activity is finishing.
        return foregroundActivityWR?.get()?.takeIf { !it.isFinishing }
    }

    init {
        ActivityCallbackHelper.addTask(ActivityCallbackHelper.Timing.RESUMED) {
            foregroundActivityWR = it?.let { WeakReference(it) }
            true
        }

        ActivityCallbackHelper.addTask(ActivityCallbackHelper.Timing.PAUSED) {
            foregroundActivityWR?.clear()
            true
        }
    }

    fun requestForegroundActivity(task: (FragmentActivity) -> Boolean) {
        val foregroundActivity = getForegroundActivity()
        // With no activity, or when the task returns false, the task is queued as one-time and
        // retried on each resume until it returns true.
        if (foregroundActivity == null || !task(foregroundActivity)) {
            ActivityCallbackHelper.addTask(ActivityCallbackHelper.Timing.RESUMED, true) { activity ->
                activity?.let {
                    task(it)
                } ?: false
            }
        }
    }

    fun initialize() {
        // do nothing
    }
}
