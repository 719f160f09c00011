package com.callenia.android.statistic

import android.content.Context
import com.baidu.mobstat.StatService
import com.callenia.android.statistic.channel.ChannelProvider
import com.callenia.android.statistic.logger.StatisticLogEvent
import com.callenia.android.statistic.loggingview.LoggingView

object Statistic {
    internal var sStatisticController: StatisticController? = null

    var uploadBaseURL: String? = null
        private set
    var uploadPath: String? = null
        private set
    var isDebugging = false
        private set

    /**
     * Consumer must invoke this method to initialize Logan library.
     * isAgreedPrivacy is passed on to the device id lookup of the session log.
     */
    fun init(context: Context, config: StatisticConfig, isAgreedPrivacy: Boolean) {
        // Only the first call builds the controller and copies the config values; later calls keep
        // the first config and only run browseMode(true) again.
        if (sStatisticController == null) {
            isDebugging = config.isDebugging
            uploadBaseURL = config.uploadBaseUrl
            uploadPath = config.uploadPath
            sStatisticController = StatisticController.getInstance(context, config)?.apply {
                sessionLog(isAgreedPrivacy)
            }
        }
        // Runs on every call, so calling init after startThirdParty turns browse mode back on.
        StatService.browseMode(true)
    }

    /**
     * Consumer must invoke this method to initialize Baidu library.
     */
    fun startThirdParty(context: Context) {
        StatService.browseMode(false)
        StatService.setAppChannel(context, ChannelProvider.channel, true)
        StatService.start(context)
    }

    /**
     * Consumer must invoke this method to log an event. Must be called after [init].
     *
     * @param page triggered from
     * @param event event to log
     * @param info additional info. Can be null
     */
    fun logEvent(page: LoggingView, event: StatisticLogEvent, info: List<String>? = null) {
        logEvent(page.viewName, event.name, info)
    }

    /**
     * Consumer must invoke this method to log an event. Must be called after [init].
     *
     * @param viewName triggered from
     * @param eventName event string
     * @param info additional info. Can be null
     */
    fun logEvent(viewName: String?, eventName: String, info: List<String>? = null) {
        // Before init the controller is null, so the event is dropped without notice.
        sStatisticController?.eventLog(viewName, eventName, info)
    }

    /**
     * Consumer must to invoke this method to update logging config.
     *
     * @param base The url of backend to receive log files
     * @param path Path for log file
     */
    fun updateUploadPath(base: String, path: String) {
        // Overrides the values that init copied from the config.
        uploadBaseURL = base
        uploadPath = path
    }
}
