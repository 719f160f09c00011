package com.callenia.android.gurunetwork.research.model

/**
 * A speaker's position, as picked from the list or typed in.
 */
interface Position {
    val position: String?
    val customPosition: String?
}
