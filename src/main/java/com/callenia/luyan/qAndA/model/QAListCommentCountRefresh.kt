/*
 * Event with a question id whose comment count the list raises by one.
 */
package com.callenia.luyan.qAndA.model

class QAListCommentCountRefresh(val id: Int)
