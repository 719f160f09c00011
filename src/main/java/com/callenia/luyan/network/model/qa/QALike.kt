/*
 * Like request holding the liked item's id and a type string.
 */
package com.callenia.luyan.network.model.qa

class QALike(
    val likeId: Int,
    val type: String
)
