/*
 * Saves and restores a nested scroll layout's position for each post id, keeping a map of post id
 * to ArticleReadHistoryBean under one SharedPreferencesManager key. save reads the map, adds a
 * timestamped bean holding the layout's scroll bundle, trims it to the newest entries and writes
 * it back. restore only reads the map and hands the matching bundle back to the layout.
 */
package com.callenia.android.guruuicomponent.article

import android.os.Bundle
import com.callenia.android.baseextensions.manager.SharedPreferencesManager
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout

/**
 * 默认保存100个，超过100自动清理
 */
internal object ArticleReadPositionUtil {
    // 保存最近X条数据
    private const val MAX_SIZE = 100
    private const val ARTICLE_POSITION = "article_position"

    fun save(coordinatorLayout: QMUIContinuousNestedScrollLayout?, postId: Int?) {

        coordinatorLayout ?: return
        postId ?: return
        val map = SharedPreferencesManager.get<MutableMap<Int, ArticleReadHistoryBean>>(
            ARTICLE_POSITION, null
        ) ?: HashMap()

        val bean = ArticleReadHistoryBean()
        bean.postId = postId
        bean.timestamp = System.currentTimeMillis()
        val bundle = Bundle()
        coordinatorLayout.saveScrollInfo(bundle)
        bean.bundle = bundle

        // Overwrites any earlier entry for the same post, so each post keeps one entry with the
        // latest position.
        map[postId] = bean
        trimToSize(map)

        SharedPreferencesManager.set(ARTICLE_POSITION, map)
    }

    fun restore(coordinatorLayout: QMUIContinuousNestedScrollLayout?, postId: Int?) {
        coordinatorLayout ?: return
        postId ?: return

        val map = SharedPreferencesManager.get<Map<Int, ArticleReadHistoryBean>>(
            ARTICLE_POSITION, null
        )
        val history = map?.get(postId) ?: return
        coordinatorLayout.restoreScrollInfo(history.bundle)
    }

    private fun trimToSize(map: MutableMap<Int, ArticleReadHistoryBean>) {
        // 超过最大个数则删除老的数据
        val size = map.size
        if (size > MAX_SIZE) {
            // Example: with 103 entries, sorting by timestamp ascending takes the first 3 (oldest)
            // and removes them, leaving 100; a null timestamp sorts first.
            val oldest = map.values.sortedBy {
                it.timestamp
            }.take(size - MAX_SIZE)
            oldest.forEach {
                map.remove(it.postId)
            }
        }
    }
}
