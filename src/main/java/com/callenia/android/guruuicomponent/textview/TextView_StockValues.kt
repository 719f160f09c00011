/*
 * Formats nullable numbers for data binding: null shows "--", a ratio becomes a signed percentage,
 * and a score becomes a whole number.
 */
package com.callenia.android.guruuicomponent.textview

import android.widget.TextView
import androidx.databinding.BindingAdapter
import java.text.DecimalFormat

/**
 * 设置涨跌幅的%显示
 * @param value 涨跌幅的比例数值
 */
@BindingAdapter("setNetChangeValue")
fun TextView.setNetChangeValue(value: Double?) {
    if (value != null) {
        val positive = if (value > 0) "+" else ""
        // The % pattern multiplies by 100, so 0.0123 gives "+1.23%"; negatives keep
        // DecimalFormat's own minus sign and zero gets no sign.
        text = DecimalFormat("${positive}0.00%").format(value)
    } else {
        text = "--"
    }
}

/**
 * 设置股票评分，取整显示
 * @param value 评分
 */
@BindingAdapter("setStockScore")
fun TextView.setStockScore(value: Double?) {
    if (value != null) {
        text = DecimalFormat("0").format(value)
    } else {
        text = "--"
    }
}
