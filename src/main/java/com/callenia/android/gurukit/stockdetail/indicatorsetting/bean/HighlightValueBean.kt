/*
 * Mutable holder for a format string, value text and color resource id.
 */
package com.callenia.android.gurukit.stockdetail.indicatorsetting.bean

data class HighlightValueBean(
    var format:String? = null,
    var value:String? = null,
    var colorResId:Int? = null
)
