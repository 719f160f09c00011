/*
 * Pairs each article search scope with its lowercase string value.
 */
package com.callenia.android.gurunetwork.feedsflowmodel

enum class SearchArticleType(val type: String) {
    ALL("all"),
    TITLE("title")
}
