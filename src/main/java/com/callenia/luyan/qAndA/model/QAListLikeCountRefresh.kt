/*
 * Event with a question id and its new like count for list rows.
 */
package com.callenia.luyan.qAndA.model

class QAListLikeCountRefresh(val id: Int, val likeCount: Int)
