/*
 * Q&A detail model: it inherits every QAItem field, passes id on to QAItem's constructor, and adds
 * an optional list of comments.
 */
package com.callenia.luyan.network.model.qa

import java.io.Serializable

class QADetail(id: Int) : QAItem(id) {
    val comments: ArrayList<CommentItem>? = null

    /**
     * All server fields are nullable. isLike and likeNum are var, so a like toggle can update an
     * item in place.
     */
    class CommentItem(
        val id: Int?,
        val commentTime: Long?,
        val content: String?,
        var isLike: Boolean?,
        var likeNum: Int?,
        val portraitUrl: String?,
        val replyContent: String?,
        val replyPortraitUrl: String?,
        val replyTime: Int?,
        val replyUid: Int?,
        val replyUserName: String?,
        val uid: Int?,
        val userName: String?,
        val regionName: String?
    ) : Serializable {
        //前端缓存的字段
        var collapseText: String? = null
        var couldExpand: Boolean? = null
        var isExpanding: Boolean? = null
    }
}
