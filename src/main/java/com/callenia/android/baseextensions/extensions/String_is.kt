/*
 * Checks only length: 11 for "86", 8 for "852", anything else passes.
 */
package com.callenia.android.baseextensions.extensions

fun String.isValidPhoneNumber(countryCode: String? = null): Boolean = when (countryCode) {
    "86" -> length == 11
    "852" -> length == 8
    else -> true
}
