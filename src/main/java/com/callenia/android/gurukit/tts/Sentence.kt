/*
 * Pairs an id with text; split copies that id onto every fragment.
 */
package com.callenia.android.gurukit.tts

data class Sentence(
    val id: String,
    val content: String,
)
