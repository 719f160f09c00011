/*
 * Pairs a numeric id with a name; equality compares both fields.
 */
package com.callenia.luyan.mine.bean

data class Industry(
        var id: Int,
        var name: String
)
