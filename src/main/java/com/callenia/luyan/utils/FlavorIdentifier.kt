/*
 * Writes one fixed debug log line under the FlavorIdentifier tag.
 */
package com.callenia.luyan.utils

import android.util.Log

object FlavorIdentifier {
    fun log() {
        Log.d("FlavorIdentifier", "run in original")
    }
}
