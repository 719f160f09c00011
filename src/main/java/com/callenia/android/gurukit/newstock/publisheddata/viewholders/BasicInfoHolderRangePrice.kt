@file:JvmName("BasicInfoHolderKt")

package com.callenia.android.gurukit.newstock.publisheddata.viewholders

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.callenia.android.gurukit.utils.DataFormatUtil

/**
 * The offer price range "min-max" (one price when both ends are equal or one is missing), in
 * three decimals, followed by the currency when given.
 */
@BindingAdapter(value = ["minPrice", "maxPrice", "currency"], requireAll = false)
fun setRangePrice(view: TextView, min: Double?, max: Double?, currency: String?) {
    val prices = listOfNotNull(min, max).distinct().map { DataFormatUtil.formatWithScale(it, 3) }
    view.text = if (prices.isEmpty()) "--" else prices.joinToString("-") + (currency?.let { " $it" } ?: "")
}
