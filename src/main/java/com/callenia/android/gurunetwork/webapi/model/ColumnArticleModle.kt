/*
 * Serializable article summary: title and creation timestamp.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

/**
 * All fields are mutable and default to null.
 */
@Serializable
data class ColumnArticleModle(
    // 标题
    var title: String? = null,
    // 时间
    var createTimestamp: Long? = null
)
