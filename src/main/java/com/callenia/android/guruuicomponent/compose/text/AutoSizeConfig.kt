package com.callenia.android.guruuicomponent.compose.text

/**
 * 自动调整
 */
data class AutoSizeConfig(val minSizeSp: Int, val maxSizeSp: Int, val sizeStep: Int)
