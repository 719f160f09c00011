package com.callenia.android.guruuicomponent.color

import android.content.Context
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

@ColorInt
fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/** Colour for a price change: advance, decline or unchanged, as StockColorKit gives it. */
@ColorInt
fun preferredChangeColor(change: Double?): Int = StockColorKit.colorForChange(change)

fun TextView.preferredChangeColor(change: Double?) = setTextColor(StockColorKit.colorForChange(change))
