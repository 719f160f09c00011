/*
 * Request body that pairs the replied-to id with the reply text.
 */
package com.callenia.luyan.network.model.qa

class ReplyComment(val replyId: Int, val content: String)
