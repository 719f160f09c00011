/*
 * Attaches tappable spans to styled text: tapping opens the given route through PageRouter, and
 * the span draws in a color resource without an underline.
 */
package com.callenia.luyan.util

import android.content.Context
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.callenia.android.guruuicomponent.color.getColorCompat
import com.callenia.luyan.R
import com.callenia.luyan.util.router.PageRouter

fun Spannable.setClickableSpan(
    context: Context, route: String?, start: Int, end: Int, colorRes: Int? = null
) {
    // A null colorRes falls back to color_386ff2; exclusive bounds keep text later inserted at
    // either edge outside the span.
    setSpan(getClickableSpan(context, route, colorRes ?: R.color.color_386ff2), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * Returns Any, so callers receive an untyped span; the span keeps the passed context for routing
 * and color lookup.
 */
fun getClickableSpan(context: Context, route: String?, colorRes: Int = R.color.color_386ff2): Any {
    return object : ClickableSpan() {
        override fun onClick(widget: View) {
            // The route string is passed through as given, including null.
            PageRouter.route(context, route)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Runs after the default link styling, removing the underline and replacing the link
            // color with colorRes, color_386ff2 unless given.
            ds.isUnderlineText = false
            ds.color = context.getColorCompat(colorRes)
        }
    }
}
