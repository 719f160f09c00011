/*
 * Keeps values in the app's private SharedPreferences as strings: a String is stored as it is, and
 * any other value is stored as JSON made by GuruSerialization.encode and read back with its Gson
 * instance. Both get and set pick the preferences file the same way, using the package name when
 * no name is given. Neither does anything without a ContextProvider context: get yields null and
 * set returns without writing. The with function wraps get and set as a property delegate.
 */
package com.callenia.android.baseextensions.manager

import android.content.Context
import android.util.Log
import com.callenia.android.baseextensions.convenience.CatchAllLogMode
import com.callenia.android.baseextensions.tools.ContextProvider
import com.callenia.android.baseextensions.tools.GuruSerialization
import com.google.gson.reflect.TypeToken
import java.util.UUID
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object SharedPreferencesManager {
    @PublishedApi
    internal fun getUnderlyingString(key: String, name: String? = null): String? {
        val context = ContextProvider.context ?: return null
        val preferences = context.getSharedPreferences(name ?: context.packageName, Context.MODE_PRIVATE)
        // Random default tells a missing key apart from a stored value
        val unknown = UUID.randomUUID().toString()
        var result: String? = null
        // Fixed to FULL, so the whole throwable is logged.
        val mode = CatchAllLogMode.FULL
        try {
            result = preferences.getString(key, unknown)
        } catch (e: Throwable) {
            when (mode) {
                CatchAllLogMode.FULL -> Log.w("CatchAll", e)
                CatchAllLogMode.SIMPLE -> {
                    val message = e.message?.takeIf { msg -> !msg.isBlank() } ?: "unknown error"
                    Log.w("CatchAll", "${e.javaClass.simpleName}: $message")
                }
                CatchAllLogMode.NONE -> Unit
            }
        }
        // A result left null by a caught exception passes this check and is returned as null.
        if (result != unknown) {
            return result
        }
        return null
    }

    inline fun <reified T : Any> get(key: String, name: String? = null) : T? {
        // Strings skip JSON parsing, which matches set storing them unencoded.
        if (T::class.java == String::class.java) {
            return getUnderlyingString(key, name) as T?
        }
        getUnderlyingString(key, name)?.let {
            val mode = CatchAllLogMode.FULL
            try {
                // The anonymous TypeToken captures the reified T with its type arguments, so a
                // type such as List<Int> is parsed with its element type.
                return GuruSerialization.gson.fromJson<T>(it, object : TypeToken<T>() {}.type)
            } catch (e: Throwable) {
                when (mode) {
                    CatchAllLogMode.FULL -> Log.w("CatchAll", e)
                    CatchAllLogMode.SIMPLE -> {
                        val message = e.message?.takeIf { msg -> !msg.isBlank() } ?: "unknown error"
                        Log.w("CatchAll", "${e.javaClass.simpleName}: $message")
                    }
                    CatchAllLogMode.NONE -> Unit
                }
            }
        }
        // Reached when the key is missing or the JSON cannot be parsed into T.
        return null
    }

    fun set(key: String, value: Any?, name: String? = null) {
        val context = ContextProvider.context ?: return
        val preferences = context.getSharedPreferences(name ?: context.packageName, Context.MODE_PRIVATE)
        val editor = preferences?.edit() ?: return
        if (value != null) {
            // A value that cannot be encoded leaves the stored entry untouched
            val str = if (value is String) value else GuruSerialization.encode(value) ?: return
            editor.putString(key, str) ?: editor.remove(key)
        } else {
            // Passing null deletes the key.
            editor.remove(key)
        }
        editor.apply()
    }

    /**
     * The delegate has no cache, so every property read goes back to preferences and parses again.
     */
    inline fun <reified T : Any> with(key: String, name: String? = null): ReadWriteProperty<Any, T?> =
        object : ReadWriteProperty<Any, T?> {
            override fun getValue(thisRef: Any, property: KProperty<*>): T? =
                get(key, name)

            override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
                set(key, value, name)
            }
        }
}
