// Stand-in for PrivacySentry (com.yl.lib), which no registry serves: only the members this app calls.
package com.yl.lib.sentry.hook

/**
 * Settings for [PrivacySentry.Privacy.init]; each setter returns the builder for chaining.
 */
class PrivacySentryBuilder {
    /** Name of the file the audit result would be written to. */
    var resultFileName: String? = null
        private set

    /** True while the user has not agreed to the privacy policy. */
    var isVisitorModel: Boolean = false
        private set

    var isFileResultEnabled: Boolean = false
        private set

    /** How long, in milliseconds, calls are watched after start. */
    var watchTime: Long = 0L
        private set

    fun configResultFileName(fileName: String): PrivacySentryBuilder = apply { resultFileName = fileName }

    fun configVisitorModel(visitorModel: Boolean): PrivacySentryBuilder = apply { isVisitorModel = visitorModel }

    fun enableFileResult(enable: Boolean): PrivacySentryBuilder = apply { isFileResultEnabled = enable }

    fun configWatchTime(watchTime: Long): PrivacySentryBuilder = apply { this.watchTime = watchTime }
}
