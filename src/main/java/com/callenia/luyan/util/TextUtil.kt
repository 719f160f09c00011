/*
 * Text helpers that wrap a string in a first-line indent span and measure a string's drawn width.
 */
package com.callenia.luyan.util

import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import kotlin.math.ceil

object TextUtil {
    fun getLeadintMarginSpannable(strContent: String, margin: Int): Spannable {
        return SpannableString(strContent).apply {
            // The span indents only the first line by margin and leaves later lines at 0, and it
            // covers the whole text.
            setSpan(LeadingMarginSpan.Standard(margin, 0), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    fun getTextMeasureLength(paint: Paint, str: String?): Int {
        var i = 0
        var j = 0
        // A null or empty string measures as 0.
        if (str == null || str.isEmpty()) return j
        val len = str.length
        val tempCharWidth = FloatArray(len)
        paint.getTextWidths(str, tempCharWidth)
        // Each glyph width is rounded up before summing, so widths 3.2 and 4.5 give 9 rather than
        // 8.
        while (i < len) j += ceil(tempCharWidth[i++]).toInt()
        return j
    }
}
