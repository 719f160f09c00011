package com.callenia.android.statistic.uploadtask

/**
 * A unit of work for TaskThread; run returns whether it succeeded.
 */
interface Task {
    @Throws(InterruptedException::class)
    fun run(): Boolean
}
