/*
 * Stores one post's saved scroll offsets as a string-to-int map. The bundle setter copies each key
 * in with getInt and merges with existing entries, and the getter copies them all out.
 */
package com.callenia.android.guruuicomponent.article

import android.os.Bundle

class ArticleReadHistoryBean {
    private val offsets = HashMap<String, Int>()

    var postId: Int? = null
    var timestamp: Long? = null
    var bundle: Bundle
    get() {
        val bundle = Bundle()
        offsets.keys.forEach {
            bundle.putInt(it, offsets[it] ?: return@forEach)
        }
        return bundle
    }
    set(value) {
        value.keySet().forEach {
            this.offsets[it] = value.getInt(it)
        }
    }
}
