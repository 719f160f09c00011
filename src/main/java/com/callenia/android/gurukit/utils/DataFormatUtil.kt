package com.callenia.android.gurukit.utils

import android.widget.TextView
import androidx.databinding.BindingAdapter
import java.math.BigDecimal
import java.math.RoundingMode

object DataFormatUtil {
    private const val EMPTY = "--"

    /** Two decimals, or "--" for a missing or non-finite value. */
    fun formatValue(value: Double?): String = formatWithScale(value, 2)

    /** The value rounded half-up to scale decimals, or "--" for a missing or non-finite value. */
    fun formatWithScale(value: Double?, scale: Int): String {
        if (value == null || value.isNaN() || value.isInfinite()) return EMPTY
        return BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).toPlainString()
    }

    /** A count with 万/亿 units above ten thousand, e.g. 123456789 shows 1.23亿. */
    @JvmStatic
    @BindingAdapter("formatValue")
    fun formatValue(view: TextView, value: Int?) {
        view.text = when {
            value == null -> EMPTY
            value >= 100_000_000 -> formatValue(value / 100_000_000.0) + "亿"
            value >= 10_000 -> formatValue(value / 10_000.0) + "万"
            else -> value.toString()
        }
    }

    /** A price with three decimals. */
    @JvmStatic
    @BindingAdapter("formatPrice")
    fun formatPrice(view: TextView, value: Double?) {
        view.text = formatWithScale(value, 3)
    }
}
