/*
 * Request body that pairs an answer id with its edited content text.
 */
package com.callenia.luyan.network.model.qa

class EditAnswer(val id: Int, val content: String)
