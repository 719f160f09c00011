/*
 * Open request body that holds only a nullable Q&A id, for subclasses to extend.
 */
package com.callenia.luyan.network.model.qa

open class QAIdRequest(
    val id: Int?
)
