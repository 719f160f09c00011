/*
 * Serializable data holder for a tag's numeric id and display name.
 */
package com.callenia.luyan.mine.bean

import java.io.Serializable

data class Tag(
        var tagId: Long,
        var tagName: String) : Serializable
