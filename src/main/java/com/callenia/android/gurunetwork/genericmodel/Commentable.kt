/*
 * Describes an item that can receive comments, with its id and comment-closed flag.
 */
package com.callenia.android.gurunetwork.genericmodel

import com.callenia.android.gurunetwork.webapi.model.DynamicSource
import com.callenia.android.gurunetwork.webapi.model.UserInfo

/**
 * Model that can be commented
 */
interface Commentable {
    val id: Int?
    val closeComment: Boolean?
    val targetUser: UserInfo? get() = null
    val targetCommentId: Int? get() = null
    val dynamicSource: DynamicSource?
}
