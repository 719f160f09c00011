package com.callenia.android.baseextensions.convenience

/**
 * NOTICE: inline function
 */
inline fun <reified T : Enum<T>> enumValueOrNull(name: String): T? =
    T::class.java.enumConstants?.firstOrNull { it?.name?.equals(name, ignoreCase = true) == true }
