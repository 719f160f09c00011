package com.callenia.android.baseextensions.convenience

/**
 * log level of catching all throwable
 *
 * @see [catchAll]
 */
enum class CatchAllLogMode {

    /**
     * do not print exeption log
     */
    NONE,

    /**
     * print full stack trace
     */
    FULL,

    /**
     * print error type and message only
     */
    SIMPLE
}
