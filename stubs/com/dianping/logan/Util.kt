// Stands in for Logan's Util (not served): the day name a log file is kept under.
package com.dianping.logan

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Util {
    @JvmStatic
    fun getDateStr(time: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(time))
}
