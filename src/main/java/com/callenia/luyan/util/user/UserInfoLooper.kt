/*
 * Schedules the periodic profile refresh on the main looper. After a start, the first
 * updateUserInfo call comes after 5 s, and each run then posts itself again 2 minutes later.
 * Stopping removes the pending run, and isStart turns repeated starts into no-ops.
 */
package com.callenia.luyan.util.user

import android.os.Handler
import android.os.Looper

internal object UserInfoLooper {
    /**
     * 120,000 ms between runs.
     */
    private const val INTERVAL_TIME = 60 * 2 * 1000L
    private var isStart = false
    private var mLoopTask: Runnable? = null
    internal var mHandler: Handler? = null

    fun startLoopTask() {
        if (isStart) {
            return
        }
        mHandler = Handler(Looper.getMainLooper())
        mLoopTask = object : Runnable {
            override fun run() {
                GuruUserService.updateUserInfo()
                mHandler?.postDelayed(this, INTERVAL_TIME)
            }
        }

        mHandler?.postDelayed(mLoopTask!!, 5 * 1000)
        isStart = true
    }

    fun stopLoopTask() {
        mLoopTask?.run {
            //取消线程任务
            mHandler?.removeCallbacks(this)
        }

        isStart = false
    }
}
