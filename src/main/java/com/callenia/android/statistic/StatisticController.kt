package com.callenia.android.statistic

import android.content.Context
import android.util.Log
import com.dianping.logan.Logan
import com.dianping.logan.LoganConfig
import com.dianping.logan.SendLogRunnable
import com.dianping.logan.Util
import com.callenia.android.baseextensions.convenience.CatchAllLogMode
import com.callenia.android.baseextensions.tools.PackageInfoUtil
import com.callenia.android.statistic.loggingview.LoggingView
import com.callenia.android.statistic.uploadtask.TaskThread
import com.callenia.android.statistic.uploadtask.UploadTask
import com.callenia.android.statistic.utils.DebugLogger
import com.callenia.android.statistic.utils.DeviceInfoUtils
import com.github.kittinunf.fuel.util.encodeBase64ToString
import com.meituan.android.walle.WalleChannelReader
import com.yl.lib.privacy_replace.PrivacyFile
import java.io.File

class StatisticController private constructor(val context: Context, private val config: StatisticConfig) {
    /**
     * Sequence number for client log.
     */
    private var mCurrentSequence: Long = 0

    private var mLastUploadSequence: Long = 0

    private var mLastUploadTime: Long = 0

    /**
     * Lazy, so the thread is created and started only when the first upload task is queued.
     */
    private val mUploadThread: TaskThread by lazy {
        TaskThread(
            config.uploadPeriod
        ).also { it.start() }
    }

    // default paths
    private val defaultLoganCachePath: String =
        context.applicationContext.filesDir.absolutePath
    private val defaultLoganLagPath: String =
        context.applicationContext?.filesDir?.absolutePath + File.separator + "logan_v1"
    private val defaultStatisticCachePath: String =
        context.applicationContext?.filesDir?.absolutePath + File.separator + "glh_log_cache"

    /**
     * Runs after the default path properties above, so they are already set. Logan must be
     * initialised before the first uploadLogs call. mkdir creates only the last directory level.
     */
    init {
        val cacheDir = PrivacyFile(config.statisticCachePath ?: defaultStatisticCachePath)
        if (!cacheDir.exists()) {
            cacheDir.mkdir()
        }
        val loganConfig = LoganConfig.Builder()
            .setCachePath(config.loganCachePath ?: defaultLoganCachePath)
            .setPath(config.loganLogPath ?: defaultLoganLagPath)
            .setDay(this.config.expiredDays)
            .setEncryptKey16(this.config.encryptKey.toByteArray())
            .setEncryptIV16(this.config.encryptVI.toByteArray())
            .build()

        Logan.init(loganConfig)
        Logan.setDebug(this.config.isDebugging)
        // Also stores the current time and sequence, so shouldUpload counts from construction.
        uploadLogs() // first try to upload logs
    }

    fun eventLog(pageName: LoggingView, event: String, info: List<String>?) {
        eventLog(pageName.viewName, event, info)
    }

    fun eventLog(pageName: String?, event: String, info: List<String>?) {
        // The sequence comes from DeviceInfoUtils rather than a local counter; shouldUpload
        // subtracts the value saved at the last upload.
        mCurrentSequence =
            DeviceInfoUtils.newSequenceNumber()
        val items =
            mutableListOf(
                mCurrentSequence.toString(),
                DeviceInfoUtils.sessionId,
                pageName,
                event
            )
        // Extra info is appended after the four fixed fields, in list order.
        info?.let { items.addAll(it) }
        loganLog(items, LogType.Event)
        if (shouldUpload()) {
            uploadLogs()
        }
    }

    fun sessionLog(isGrantPrivacy: Boolean) {
        loganLog(
            mutableListOf(
                "Android " + DeviceInfoUtils.sdkVersion,
                PackageInfoUtil.versionName,
                DeviceInfoUtils.getDeviceID(context, isGrantPrivacy),
                DeviceInfoUtils.sessionId,
                DeviceInfoUtils.brand,
                DeviceInfoUtils.model,
                WalleChannelReader.getChannel(context, "example_channel")
            ),
            LogType.Session
        )
    }

    /**
     * Writes logs to Logan as one comma separated line. An event log holds:
     * 1 | Sequence number
     * 2 | Session id
     * 3 | Page name
     * 4 | Event
     * 5,...,n | Additional info
     * Any element containing `,` or `"` is written as `base64>` followed by its base64 encoding,
     * null elements are written as empty strings.
     *
     * A [LogType.Session] log holds:
     * system version, app version, device id, session_id, phone brand, phone model, channel
     */
    private fun loganLog(
        info: List<String?>,
        type: LogType
    ) {
        // Example: ["7", "s1", "home", "tap", "a,b"] becomes 7,s1,home,tap,base64>YSxi.
        val log = info.joinToString(
            separator = ",",
            transform = { element ->
                if (element != null && Regex("[,\"]").containsMatchIn(element)) {
                    "base64>" + element.encodeBase64ToString()
                } else {
                    element ?: ""
                }
            }
        )
        DebugLogger.d(log)
        Logan.w(log, type.id)
    }

    /**
     * This function is to check whether log files should be uploaded.
     * Rule is
     * 1. when the number of events since the last upload reaches [StatisticConfig.uploadCount]
     * and the last upload is longer ago than [StatisticConfig.uploadPeriodMin].
     * 2. when there are new events and the last upload is longer ago than [StatisticConfig.uploadPeriodMax].
     *
     * @return true if satisfy upload condition, otherwise false
     */
    private fun shouldUpload(): Boolean {
        val seqDiff = mCurrentSequence - mLastUploadSequence
        val timeInterval = System.currentTimeMillis() - mLastUploadTime
        // && binds tighter than ||. With the defaults 20/3000/30000: 20 events after 4 s uploads,
        // 1 event after 31 s uploads, 19 events after 10 s does not.
        return seqDiff >= config.uploadCount && timeInterval > config.uploadPeriodMin ||
                seqDiff > 0 && timeInterval > config.uploadPeriodMax
    }

    /**
     * This function will get all logs generated within [StatisticConfig.expiredDays] days.
     */
    private fun uploadLogs() {
        // Set before the asynchronous send, so events logged meanwhile do not start another upload
        // at once.
        mLastUploadTime = System.currentTimeMillis()
        mLastUploadSequence = mCurrentSequence
        // With expiredDays 30 this covers today and the 29 days before it, 86400000 ms apart.
        val timestamps =
            (0 until config.expiredDays).map { System.currentTimeMillis() - 86400000L * it }
                .toLongArray()
        //getting local logs for upload. Specific date array range can be provided through [Logan.s] method.
        val dateStrings =
            timestamps.map { timeStamp -> Util.getDateStr(timeStamp) }.toTypedArray()

        Logan.s(dateStrings, object : SendLogRunnable() {
            override fun sendLog(logFile: File?) {
                DebugLogger.d("Logan file: ${logFile?.absolutePath}")
                uploadOrCache(logFile)
                // Called after the file is handed on, whether or not logFile is null.
                finish()
            }
        })
    }

    /**
     * Log files whose name ends with '.copy' are treated as today's logs: they are cached first and
     * then all cached files are uploaded. Any other log file is uploaded directly.
     */
    private fun uploadOrCache(logFile: File?) {
        if (isTodayLog(logFile)) {
            cacheTodayLogs(logFile)
            uploadCacheFiles()
        } else {
            uploadFiles(logFile)
        }
    }

    /**
     * The cache name is the current time in milliseconds. fileNameGenerator adds -1, -2 and so on
     * while that name exists.
     */
    private fun cacheTodayLogs(logFile: File?) {//not upload right now, cache file first
        // cache new session log
        val fileName = fileNameGenerator((System.currentTimeMillis()).toString(), condition = {
            !PrivacyFile((config.statisticCachePath ?: defaultStatisticCachePath) + File.separator + it).exists()
        })
        val mode = CatchAllLogMode.FULL
        try {
            val cacheFile =
                PrivacyFile((config.statisticCachePath ?: defaultStatisticCachePath) + File.separator + fileName)
            // With a null logFile nothing is copied, but the old-file cleanup below still runs.
            logFile?.copyTo(cacheFile, overwrite = true)
        } catch (e: Throwable) {
            when (mode) {
                CatchAllLogMode.FULL -> Log.w("CatchAll", e)
                CatchAllLogMode.SIMPLE -> Log.w(
                    "CatchAll",
                    e.javaClass.simpleName + ": " + (e.message?.takeIf { it.isNotBlank() } ?: "unknown error")
                )
                CatchAllLogMode.NONE -> Unit
            }
            return
        }
        // Delete the Logan log file named like the '.copy' file without that suffix
        val loganLogFile = PrivacyFile((config.loganLogPath ?: defaultLoganLagPath) + File.separator + logFile?.name?.removeSuffix(".copy"))
        if (loganLogFile.exists()) {
            loganLogFile.delete()
        }
        removeOldCache()
    }

    /**
     * A '.copy' suffix is what marks a log as today's.
     */
    private fun isTodayLog(logFile: File?) = logFile?.name?.endsWith(".copy") == true

    /**
     * Example: if "1700" exists, it tries "1700-1", then "1700-2", until condition returns true.
     */
    private fun fileNameGenerator(fileName: String, condition: (String) -> Boolean): String {
        return if (condition(fileName)) {
            fileName
        } else {
            val name: String
            var count = 0
            if (fileName.contains("-")) {
                name = fileName.split("-")[0]
                count = fileName.split("-")[1].toInt()
            } else {
                name = fileName
            }
            fileNameGenerator("$name-${++count}", condition)
        }
    }

    private fun removeOldCache() {
        val cacheDir = PrivacyFile(config.statisticCachePath ?: defaultStatisticCachePath)
        if (!cacheDir.exists()) return

        // Sort the files by name in descending order
        val sortedFiles = cacheDir.listFiles()?.sortedByDescending { it.name } ?: return

        // Delete files that would make the total file size exceed the limit
        var totalSize = 0L
        sortedFiles.forEach { file ->
            val newTotal = totalSize + file.length()
            // A file that does not fit is deleted, but smaller files after it may still fit. With
            // 50 MiB and files of 30, 25 and 10 MiB, the 25 MiB file is deleted.
            if (newTotal > config.maxStatisticCache) {
                file.delete()
            } else {
                totalSize = newTotal
            }
        }
    }

    /**
     * Queues every file in the cache, including ones cached earlier; nothing is deleted here.
     */
    private fun uploadCacheFiles() {//upload cached logs
        val cacheFiles =
            PrivacyFile(config.statisticCachePath ?: defaultStatisticCachePath).listFiles()?.map { it.absolutePath }
        if (!cacheFiles.isNullOrEmpty()) {
            mUploadThread.addTask(UploadTask(cacheFiles))
        }
    }

    private fun uploadFiles(logFile: File?) {
        logFile ?: return
        mUploadThread.addTask(UploadTask(arrayListOf(logFile.absolutePath)))
    }

    companion object {
        fun getInstance(context: Context, config: StatisticConfig): StatisticController? {
            // The first call's context and config are kept; config passed in later calls is
            // ignored.
            if (Holder.statistic == null) {
                Holder.statistic = StatisticController(context, config)
            }
            return Holder.statistic
        }
    }

    object Holder {
        var statistic: StatisticController? = null
    }

    /**
     * Log type for statistic stuff
     */
    enum class LogType(val id: Int) {
        Session(0),
        Event(1)
    }
}
