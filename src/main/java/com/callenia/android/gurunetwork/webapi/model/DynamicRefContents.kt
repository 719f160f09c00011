/*
 * Holds three nullable lists: two of strings, one of integers.
 */
package com.callenia.android.gurunetwork.webapi.model

data class DynamicRefContents(
  val stock: List<String>? = null,
  val portfolio: List<String>? = null,
  val user: List<Int>? = null,
)
