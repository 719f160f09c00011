/*
 * A Task that logs its name, sleeps for time milliseconds and then reports success.
 */
package com.callenia.android.statistic.uploadtask

import android.util.Log

class TestTask(val name : String,val time: Long) :
    Task {
    @Throws(InterruptedException::class)
    override fun run() : Boolean{
        Log.d("TestTask", "$name is running $time ms")
        Thread.sleep(time)
        return true
    }
}
