/*
 * Converts values to and from JSON text through one shared Gson instance: encode serializes any
 * value, and decode parses text into the caller's reified type. Both return null for null input or
 * when Gson throws, after logging the throwable under the tag "CatchAll". Since mode is fixed to
 * FULL, the whole stack trace is logged.
 */
package com.callenia.android.baseextensions.tools

import android.util.Log

import com.callenia.android.baseextensions.convenience.CatchAllLogMode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object GuruSerialization {
    val gson: Gson = Gson()

    fun encode(value: Any?): String? {
        if (value == null) return null
        val mode = CatchAllLogMode.FULL
        return try {
            gson.toJson(value)
        } catch (e: Throwable) {
            when (mode) {
                CatchAllLogMode.FULL -> Log.w("CatchAll", e)
                CatchAllLogMode.SIMPLE -> {
                    val message = e.message?.takeIf { it.isNotBlank() } ?: "unknown error"
                    Log.w("CatchAll", "${e.javaClass.simpleName}: $message")
                }
                CatchAllLogMode.NONE -> {}
            }
            null
        }
    }

    /**
     * Because this public function is inline, gson must stay public, or it could not be reached
     * from the inlined body.
     */
    inline fun <reified T> decode(value: String?): T? {
        if (value == null) return null
        val mode = CatchAllLogMode.FULL
        return try {
            // The anonymous TypeToken subclass keeps T's generic arguments, so a type like
            // List<Foo> yields Foo elements rather than maps.
            gson.fromJson<T>(value, object : TypeToken<T>() {}.type)
        } catch (e: Throwable) {
            when (mode) {
                CatchAllLogMode.FULL -> Log.w("CatchAll", e)
                CatchAllLogMode.SIMPLE -> {
                    val message = e.message?.takeIf { it.isNotBlank() } ?: "unknown error"
                    Log.w("CatchAll", "${e.javaClass.simpleName}: $message")
                }
                CatchAllLogMode.NONE -> {}
            }
            null
        }
    }
}
