/*
 * Installs a process-wide handler for uncaught exceptions. On a crash it runs an optional
 * interceptor, prints the trace, clears its activity record, launches the given class in a new
 * task and ends the process. Lifecycle callbacks push each activity when it is created and drop it
 * when it is destroyed, so the stack holds live activities in creation order. init builds one
 * instance and registers it in both roles.
 */
package com.callenia.android.gurukit.utils

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import java.util.Stack
import kotlin.system.exitProcess

/**
 * 捕获程序crash，重启应用
 */
class CrashHandler private constructor(
    private val context: Application?,
    private val clazz: Class<*>,
    private val interceptor: ((t: Thread?, e: Throwable?) -> Unit)?
) :
    Thread.UncaughtExceptionHandler,
    Application.ActivityLifecycleCallbacks {

    /**
     * The last element is the most recently created activity that is still alive.
     */
    private val activityStack = Stack<Activity>()

    private fun getCurrentActivity(): Activity? =
        if (activityStack.empty()) null else activityStack.lastElement()

    override fun onActivityDestroyed(activity: Activity) {
        removeActivity(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityStack.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun uncaughtException(t: Thread?, e: Throwable?) {
        interceptor?.invoke(t, e)
        e?.printStackTrace()
        removeAllActivities()
        val intent = Intent(
            context,
            clazz
        )
        // NEW_TASK is needed because the start comes from an Application context rather than an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context?.startActivity(intent)
        // The process exits with status 0 right after the start request; with a null context
        // nothing is launched, but the process still exits.
        exitProcess(0)
    }

    private fun removeAllActivities() {
        // Removes entries from the top until the stack is empty; this only drops references and
        // does not finish the activities.
        while (true) {
            getCurrentActivity()?.apply {
                removeActivity(this)
            } ?: break
        }
    }

    private fun removeActivity(activity: Activity) {
        activityStack.remove(activity)
    }

    companion object {
        fun init(
            context: Application?,
            clazz: Class<*>,
            interceptor: ((t: Thread?, e: Throwable?) -> Unit)?
        ) {
            val handler = CrashHandler(context, clazz, interceptor)
            Thread.setDefaultUncaughtExceptionHandler(handler)
            context?.registerActivityLifecycleCallbacks(handler)
        }
    }
}
