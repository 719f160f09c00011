/*
 * Three categories, each carrying a type string equal to its constant name.
 */
package com.callenia.android.gurunetwork.webapi.model

enum class TelegramCategory(val type: String) {
    ALL("ALL"),
    INTERPRETATION("INTERPRETATION"), IMPORTANT("IMPORTANT")
}
