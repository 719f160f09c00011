/*
 * Runs a block and returns null instead of throwing on any Throwable, which is logged as a warning
 * according to the chosen mode.
 */
package com.callenia.android.baseextensions.convenience

import android.util.Log

@PublishedApi
internal const val CATCH_ALL_TAG = "CatchAll"

inline fun <T> catchAll(logMode: CatchAllLogMode = CatchAllLogMode.FULL, block: () -> T): T? {
    return try {
        block()
    } catch (e: Throwable) {
        when (logMode) {
            CatchAllLogMode.FULL -> Log.w(CATCH_ALL_TAG, e)
            // A null or blank message is logged as unknown error.
            CatchAllLogMode.SIMPLE -> Log.w(CATCH_ALL_TAG, "${e.javaClass.simpleName}: ${e.message?.takeIf { it.isNotBlank() } ?: "unknown error"}")
            CatchAllLogMode.NONE -> Unit
        }
        null
    }
}
