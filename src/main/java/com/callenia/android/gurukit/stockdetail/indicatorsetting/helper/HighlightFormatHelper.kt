package com.callenia.android.gurukit.stockdetail.indicatorsetting.helper

import com.callenia.android.baseextensions.tools.ContextProvider
import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.stockdetail.indicatorsetting.bean.HighlightValueBean

object HighlightFormatHelper {
    /**
     * Pairs each format string resource with the value at the same index and the colour at that
     * index; without a colour a value shows in the title colour.
     */
    fun getHighlightList(formats: List<Int>, values: List<String?>, colors: List<Int>? = null): List<HighlightValueBean> =
        formats.mapIndexed { index, format ->
            HighlightValueBean(
                ContextProvider.context?.getString(format),
                values.getOrNull(index),
                colors?.getOrNull(index) ?: R.color.text_title_color
            )
        }
}
