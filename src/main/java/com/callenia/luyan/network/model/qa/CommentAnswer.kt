/*
 * Request body that pairs an integer id with answer text content.
 */
package com.callenia.luyan.network.model.qa

class CommentAnswer(val id: Int, val content: String)
