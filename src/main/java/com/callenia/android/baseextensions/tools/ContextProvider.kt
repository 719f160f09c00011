package com.callenia.android.baseextensions.tools

import android.annotation.SuppressLint
import android.content.Context

/**
 * Application context for code that has none at hand. Nothing sets it on its own: the Application
 * assigns it at start-up (`ContextProvider.context = application`). Until then it is null, and
 * callers skip their work.
 */
@SuppressLint("StaticFieldLeak")
object ContextProvider {
    var context: Context? = null
}
