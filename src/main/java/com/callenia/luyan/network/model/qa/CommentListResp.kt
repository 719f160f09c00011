/*
 * Comment-list response holding an optional total count and QADetail.CommentItem entries.
 */
package com.callenia.luyan.network.model.qa

class CommentListResp(
    val totalCount: Int?,
    val list: List<QADetail.CommentItem>
)
