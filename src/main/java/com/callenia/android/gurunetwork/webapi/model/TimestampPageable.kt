package com.callenia.android.gurunetwork.webapi.model

/**
 * A list item whose timestamp asks for the next page.
 */
interface TimestampPageable {
    val timestamp: Long?
}
