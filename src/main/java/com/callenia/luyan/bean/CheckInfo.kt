/*
 * A mutable pair of a text label and whether it is checked.
 */
package com.callenia.luyan.bean

data class CheckInfo(var text: String, var isCheck: Boolean)
