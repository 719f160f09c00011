/*
 * Reports the name of the running process and compares it with the package name cached by
 * PackageInfoUtil to tell whether this is the main process. API 28 and later ask Application
 * directly. Earlier releases call ActivityThread.currentProcessName through reflection and yield
 * an empty string on a non-String result or on any throwable, which is logged under "CatchAll".
 */
package com.callenia.android.baseextensions.tools

import android.app.Application
import android.os.Build
import android.util.Log

import com.callenia.android.baseextensions.convenience.CatchAllLogMode

/**
 * 获取进程信息
 */
object ProcessUtil {
    fun getProcessName(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // API 28 之后可以直接调用该方法获取进程名字
            Application.getProcessName()
        } else // 通过反射获取，该方式使用了非 SDK api
            try {
                val activityThreadClass = Class.forName("android.app.ActivityThread")
                // currentProcessName is static, so invoke takes null as its receiver.
                val processName = activityThreadClass.getDeclaredMethod(
                    "currentProcessName"
                ).invoke(null)
                if (processName is String) {
                    processName
                } else ""
            } catch (e: Throwable) {
                val mode = CatchAllLogMode.FULL
                when (mode) {
                    CatchAllLogMode.FULL -> Log.w("CatchAll", e)
                    CatchAllLogMode.SIMPLE -> Log.w(
                        "CatchAll",
                        "${e.javaClass.simpleName}: ${e.message?.takeIf { it.isNotBlank() } ?: "unknown error"}"
                    )
                    CatchAllLogMode.NONE -> Unit
                }
                ""
            }
    }

    /**
     * 是否主进程
     */
    fun isMainProcess(): Boolean {
        // Before PackageInfoUtil.update has run, packageName is null, and a String never equals
        // null, so this returns false.
        return getProcessName() == PackageInfoUtil.packageName
    }
}
