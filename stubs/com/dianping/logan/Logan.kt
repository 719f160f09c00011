// Stands in for Logan (Meituan-Dianping log library, not served): appends each log line to the
// file of its day and hands the files of asked days to a SendLogRunnable, today's as a ".copy" so
// that writing goes on. Plain text; one background thread, as Logan's.
package com.dianping.logan

import java.io.File
import java.util.concurrent.Executors

object Logan {
    private val worker = Executors.newSingleThreadExecutor()
    private var config: LoganConfig? = null
    private var debug = false

    @JvmStatic
    fun init(config: LoganConfig) {
        this.config = config
        File(config.path).mkdirs()
    }

    @JvmStatic
    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    @JvmStatic
    fun w(log: String, type: Int) {
        val dir = config?.path ?: return
        worker.execute {
            File(dir, Util.getDateStr(System.currentTimeMillis())).appendText("$type,$log\n")
            if (debug) println("Logan: $type,$log")
        }
    }

    @JvmStatic
    fun s(dates: Array<String>, runnable: SendLogRunnable) {
        val dir = config?.path ?: return
        worker.execute {
            val today = Util.getDateStr(System.currentTimeMillis())
            dates.map { File(dir, it) }.filter { it.isFile }.forEach { file ->
                runnable.file = if (file.name == today) file.copyTo(File(dir, "${file.name}.copy"), true) else file
                runnable.run()
            }
        }
    }
}
