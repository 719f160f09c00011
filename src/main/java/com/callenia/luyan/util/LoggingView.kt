package com.callenia.luyan.util

interface LoggingView {
    fun getViewName():String

    /**
     * The default null means the event carries no extra parameters.
     */
    fun eventParams(event: String):List<String>? {
        return null
    }
}
