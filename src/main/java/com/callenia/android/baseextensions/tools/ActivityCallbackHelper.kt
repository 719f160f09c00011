/*
 * Runs registered callbacks on activity lifecycle events. Each override maps its event to a Timing
 * and passes it to executeTasks. executeTasks walks the shared task list in insertion order and
 * runs the actions whose timing matches or is ANY. It drops a one-time action once that action
 * returns true.
 */
package com.callenia.android.baseextensions.tools

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.callenia.android.baseextensions.convenience.safeCast
import java.util.LinkedList

object ActivityCallbackHelper : Application.ActivityLifecycleCallbacks {

    /**
     * A one-time action that returns false stays registered and is retried on the next matching
     * event.
     */
    class Action(
        val task: (FragmentActivity?) -> Boolean,
        val timing: Timing = Timing.ANY,
        val isOneTime: Boolean = false
    )

    enum class Timing {
        ANY, CREATED, STARTED, RESUMED, PAUSED, STOPPED, DESTROYED
    }

    private val tasks = LinkedList<Action>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        executeTasks(activity, Timing.CREATED)
    }

    override fun onActivityStarted(activity: Activity) {
        executeTasks(activity, Timing.STARTED)
    }

    override fun onActivityResumed(activity: Activity) {
        executeTasks(activity, Timing.RESUMED)
    }

    override fun onActivityPaused(activity: Activity) {
        executeTasks(activity, Timing.PAUSED)
    }

    override fun onActivityStopped(activity: Activity) {
        executeTasks(activity, Timing.STOPPED)
    }

    /**
     * No Timing value exists for saving state, so no tasks run here.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        executeTasks(activity, Timing.DESTROYED)
    }

    private fun executeTasks(activity: Activity, currentState: Timing) {
        val iterator = tasks.iterator()
        while (iterator.hasNext()) {
            val action = iterator.next()
            // For example, a RESUMED action runs only from onActivityResumed, while an ANY action
            // runs on all six forwarded events.
            if (action.timing == currentState || action.timing == Timing.ANY) {
                val success = action.task.invoke(activity.safeCast(FragmentActivity::class))
                if (action.isOneTime && success) {
                    // Removing through the iterator lets the list shrink mid-walk without skipping
                    // the next action.
                    iterator.remove()
                }
            }
        }
    }

    fun addTask(timing: Timing = Timing.ANY, isOneTime: Boolean = false, task: (FragmentActivity?) -> Boolean) {
        tasks.add(Action(task, timing, isOneTime))
    }
}
