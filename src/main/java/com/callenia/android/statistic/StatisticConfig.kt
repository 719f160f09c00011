/*
 * Holds settings that Statistic.init and the controller read: upload endpoint, Logan and cache
 * paths, retention days, upload thresholds and cache size cap.
 */
package com.callenia.android.statistic

class StatisticConfig {
    var uploadBaseUrl: String? = null
    var uploadPath: String? = null
    var isDebugging: Boolean = false
    var loganCachePath: String? = null
    var loganLogPath: String? = null
    var statisticCachePath: String? = null

    var expiredDays = 30
    var uploadCount = 20
    var uploadPeriodMin = 3000L // 3 seconds
    var uploadPeriodMax = 30000L // 30 seconds
    /**
     * Byte cap for the cache folder; removeOldCache keeps files in descending name order and
     * deletes any file that would push the total past it.
     */
    var maxStatisticCache = 50 * 1024 * 1024 // 50 MiB
    var uploadPeriod = 3000L // 3 seconds
    internal var encryptKey: String = "YOUR_16_BYTE_KEY"
    internal var encryptVI: String = "YOUR_16_BYTE_IV_"
}
