// Stand-in for the URL router com.rensavan.urlrouter, which no registry serves: only the members this app calls.
package com.rensavan.urlrouter

import android.content.Context

/**
 * One matched URL: the [variables] taken from the path pattern and the [queries] of [url].
 */
class Result(
    val context: Context,
    val url: String,
    val variables: Values,
    val queries: Values,
) {
    /** Text values read by name; a missing name or a number that does not parse gives "" or 0. */
    class Values(private val values: Map<String, String>) {
        fun getString(key: String): String = values[key].orEmpty()

        fun getInt(key: String): Int = values[key]?.toIntOrNull() ?: 0

        fun getLong(key: String): Long = values[key]?.toLongOrNull() ?: 0L
    }
}
