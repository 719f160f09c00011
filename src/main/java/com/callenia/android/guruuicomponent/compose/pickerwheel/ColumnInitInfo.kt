/*
 * Holds two integer values, a page offset count and an initial offset, together.
 */
package com.callenia.android.guruuicomponent.compose.pickerwheel

internal data class ColumnInitInfo(
    val pageOffsetCount: Int,
    val initOffset: Int,
)
