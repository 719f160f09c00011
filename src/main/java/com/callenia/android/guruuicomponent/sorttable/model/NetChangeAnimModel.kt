/*
 * Pairs a nullable code and numeric value with a mutable animAdvance flag.
 */
package com.callenia.android.guruuicomponent.sorttable.model

data class NetChangeAnimModel(
    val code: String?,
    val value: Double?,
    var animAdvance: Boolean?
)
