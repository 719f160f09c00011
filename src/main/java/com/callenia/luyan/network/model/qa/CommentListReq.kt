/*
 * Comment-list request holding an optional id and a timestamp.
 */
package com.callenia.luyan.network.model.qa

class CommentListReq(
    val id: Int?,
    val timestamp: Long
)
