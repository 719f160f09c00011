/*
 * Holds a navigation destination id and an optional argument bundle for it.
 */
package com.callenia.luyan.util.router

import android.os.Bundle

data class GlobalNavInfo(
    val destinationId: Int,
    val args: Bundle? = null
)
