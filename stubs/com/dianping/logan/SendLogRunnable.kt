// Stands in for Logan's SendLogRunnable (not served): receives each log file that Logan.s hands
// over; finish() tells Logan the file is done with.
package com.dianping.logan

import java.io.File

abstract class SendLogRunnable : Runnable {
    internal var file: File? = null

    abstract fun sendLog(logFile: File?)

    override fun run() = sendLog(file)

    fun finish() {
        file = null
    }
}
